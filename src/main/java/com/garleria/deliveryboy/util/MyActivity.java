/*
 * Navigation helper, used as one shared instance, with one method per target screen. Each method
 * builds an explicit Intent for that screen and starts it from the caller's Context. The two
 * order-detail methods also attach the order key and a phone number as string extras. Only login
 * alters the task stack. The other methods push the new screen onto the current back stack.
 */
package com.garleria.deliveryboy.util;

import android.content.Context;
import android.content.Intent;

import com.garleria.deliveryboy.activity.ChangePassword;
import com.garleria.deliveryboy.activity.ForgotPasswordActivity;
import com.garleria.deliveryboy.activity.HomeActivity;
import com.garleria.deliveryboy.activity.LoginActivity;
import com.garleria.deliveryboy.activity.OrderDetailsDeliveriesActivity;
import com.garleria.deliveryboy.activity.OrderDetailsPending;
import com.garleria.deliveryboy.activity.ProfileActivity;

public class MyActivity {

    /**
     * Created when the class loads, so getInstance normally returns this object straight away.
     */
    private static MyActivity ourInstance = new MyActivity();

    /**
     * The double-checked block builds a new instance only if the field is null. The synchronized
     * section keeps two threads from each building one in that case.
     */
    public static MyActivity getInstance() {
        if (ourInstance == null) {
            synchronized (MyActivity.class) {
                if (ourInstance == null) {
                    ourInstance = new MyActivity();
                }
            }
        }
        return ourInstance;
    }

    public void login(Context context) {
        Intent i = new Intent(context, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK ends every activity in the task, so Back from the login screen
        // cannot reach screens from the old session. CLEAR_TASK has no effect without NEW_TASK, so
        // the two flags must stay together.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public void home(Context context) {
        Intent i = new Intent(context, HomeActivity.class);
        // No task flags are set here or in the methods below, so the new screen is pushed on top
        // of the caller's. The context should be an Activity, because starting an activity from
        // another kind of Context needs NEW_TASK.
        context.startActivity(i);
    }

    public void forgotPassword(Context context) {
        Intent i = new Intent(context, ForgotPasswordActivity.class);
        context.startActivity(i);
    }

    public void profile(Context context) {
        Intent i = new Intent(context, ProfileActivity.class);
        context.startActivity(i);
    }

    public void changepassword(Context context) {
        Intent i = new Intent(context, ChangePassword.class);
        context.startActivity(i);
    }

    public void orderDetailsDeliveries(Context context, String orderkey, String customerMobile) {
        Intent i = new Intent(context, OrderDetailsDeliveriesActivity.class);
        // The screen that receives this must read the same extra key names, "orderKey" and
        // "customerMobile". Renaming either key on one side only makes it read null.
        i.putExtra("orderKey", orderkey);
        i.putExtra("customerMobile", customerMobile);
        context.startActivity(i);
    }

    public void orderDeailsPending(Context context, String orderKey, String vendorMobile) {
        Intent i = new Intent(context, OrderDetailsPending.class);
        // The key "orderKey" is shared with orderDetailsDeliveries, but the phone extra here is
        // "vendorMobile", not "customerMobile".
        i.putExtra("orderKey", orderKey);
        i.putExtra("vendorMobile", vendorMobile);
        context.startActivity(i);
    }
}
