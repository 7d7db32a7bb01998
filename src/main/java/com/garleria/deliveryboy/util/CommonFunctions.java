/*
 * Shared helpers grouped behind eagerly created singletons, CommonFunctions and the nested
 * Permissions, which keep no state between calls. changeLanguageTo reads the saved language from
 * SessionManager and switches both the process default locale and the context's resources to it.
 * It then has ConstantClass reload its labels, so later text uses the new language.
 */
package com.garleria.deliveryboy.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Patterns;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

/**
 * Small shared helpers: snackbar messages, input checks, applying the saved language, the layout
 * direction values and runtime permission requests.
 */
public class CommonFunctions {
    private static CommonFunctions ourInstance = new CommonFunctions();

    public static CommonFunctions getInstance() {
        return ourInstance;
    }

    private CommonFunctions() {
    }

    /**
     * Shows the message in a short snackbar over the activity's content view.
     */
    public void ShowSnackBar(Activity activity, String message) {
        // android.R.id.content is the activity's root content frame; if it is not found, nothing
        // is shown.
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            Snackbar.make(view, message == null ? "" : message, Snackbar.LENGTH_SHORT).show();
        }
    }

    public boolean isValidEmail(String email) {
        // Null gives false, and the pattern must match the whole string, so "name@" fails.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Accepts 7 to 15 digits with an optional leading +, nothing else.
     */
    public static boolean isValidPhoneNumber(String phone) {
        // For example, "12345" fails because it has only five digits, while "+" followed by ten
        // digits passes. Any space or dash fails, since matches() needs the whole string to fit.
        return phone != null && phone.matches("\\+?[0-9]{7,15}");
    }

    /**
     * Applies the language code saved in SessionManager to the context's resources and refills the
     * ConstantClass labels for it.
     */
    public void changeLanguageTo(Context context) {
        String code = SessionManager.getInstance().getLanguageCode();
        // getLanguageCode must not return null here. With an empty code the locale is left alone,
        // but the labels are still reloaded below.
        if (!code.isEmpty()) {
            Locale locale = new Locale(code);
            // Changes the default for the whole process, not only for this context.
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // Runs in both branches, so ConstantClass always matches the current resources.
        ConstantClass.initViews(context);
    }

    /**
     * Layout direction as stored by SessionManager.
     */
    public enum AppDirection {
        LTR(0), RTL(1);

        private final int value;

        AppDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Asks for a group of runtime permissions when any of them is not granted yet.
     */
    public static class Permissions {
        /**
         * ProfileActivity.onRequestPermissionsResult handles this code.
         */
        public static final int STORAGE_REQUEST_CODE = 2909;

        private static Permissions ourInstance = new Permissions();

        public static Permissions getInstance() {
            return ourInstance;
        }

        private Permissions() {
        }

        public void ShowPermission(Activity activity, Type type) {
            // A null type does nothing; STORAGE is the only value.
            if (type == Type.STORAGE) {
                String[] storage = {
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Stops at the first missing permission and requests the whole array at once, so
                // one request covers both. When every permission is already granted, no request is
                // made and no callback comes.
                for (String permission : storage) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, storage, STORAGE_REQUEST_CODE);
                        return;
                    }
                }
            }
        }

        public enum Type {
            STORAGE
        }
    }
}
