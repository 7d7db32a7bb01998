/*
 * Robolectric tests of the account flow against the DeliveryServer that AppTest resets before each
 * test. They cover logging in, starting with a saved session, password reset, logging out, and a
 * call with no network. Each step clicks real views, then uses waitFor or toast so that replies
 * are handled on the main looper before anything is asserted. The driver data they expect comes
 * from stubs/data.json.
 */
package com.garleria.deliveryboy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;

import com.garleria.deliveryboy.activity.ForgotPasswordActivity;
import com.garleria.deliveryboy.activity.HomeActivity;
import com.garleria.deliveryboy.activity.LoginActivity;
import com.garleria.deliveryboy.activity.SplashScreenActivity;
import com.garleria.deliveryboy.util.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Start with a saved driver, log in, forgot password, log out, no network. */
public class AccountTest extends AppTest {

    /** Logs in through the login screen and returns the Home it opens. */
    public static HomeActivity logIn(String mobile, String password) {
        // setup() runs create, start and resume, so the screen is ready for input.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etd_username, mobile);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        // A successful login closes the login screen, so finishing is the sign that the server
        // reply has been handled.
        waitFor(login::isFinishing);
        return next(login, HomeActivity.class);
    }

    /**
     * Throws ClassCastException if the id is not an EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static CharSequence error(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    @Test
    public void aSavedDriverStartsOnHome() {
        // Logging in first stores a session, so a new splash screen goes straight to Home and
        // shows the stored driver's name.
        logIn("0791234567", "secret123");
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        HomeActivity home = next(splash, HomeActivity.class);
        assertEquals("Omar Haddad", text(home, R.id.tv_username));
    }

    @Test
    public void logInRefusesBlanksAndWrongPasswordThenStoresTheDriver() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnLogin).performClick();
        // The checks run in this order: blank mobile, blank password, password too short (abc12
        // has five characters), then the server check.
        assertEquals("Mobile Number cannot be blank.", error(login, R.id.etd_username).toString());

        type(login, R.id.etd_username, "0791234567");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Password can't blank", error(login, R.id.etPassword).toString());
        type(login, R.id.etPassword, "abc12");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Password length should be greater than 6", error(login, R.id.etPassword).toString());

        type(login, R.id.etPassword, "wrongpass");
        login.findViewById(R.id.btnLogin).performClick();
        // A rejection by the server shows a toast and starts no activity, leaving the driver on
        // the login screen.
        assertEquals("Invalid mobile number or password", toast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.etPassword, "secret123");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        next(login, HomeActivity.class);
        assertEquals("drv-1", SessionManager.getInstance().getDliveryBoykey());
        assertEquals("Omar Haddad", SessionManager.getInstance().getDeliveryBoyName());
        assertFalse(SessionManager.getInstance().getAuth().isEmpty());
    }

    @Test
    public void forgotPasswordChecksTheEmailAndClosesOnTheServersReply() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvForgotPassword).performClick();
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        type(forgot, R.id.etEmailId, "omar@");
        forgot.findViewById(R.id.btnSubmit).performClick();
        // A malformed address gets an inline error on the field rather than a toast.
        assertEquals("Enter valid email id", error(forgot, R.id.etEmailId).toString());

        type(forgot, R.id.etEmailId, "nobody@example.com");
        forgot.findViewById(R.id.btnSubmit).performClick();
        assertEquals("No driver with this email", toast());
        assertFalse(forgot.isFinishing());

        // Leading and trailing spaces are accepted, and the reply names the address without them.
        type(forgot, R.id.etEmailId, " omar@example.com ");
        forgot.findViewById(R.id.btnSubmit).performClick();
        waitFor(forgot::isFinishing);
        assertEquals("Password reset instructions sent to omar@example.com", toast());
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToLogin() {
        HomeActivity home = logIn("0791234567", "secret123");
        // The drawer rows appear only after a layout pass, so the test waits for five children
        // before reading the fifth, the Logout row.
        waitFor(() -> ((ListView) home.findViewById(R.id.lvNavigationDrawer)).getChildCount() == 5);
        ListView drawer = home.findViewById(R.id.lvNavigationDrawer);
        assertEquals("Logout", texts(drawer.getChildAt(4)).get(0));
        drawer.getChildAt(4).performClick();
        // Waits for the session key to be cleared, since logout completes after the server reply;
        // afterwards the server's stored token for the first driver is empty.
        waitFor(() -> SessionManager.getInstance().getDliveryBoykey().isEmpty());
        assertTrue(home.isFinishing());
        assertEquals("", server().data().getAsJsonArray("drivers").get(0).getAsJsonObject().get("token").getAsString());
        // Home starts the splash screen, which, with no session, routes on to Login.
        Activity splash = next(home, SplashScreenActivity.class);
        next(splash, LoginActivity.class);
    }

    @Test
    public void withNoNetworkACallSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline, so the login attempt
        // ends in a toast and the screen stays open.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etd_username, "0791234567");
        type(login, R.id.etPassword, "secret123");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("No Internet Connection", toast());
        assertFalse(login.isFinishing());
    }
}
