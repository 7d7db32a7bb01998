/*
 * Picks the first real screen from the saved session, where an empty key from SessionManager's
 * getDliveryBoykey counts as logged out.
 */
package com.garleria.deliveryboy.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.MyActivity;
import com.garleria.deliveryboy.util.SessionManager;

/**
 * Launcher screen. It refreshes the labels for the saved language, then opens Home when a driver
 * is logged in and Login otherwise, and closes itself at once.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Runs before either screen opens, so the labels the next screen reads are already set.
        ConstantClass.initViews(this);
        if (SessionManager.getInstance().getDliveryBoykey().isEmpty()) {
            MyActivity.getInstance().login(this);
        } else {
            MyActivity.getInstance().home(this);
        }
        // Finishing removes the splash from the back stack, so Back from Home or Login does not
        // return here.
        finish();
    }
}
