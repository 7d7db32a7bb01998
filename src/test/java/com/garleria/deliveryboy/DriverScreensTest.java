/*
 * Drives the logged-in driver's screens through Robolectric and checks each action in three
 * places: what the screen shows, what the server's in-memory data now holds, and what
 * SessionManager keeps. Every test starts from home(), which logs in one fixed driver. The drawer
 * helpers tap a row by index and return the fragment or list it shows, and the form helpers tap a
 * button and read back the field error or toast it caused. driver() reads the first driver row of
 * the server data, so the checks assume the logged-in driver is that row.
 */
package com.garleria.deliveryboy;

import static com.garleria.deliveryboy.AccountTest.error;
import static com.garleria.deliveryboy.AccountTest.logIn;
import static com.garleria.deliveryboy.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garleria.deliveryboy.activity.ChangePassword;
import com.garleria.deliveryboy.activity.HomeActivity;
import com.garleria.deliveryboy.activity.ProfileActivity;
import com.garleria.deliveryboy.activity.SplashScreenActivity;
import com.garleria.deliveryboy.fragments.DashboardFragment;
import com.garleria.deliveryboy.fragments.DeclinedOrdersFragment;
import com.garleria.deliveryboy.fragments.OrderHistoryFragment;
import com.garleria.deliveryboy.fragments.ReportsFragment;
import com.garleria.deliveryboy.util.SessionManager;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Drawer, going online, profile, picture, password, reports, history, language. */
public class DriverScreensTest extends AppTest {

    /**
     * One fixed driver from the test data; every test here starts from the home screen this login
     * returns.
     */
    static HomeActivity home() {
        return logIn("0791234567", "secret123");
    }

    static View row(HomeActivity home, int index) {
        ListView drawer = home.findViewById(R.id.lvNavigationDrawer);
        // The drawer list fills its rows after the screen is up, so the index is used only once
        // all five rows exist; the first test shows their order, so index 1 is Reports, 2 Orders
        // History and 3 Language.
        waitFor(() -> drawer.getChildCount() == 5);
        return drawer.getChildAt(index);
    }

