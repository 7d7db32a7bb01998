/*
 * Drives the order flows of a logged-in driver and checks them against the server's in-memory
 * orders: the dashboard list and its timed refetch, the new-order sound and its timer, accepting,
 * delivering with a payment and a signature, returning with a reason, the extras on both order
 * screens, route decoding and the direct order status call. order() finds an order by key in that
 * live data, so a test can change an order before or during a flow and later read the state the
 * app's requests left there. The open helpers tap a dashboard row and return the screen it starts
 * once its content has loaded.
 */
package com.garleria.deliveryboy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;

import com.garleria.deliveryboy.activity.HomeActivity;
import com.garleria.deliveryboy.activity.OrderDetailsDeliveriesActivity;
import com.garleria.deliveryboy.activity.OrderDetailsPending;
import com.garleria.deliveryboy.adapter.DirectionsJSONParser;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.eventbus.RefreshOrdersEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Incoming orders, accept, deliver, return, the order screens' extras, the order status call. */
public class OrdersTest extends AppTest {

    static JsonObject order(String key) {
        // The search runs over the live orders array, so addProperty on the result changes what
        // the next request sees; a missing key fails the test with that key as its message.
        for (JsonElement order : server().data().getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("order_key").getAsString().equals(key)) return order.getAsJsonObject();
        }
        throw new AssertionError(key);
    }

    /** Logs in as the driver with orders and waits for the dashboard's rows. */
    static ListView dashboard(HomeActivity home, int rows) {
        ListView list = home.findViewById(R.id.lvOrders);
        // Takes a home screen that is already logged in and returns its order list only once the
        // list has exactly this many rows.
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    static OrderDetailsPending openNewOrder(HomeActivity home) {
        // Row 0 of the two-row dashboard is the new order; its details load after the screen
        // starts, so the order id text is checked before returning.
        dashboard(home, 2).getChildAt(0).performClick();
        OrderDetailsPending pending = next(home, OrderDetailsPending.class);
        waitFor(() -> text(pending, R.id.txt_OrderId).endsWith("#1001"));
        return pending;
    }

    static OrderDetailsDeliveriesActivity openAcceptedOrder(HomeActivity home) {
        // Row 1 opens the accepted order, whose two item rows appear only after its details load.
        dashboard(home, 2).getChildAt(1).performClick();
        OrderDetailsDeliveriesActivity delivery = next(home, OrderDetailsDeliveriesActivity.class);
        waitFor(() -> ((LinearLayout) delivery.findViewById(R.id.llItemDetails)).getChildCount() == 2);
        return delivery;
    }

    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog is closed, so a tap that opened nothing is not read
        // from an old dialog.
        assertTrue(dialog.isShowing());
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardListsOpenOrdersAndFetchesAgainEveryFiveMinutes() {
        HomeActivity home = AccountTest.logIn("0791234567", "secret123");
        ListView list = dashboard(home, 2);
        assertEquals("#1001", texts(list.getChildAt(0)).get(0));
        assertTrue(texts(list.getChildAt(1)).contains("Accepted Orders"));
        // Moving the order to another driver takes it off this driver's list, which only a refetch
        // can show.
        order("ord-1001").addProperty("driver_key", "drv-3");
        // Advancing the main looper by five minutes runs the app's scheduled refetch, after which
        // one row remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> list.getChildCount() == 1);
    }

    static Set<Thread> timerThreads() {
        // java.util.Timer names its thread "Timer-" plus a counter, so this set holds every Timer
        // thread then alive.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void theOrderSoundIsScheduledOnceAndStopsWhenTheDashboardIsLeft() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Every player gets a 1000 ms duration so the shadow can prepare any source, and the
        // listener collects each player created during the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Taken before login, so only the timer threads the app starts afterwards are counted.
        Set<Thread> before = timerThreads();
        HomeActivity home = AccountTest.logIn("0791234567", "secret123");
        dashboard(home, 2);
        MediaPlayer sound = players.get(0);
        waitFor(sound::isPlaying);
        // The first sound is paused, so only a new play during the refetch below could make it
        // play again.
        sound.pause();
        // a second order list within the sound's five seconds starts no second sound
        order("ord-1001").addProperty("driver_key", "drv-3");
        EventBus.getDefault().post(new RefreshOrdersEvent());
        dashboard(home, 1);
        // Gives a second play time to start before checking that none did.
        Thread.sleep(300);
        assertFalse(sound.isPlaying());

        Set<Thread> timers = timerThreads();
        timers.removeAll(before);
        // Exactly one new Timer thread means the refetch did not schedule a second one.
        assertEquals(1, timers.size());
        ((ListView) home.findViewById(R.id.lvNavigationDrawer)).getChildAt(1).performClick();
        // Tapping drawer row 1 opens Reports and leaves the dashboard, and that timer's thread
        // must then end.
        waitFor(() -> !timers.iterator().next().isAlive());
    }

    @Test
    public void aDriverWithNoOpenOrdersSeesNoOrdersFound() {
        // This driver has no open orders: the list is hidden with GONE and the no-data text is
        // shown instead.
        HomeActivity home = AccountTest.logIn("0797654321", "lina2024");
        waitFor(() -> home.findViewById(R.id.lvOrders).getVisibility() == View.GONE);
        assertEquals("No Orders Found", text(home, R.id.txt_noDataFound));
        assertEquals(View.VISIBLE, home.findViewById(R.id.txt_noDataFound).getVisibility());
    }

    @Test
    public void aPushFromABackgroundThreadFetchesTheDashboardAgain() throws Exception {
        HomeActivity home = AccountTest.logIn("0797654321", "lina2024");
        waitFor(() -> home.findViewById(R.id.txt_noDataFound).isShown());
        // Making this driver's order new gives the refetch one open order to show.
        order("ord-1006").addProperty("state", "new");
        // The event is posted from a plain thread and joined, so the dashboard must refresh even
        // when the event does not come from the main thread.
        Thread push = new Thread(() -> EventBus.getDefault().post(new RefreshOrdersEvent()));
        push.start();
        push.join();
        dashboard(home, 1);
    }

    @Test
    public void acceptingANewOrderClosesItAndTheDashboardShowsItAccepted() {
        HomeActivity home = AccountTest.logIn("0791234567", "secret123");
        OrderDetailsPending pending = openNewOrder(home);
        assertEquals("Olive Tree Kitchen - Abdoun", text(pending, R.id.txt_name));
        assertEquals("22 Cairo Street, Abdoun", text(pending, R.id.txt_from_address));
        assertEquals("5 Mecca Street, Apt 12", text(pending, R.id.txt_to_address));
        assertEquals("Ring the bell twice", text(pending, R.id.tvOrderNotesAns));
        assertEquals("JD 9.75", text(pending, R.id.txt_owes_value));
        // Accepting updates the server order and closes the screen; the dashboard's first row then
        // falls under the accepted section.
        pending.findViewById(R.id.ivAccept).performClick();
        waitFor(pending::isFinishing);
        assertEquals("accepted", order("ord-1001").get("state").getAsString());
        ListView list = home.findViewById(R.id.lvOrders);
        waitFor(() -> texts(list.getChildAt(0)).contains("Accepted Orders"));
    }

    @Test
    public void deliveringNeedsAPaymentThenCompletesWithTheSignature() {
        HomeActivity home = AccountTest.logIn("0791234567", "secret123");
        OrderDetailsDeliveriesActivity delivery = openAcceptedOrder(home);
        assertEquals("Samer Aziz", text(delivery, R.id.txt_name));
        View item = ((LinearLayout) delivery.findViewById(R.id.llItemDetails)).getChildAt(0);
        // An item row gives the name with its options on the line beneath, then the quantity and
        // the price.
        assertEquals(List.of("Mixed Grill Platter\nKofta.Shish tawook.Grilled tomato.", "1", "JD 9.00"), texts(item));

        SwitchCompat delivered = delivery.findViewById(R.id.toggle_mark_as_delivery);
        // Without a recorded payment the toggle is refused: a toast, the switch back off, and the
        // server order still accepted.
        delivered.performClick();
        assertEquals("Please record the payment and continue", toast());
        assertFalse(delivered.isChecked());
        assertEquals("accepted", order("ord-1002").get("state").getAsString());

        delivery.findViewById(R.id.lly_record_payment).performClick();
        // Choosing cash in the payment dialog fills the record-payment value that the toggle
        // checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.rly_btn_cash).performClick();
        assertEquals("Cash", text(delivery, R.id.txt_record_payment_value));
        delivered.performClick();
        waitFor(delivery::isFinishing);
        assertEquals("delivered", order("ord-1002").get("state").getAsString());
        // Completing the delivery stores the delivered state and a signature name beginning with
        // Signature_ on the server order.
        assertTrue(order("ord-1002").get("signature").getAsString().startsWith("Signature_"));
    }

    @Test
    public void returningNeedsAReasonThenDeclinesTheOrderWithIt() {
        // With ord-1001 accepted as well, the driver has two accepted orders, so the second part
        // of the test can open one after the first is declined.
        order("ord-1001").addProperty("state", "accepted");
        HomeActivity home = AccountTest.logIn("0791234567", "secret123");
        OrderDetailsDeliveriesActivity delivery = openAcceptedOrder(home);
        delivery.findViewById(R.id.rlyBtnReturnOrder).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView reasons = dialog.findViewById(R.id.listview);
        waitFor(() -> reasons.getChildCount() == 3);
        assertEquals("Customer refused the order", texts(reasons.getChildAt(1)).get(0));
        // Apply with no reason chosen keeps the dialog open.
        dialog.findViewById(R.id.txt_apply).performClick();
        assertTrue(dialog.isShowing());

        // Reason row 1 is cr-2 in the data; choosing it and applying declines the order with that
        // id.
        reasons.getChildAt(1).performClick();
        dialog.findViewById(R.id.txt_apply).performClick();
        waitFor(delivery::isFinishing);
        assertEquals("declined", order("ord-1002").get("state").getAsString());
        assertEquals("cr-2", order("ord-1002").get("cancel_reason_id").getAsString());

        // Row 0 now opens the other accepted order; its new return dialog must not carry the
        // earlier choice, so apply again keeps it open and the order stays accepted.
        dashboard(home, 2).getChildAt(0).performClick();
        OrderDetailsDeliveriesActivity second = next(home, OrderDetailsDeliveriesActivity.class);
        second.findViewById(R.id.rlyBtnReturnOrder).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        waitFor(() -> ((ListView) again.findViewById(R.id.listview)).getChildCount() == 3);
        again.findViewById(R.id.txt_apply).performClick();
        assertTrue(again.isShowing());
        assertEquals("accepted", order("ord-1001").get("state").getAsString());
    }

    @Test
    public void orderScreensShowInstructionsAndAddressAndAskBeforeCalling() {
        HomeActivity home = AccountTest.logIn("0791234567", "secret123");
        OrderDetailsPending pending = openNewOrder(home);
        pending.findViewById(R.id.txt_special_instructions).performClick();
        // The instructions and address dialogs share one layout: the title goes in
        // txt_special_instructions and the text in txt_special_instructions_ans.
        assertEquals("Extra garlic sauce on the side", dialogText(R.id.txt_special_instructions_ans));
        pending.findViewById(R.id.imgView_Address).performClick();
        assertEquals("Address", dialogText(R.id.txt_special_instructions));
        assertEquals("22 Cairo Street, Abdoun", dialogText(R.id.txt_special_instructions_ans));

        OrderDetailsDeliveriesActivity delivery = openAcceptedOrder(home);
        delivery.findViewById(R.id.txt_special_instructions).performClick();
        assertEquals("No onions", dialogText(R.id.txt_special_instructions_ans));
        delivery.findViewById(R.id.imgView_Address).performClick();
        assertEquals("40 Zahran Street, 2nd floor", dialogText(R.id.txt_special_instructions_ans));

        delivery.findViewById(R.id.rly_btn_call_customer_restarunt).performClick();
        // Without the call permission the tap asks for it, and the next started activity is not a
        // call.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(delivery).getLastRequestedPermission().requestedPermissions);
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(delivery).getNextStartedActivity().getAction()));
        shadowOf(delivery.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        delivery.findViewById(R.id.rly_btn_call_customer_restarunt).performClick();
        // Once the permission is granted, the same tap dials the order's phone number directly
        // with ACTION_CALL.
        Intent call = shadowOf(delivery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0775550202", call.getData().toString());

        delivery.findViewById(R.id.btn_show_navigation).performClick();
        // The navigation button opens a maps link that carries the destination as daddr.
        assertTrue(shadowOf(delivery).getNextStartedActivity().getDataString().startsWith("http://maps.google.com/maps?daddr="));
        ViewGroup map = delivery.findViewById(R.id.mapView);
        // The map view stays empty until a location permission is granted.
        assertEquals(0, map.getChildCount());
        shadowOf(delivery.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Fine location denied but coarse granted is enough for the map to be added.
        delivery.onRequestPermissionsResult(1000, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, map.getChildCount());
    }

    @Test
    public void directionsReplyDecodesToTheRoutesPoints() throws Exception {
        JSONObject reply = new JSONObject("{\"routes\":[{\"legs\":[{\"steps\":["
                + "{\"polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC\"}},"
                + "{\"polyline\":{\"points\":\"_t~fGfzxbW\"}}]}]}]}");
        // parse gives one list per route, each a list of point maps holding lat and lng as
        // strings; the points of both steps are joined into the route's single list, so two steps
        // yield three points.
        List<List<HashMap<String, String>>> routes = new DirectionsJSONParser().parse(reply);
        assertEquals(1, routes.size());
        double[][] expected = {{38.5, -120.2}, {40.7, -120.95}, {43.252, -126.453}};
        assertEquals(3, routes.get(0).size());
        for (int i = 0; i < 3; i++) {
            // Compared as parsed doubles within 1e-9 because the values arrive as strings.
            assertEquals(expected[i][0], Double.parseDouble(routes.get(0).get(i).get("lat")), 1e-9);
            assertEquals(expected[i][1], Double.parseDouble(routes.get(0).get(i).get("lng")), 1e-9);
        }
    }

    @Test
    public void orderStatusUpdateReachesTheServerAndClosesTheScreen() {
        OrderDetailsPending pending = openNewOrder(AccountTest.logIn("0791234567", "secret123"));
        // Called straight on ApiLibrary with the open screen as the context; when it succeeds,
        // that screen is finished and the toast is shown.
        ApiLibrary.getInstance().updateOrderStatus(pending, "ord-1001", "3");
        waitFor(pending::isFinishing);
        assertEquals("Order status updated", toast());
        // The new status is stored in the server order's status field.
        assertEquals("3", order("ord-1001").get("status").getAsString());
    }
}
