/*
 * Process-wide setup that runs once before any screen. It starts Fresco, then stores the base
 * context in a static field. SessionManager reads every preference through that field, and the
 * static toast helpers use it too, so it must be set before any of them run. After that it seeds
 * default preferences and starts OneSignal push. It registers a handler that, for each incoming
 * push, posts a RefreshOrdersEvent on the default EventBus and plays a bundled sound.
 */
package com.garleria.deliveryboy.util;

import android.app.Application;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.garleria.deliveryboy.eventbus.RefreshOrdersEvent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyApplication extends Application {

    /**
     * Static and written only in onCreate. Until then it is null, and any SessionManager call or
     * toast helper that uses it will fail.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        Fresco.initialize(this);

        // This must come before the SessionManager calls below, because every SessionManager
        // method opens its preferences through this field.
        context = getBaseContext();

        // The code is set to "en" only when none is stored, so a language chosen earlier survives
        // restarts. setLanguageCode also writes the matching layout direction.
        if (SessionManager.getInstance().getLanguageCode().isEmpty()) {
            SessionManager.getInstance().setLanguageCode("en");
        }

        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new ExampleNotificationReceivedHandler())
                .init();

        // A push that arrives while the app is open is shown as a normal notification, and the
        // received handler still runs.
        OneSignal.setInFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);

        // The OneSignal user id, not the registration id, is what gets saved as the device token.
        // registrationId may be null, and then only the user id is logged.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                if (registrationId != null) {
                    Log.d("debug", "registrationId:" + registrationId);
                }
                SessionManager.getInstance().setDeviceToken(userId);
            }
        });

        // Unlike the language code, these four values in the common file are overwritten on every
        // launch.
        SessionManager.getInstance().setKey("dummy");
        SessionManager.getInstance().setLanguage("en");
        SessionManager.getInstance().setDeviceType("2");
        SessionManager.getInstance().setCurrency("JD");

        //initialize constants
        ConstantClass.initViews(this.getBaseContext());
    }

    public static void displayError() {
        // This helper and the two below toast fixed texts from ConstantClass. They need onCreate
        // to have set context first.
        Toast.makeText(context, ConstantClass.something_went_wrong, Toast.LENGTH_LONG).show();
    }
    public static void displaymessage() {
        Toast.makeText(context, ConstantClass.Driver_login_failed_unfortunately, Toast.LENGTH_LONG).show();
    }

    public static void displayNetworkError() {
        Toast.makeText(context, ConstantClass.NoInternetConnection, Toast.LENGTH_LONG).show();
    }

    /**
     * Expects a JSON object with a "message" string. If the text is not JSON or has no "message",
     * the catch shows the exception's own message instead.
     */
    public static void displayError(String json) {
        try {
            JSONObject mainObject = new JSONObject(json);
            String message = mainObject.getString("message");
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Refreshes the orders and plays the notification sound when a push notification is received.
     */
    private class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        /**
         * The refresh event is posted before the sound is attempted, so orders still refresh if
         * the ringtone cannot be loaded. The sound is looked up as the raw resource named
         * "notification" in this package. Any failure while playing is only printed, so it does
         * not escape the handler.
         */
        @Override
        public void notificationReceived(OSNotification notification) {
            JSONObject data = notification.payload.additionalData;
            EventBus.getDefault().post(new RefreshOrdersEvent());
            try {
                Uri notification1 = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification1);
                r.play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