    /** Taps the drawer row and waits for the fragment it shows. */
    static Fragment open(HomeActivity home, int index, Class<? extends Fragment> type) {
        row(home, index).performClick();
        // The tap replaces the fragment in R.id.container, so the condition checks its type and
        // not just that a fragment is there; otherwise the fragment from before the tap would
        // pass.
        waitFor(() -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.container)));
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits until the list shows count rows and returns their texts. */
    static List<String> rows(View root, int listId, int count) {
        // The list is looked up again on every check because right after a fragment swap it may
        // not exist yet and findViewById gives null, so the null test must come first; isShown and
        // the exact child count keep the texts from being read while the list is hidden or still
        // filling.
        waitFor(() -> root.findViewById(listId) != null && root.findViewById(listId).isShown()
                && ((ListView) root.findViewById(listId)).getChildCount() == count);
        return texts(root.findViewById(listId));
    }

    static JsonObject driver() {
        // Read from the live server data, so a test sees what the app's requests changed;
        // comparing it with the logged-in driver's edits relies on that driver being listed first.
        return server().data().getAsJsonArray("drivers").get(0).getAsJsonObject();
    }

    static ProfileActivity profile(HomeActivity home) {
        // The edit icon on the home screen opens the profile, and the profile activity this tap
        // starts is what the helper returns.
        home.findViewById(R.id.iv_EditProfilt).performClick();
        return next(home, ProfileActivity.class);
    }

    static void save(Activity activity, int button) {
        // Clearing earlier toasts means a toast() read after this tap can only show this tap's
        // toast, not one left by the login or an earlier save.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
    }

    static String refusal(Activity activity, int button, int field) {
        save(activity, button);
        // A refused save is checked by the error the screen set on that field, not by a toast.
        return error(activity, field).toString();
    }

    static void pickDate(int year, int month, int day) {
        // The tap just before must have opened a date picker; any other latest dialog makes this
        // cast throw.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate counts months from zero, so the month 0 a test passes shows as month 01 in
        // the field and month 11 as month 12.
        picker.updateDate(year, month, day);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void drawerRowsSwapTheScreenAndTitle() {
        HomeActivity home = home();
        // The parent of row 0 is the drawer list itself, so texts() over it gives every row's
        // label in drawer order.
        assertEquals(Arrays.asList("Dashboard", "Reports", "Orders History", "Language", "Logout"), texts((View) row(home, 0).getParent()));
        open(home, 1, ReportsFragment.class);
        assertEquals("Reports", text(home, R.id.toolbar_title));
        open(home, 2, OrderHistoryFragment.class);
        assertEquals("Orders History", text(home, R.id.toolbar_title));
        open(home, 0, DashboardFragment.class);
        assertEquals("Dashboard", text(home, R.id.toolbar_title));
    }

    @Test
    public void onlineSwitchFollowsTheServer() {
        HomeActivity home = home();
        SwitchButton online = home.findViewById(R.id.sb_text_state);
        // The switch starts off and each save() tap below toggles it, so the loop order matters:
        // the first pass expects going online with status 2, the second going offline with status
        // 3.
        assertFalse(online.isChecked());
        for (String status : new String[]{"2", "3"}) {
            save(home, R.id.sb_text_state);
            assertEquals(status.equals("2") ? "You are online" : "You are offline", toast());
            // Status is checked in the server row, in the session and on the switch, so a reply
            // that updated only one of them fails the test.
            assertEquals(status, driver().get("status").getAsString());
            assertEquals(status, SessionManager.getInstance().getStatus());
            assertEquals(status.equals("2"), online.isChecked());
        }
    }

    @Test
    public void profileRefusesBlankNameAndBadMobileThenSavesEveryField() {
        ProfileActivity profile = profile(home());
        assertEquals("Omar Haddad", text(profile, R.id.edtxt_profile_name));
        // A name of a single space counts as blank, as the refusal below shows.
        type(profile, R.id.edtxt_profile_name, " ");
        assertEquals("Profile name cannot be blank", refusal(profile, R.id.btnSave, R.id.edtxt_profile_name));
        // Each row holds the view id, the server's field name and the new value; all are typed
        // first and compared with the server row after the save.
        Object[][] fields = {{R.id.edtxt_profile_name, "name", "Omar H"}, {R.id.edtxt_email_id, "email", "o@x.jo"},
                {R.id.edt_Address, "address", "1 King St"}, {R.id.edt_Address_City, "city", "Zarqa"},
                {R.id.edt_Address_Country, "country", "JO"}, {R.id.edt_identity_number, "identity_number", "111"},
                {R.id.edt_license_number, "license_number", "LIC-1"}, {R.id.edtxt_mobile_number, "phone_number", "0790000001"}};
        for (Object[] f : fields) type(profile, (int) f[0], (String) f[2]);
        // Every other field is valid now, so the only refusal left to hit is the mobile check on
        // this malformed number.
        type(profile, R.id.edtxt_mobile_number, "07-12");
        assertEquals("Enter valid mobile number", refusal(profile, R.id.btnSave, R.id.edtxt_mobile_number));

        type(profile, R.id.edtxt_mobile_number, "0790000001");
        // The female button is stored as gender 2 in both the server row and the session.
        profile.findViewById(R.id.radioBtnFemle).performClick();
        profile.findViewById(R.id.edt_license_expiry_date).performClick();
        pickDate(2030, 0, 31);
        // The field is filled only after the picker's positive button, so the save has to wait for
        // the formatted text.
        waitFor(() -> text(profile, R.id.edt_license_expiry_date).equals("2030-01-31"));
        save(profile, R.id.btnSave);
        // A successful save finishes the profile and returns to the home screen; the toast is read
        // only after that return.
        waitFor(profile::isFinishing);
        next(profile, HomeActivity.class);
        assertEquals("Profile updated", toast());
        for (Object[] f : fields) assertEquals(f[2], driver().get((String) f[1]).getAsString());
        assertEquals("2", driver().get("gender").getAsString());
        SessionManager s = SessionManager.getInstance();
        // The session must hold the saved name, mobile, gender and expiry date as well, not only
        // the server.
        assertEquals(Arrays.asList("Omar H", "0790000001", "2", "2030-01-31"),
                Arrays.asList(s.getDeliveryBoyName(), s.getDeliveryBoyMobile(), s.getGender(), s.getLicenseExDate()));
    }

    @Test
    public void aGalleryPictureGoesWithTheNextSave() throws Exception {
        // With storage already granted, the Add Photo button goes straight to the gallery pick,
        // which the test reads as the next activity started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity profile = profile(home());
        profile.findViewById(R.id.img_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_AddPhoto).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A small file in the app's files dir is handed back as the gallery result through a file
        // URI; its contents play no part in the checks.
        File picked = new File(profile.getFilesDir(), "me.png");
        Files.write(picked.toPath(), "png".getBytes());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Nothing reaches the server at pick time: the picture goes with this save, and the server
        // keeps it under the file's name.
        save(profile, R.id.btnSave);
        waitFor(profile::isFinishing);
        assertEquals("me.png", driver().get("image").getAsString());
        assertEquals("me.png", SessionManager.getInstance().getDeliveryBoyProfileImage());
        // The static imagePath is expected to be empty once the save is done.
        assertEquals("", ProfileActivity.imagePath);
    }

    @Test
    public void takePhotoHandsTheCameraAContentUri() {
        ProfileActivity profile = profile(home());
        profile.findViewById(R.id.img_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_TakePhoto).performClick();
        // Grants the camera request by calling the result callback directly with result 0, which
        // is PackageManager.PERMISSION_GRANTED; the camera intent read below is started after
        // that.
        profile.onRequestPermissionsResult(2910, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera must get a content URI and the write grant flag, and imagePath must end with
        // that URI's last segment, so both name the same file.
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        assertTrue(ProfileActivity.imagePath.endsWith(output.getLastPathSegment()));
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheNewOneLogsIn() {
        ProfileActivity profile = profile(home());
        profile.findViewById(R.id.textView_change_password).performClick();
        ChangePassword change = next(profile, ChangePassword.class);
        int save = R.id.btn_save_password;
        // The checks run in this order: empty current password first, then a new password of only
        // 3 characters, then a confirmation that differs; each refusal is read from its own field.
        assertEquals("Enter current password", refusal(change, save, R.id.et_current_password));
        type(change, R.id.et_current_password, "secret123");
        type(change, R.id.etnew_password, "abc");
        assertEquals("Password length should be greater than 6", refusal(change, save, R.id.etnew_password));
        type(change, R.id.etnew_password, "newpass1");
        type(change, R.id.et_confirm_password, "newpass2");
        assertEquals("Confirm password should be same as new password", refusal(change, save, R.id.et_confirm_password));

        type(change, R.id.et_confirm_password, "newpass1");
        // With every field valid but a wrong current password, the refusal comes back as a toast
        // rather than a field error.
        type(change, R.id.et_current_password, "wrongpass");
        save(change, save);
        assertEquals("Current password is incorrect", toast());
        type(change, R.id.et_current_password, "secret123");
        save(change, save);
        waitFor(change::isFinishing);
        assertEquals("Password changed", toast());
        // Logging in with the new password shows the server stored it, not only that the screen
        // closed.
        logIn("0791234567", "newpass1");
    }

    @Test
    public void reportsListTheDaysOrdersOfTheChosenPaymentType() {
        View reports = open(home(), 1, ReportsFragment.class).getView();
        // Before a date is picked the report is empty and shows its no-data text.
        waitFor(() -> reports.findViewById(R.id.txtReportsNoData).isShown());
        assertTrue(texts(reports).contains("There are no orders"));
        reports.findViewById(R.id.txtReportDate).performClick();
        // Month 11 is the twelfth month; the data holds two of this driver's orders on that day,
        // one paid cash on delivery and one online.
        pickDate(2026, 11, 1);
        // Each report row gives four texts: amount, order number, customer name and payment type.
        assertEquals(Arrays.asList("JD 6.75", "#1003", "Huda Mansour", "Cash on Delivery", "JD 11.50", "#1004", "Rana Khalil",
                "Online"), rows(reports, R.id.lvReports, 2));
        // The cash-on-delivery button filters the list down to the one cash order; index 1 of its
        // texts is the order number.
        reports.findViewById(R.id.rbCod).performClick();
        assertEquals("#1003", rows(reports, R.id.lvReports, 1).get(1));
    }

    @Test
    public void historyListsDeliveredAndDeclinedOrders() {
        HomeActivity home = home();
        View history = open(home, 2, OrderHistoryFragment.class).getView();
        // Only the first row's five texts are compared: order number, total, branch, amount and
        // time.
        assertEquals(Arrays.asList("# 1003", "Total JD 6.75", "Olive Tree Kitchen - Abdoun", "JD 6.75", "2026-12-01 13:05:00"),
                rows(history, R.id.lvDeliveredOrders, 2).subList(0, 5));
        // The declined list is reached by swapping its fragment into the container directly rather
        // than by a tap, so the container view is the root searched for that list.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.container, new DeclinedOrdersFragment()).commitNow();
        assertEquals(Arrays.asList("# 1005", "Total JD 6.00", "Olive Tree Kitchen - Abdoun", "JD 6.00", "2026-11-30 20:10:00"),
                rows(home.findViewById(R.id.container), R.id.lvDeclinedOrders, 1).subList(0, 5));
    }

    @Test
    public void arabicRestartsRightToLeftAndEnglishRestores() {
        HomeActivity home = home();
        // Each pair is a language code and the home title expected in it; the second pass switches
        // back, so the app is left in English.
        for (String[] c : new String[][]{{"ar", "الصفحة الرئيسية"}, {"en", "Dashboard"}}) {
            row(home, 3).performClick();
            // Tapping the radio button applies the choice at once, with no confirm tap, and the
            // code is already in the session before the restart.
            ShadowDialog.getLatestDialog().findViewById(c[0].equals("ar") ? R.id.radioBtnArab : R.id.radioBtnEnglish).performClick();
            assertEquals(c[0], SessionManager.getInstance().getLanguageCode());
            // Changing the language restarts through the splash screen into a new home activity,
            // so home is replaced by that new instance for the next pass.
            home = next(next(home, SplashScreenActivity.class), HomeActivity.class);
            assertEquals(c[1], text(home, R.id.toolbar_title));
            // Arabic must turn the whole window right-to-left, and English must turn it back to
            // left-to-right.
            assertEquals(c[0].equals("ar") ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR,
                    home.getWindow().getDecorView().getLayoutDirection());
        }
    }
}
