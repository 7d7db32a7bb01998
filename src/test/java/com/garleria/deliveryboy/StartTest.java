/*
 * Builds the splash screen with no login done first and checks that it hands over to the login
 * screen with its English labels.
 */
package com.garleria.deliveryboy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.garleria.deliveryboy.activity.LoginActivity;
import com.garleria.deliveryboy.activity.SplashScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start. */
public class StartTest extends AppTest {
    @Test
    public void withNoDriverSavedTheAppStartsOnLoginInEnglish() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        LoginActivity login = next(splash, LoginActivity.class);
        assertEquals("Login", text(login, R.id.toolbar_title));
        assertEquals("Forgot Password ?", text(login, R.id.tvForgotPassword));
        assertEquals("Login", text(login, R.id.btnLogin));
    }
}
