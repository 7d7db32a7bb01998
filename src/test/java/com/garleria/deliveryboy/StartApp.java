/*
 * A single test that asserts nothing and only prints, so it passes whatever the screens show
 * unless a start or a wait fails.
 */
package com.garleria.deliveryboy;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garleria.deliveryboy.activity.HomeActivity;
import com.garleria.deliveryboy.activity.LoginActivity;
import com.garleria.deliveryboy.activity.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start example: the host's part only. It starts the stand-in server and the
 * manifest's launcher activity, and prints what the screen shows. Given -Dmobile and -Dpassword it
 * types them on the login screen, taps Login and prints the home screen with its drawer open.
 */
public class StartApp extends AppTest {
    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        LoginActivity login = next(splash, LoginActivity.class);
        print(login);
        String mobile = System.getProperty("mobile");
        if (mobile == null) return;
        ((EditText) login.findViewById(R.id.etd_username)).setText(mobile);
        ((EditText) login.findViewById(R.id.etPassword)).setText(System.getProperty("password", ""));
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        HomeActivity home = next(login, HomeActivity.class);
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        waitFor(() -> home.findViewById(R.id.nav_view).getVisibility() == View.VISIBLE);
        print(home);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        // Texts of the decor view cover everything in the window, the open drawer included.
        for (String text : texts(activity.getWindow().getDecorView())) System.out.println(text);
    }
}
