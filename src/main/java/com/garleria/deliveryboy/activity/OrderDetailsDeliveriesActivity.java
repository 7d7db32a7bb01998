/*
 * Shows one delivery order to a rider and lets them record a payment, call the customer, return
 * the order with a reason, or mark it delivered. onCreate starts the details request for the order
 * key from the intent, and results come back as EventBus events to the @Subscribe handlers, which
 * fill the views and store the address, totals and coordinates in fields. The later dialogs, the
 * navigation intent and the map read those fields. Loading the map can wait for the location
 * permission, then it places driver and customer markers and chains DownloadTask into ParserTask
 * to draw a driving route. paymentType gates the mark-as-delivered toggle, and the EventBus
 * registration made in onCreate is undone in onDestroy.
 */
package com.garleria.deliveryboy.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.adapter.CancelReasonListAdapter;
import com.garleria.deliveryboy.adapter.DirectionsJSONParser;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.CancelReasonResponse;
import com.garleria.deliveryboy.apimodel.OrderDetailsResponse;
import com.garleria.deliveryboy.customviews.CustomMapView;
import com.garleria.deliveryboy.eventbus.CancelReasonEvent;
import com.garleria.deliveryboy.eventbus.CompleteOrderResponseEvent;
import com.garleria.deliveryboy.eventbus.OrderCompletionEvent;
import com.garleria.deliveryboy.eventbus.OrderDetailsEvent;
import com.garleria.deliveryboy.eventbus.OrderStatusUpdateEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * A single onClick serves every clickable view registered in initView and onCreate, and picks the
 * branch by comparing the clicked view's reference to the bound fields.
 */
public class OrderDetailsDeliveriesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * ButterKnife.bind in onCreate fills these fields from activity_order_details, so they are
     * null before that call and each id must exist in that layout.
     */
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvOrderNotesAns)
    TextView tvOrderNotesAns;
    @BindView(R.id.iv_profile_pic)
    SimpleDraweeView ivProfilePic;
    @BindView(R.id.txt_OrderId)
    TextView txtOrderId;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.mapView)
    CustomMapView mapView;
    @BindView(R.id.txt_owes)
    TextView txtOwes;
    @BindView(R.id.txt_owes_value)
    TextView txtOwesValue;
    @BindView(R.id.txt_from)
    TextView txtFrom;
    @BindView(R.id.txt_from_address)
    TextView txtFromAddress;
    @BindView(R.id.txt_to)
    TextView txtTo;
    @BindView(R.id.txt_to_address)
    TextView txtToAddress;
    @BindView(R.id.txViewReturnOrder)
    TextView txViewReturnOrder;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.txt_country)
    TextView txtCountry;
    @BindView(R.id.txt_collection_time)
    TextView txtCollectionTime;
    @BindView(R.id.txt_collection_time_value)
    TextView txtCollectionTimeValue;
    @BindView(R.id.txt_delivery_by)
    TextView txtDeliveryBy;
    @BindView(R.id.txt_delivery_by_value)
    TextView txtDeliveryByValue;
    @BindView(R.id.txt_record_payment)
    TextView txtRecordPayment;
    @BindView(R.id.rlyBtnReturnOrder)
    RelativeLayout rlyBtnReturnOrder;
    @BindView(R.id.txt_mark_as_pickup)
    TextView txtMarkAsPickup;
    @BindView(R.id.toggle_mark_as_delivery)
    SwitchCompat toggleMarkAsDelivery;
    @BindView(R.id.txt_special_instructions)
    TextView txtSpecialInstructions;
    @BindView(R.id.txt_btn_call_res_cust)
    TextView txtBtnCallResCust;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lly_record_payment)
    LinearLayout llyRecordPayment;
    @BindView(R.id.rly_btn_call_customer_restarunt)
    RelativeLayout rlyBtnCallCustomerRestarunt;
    @BindView(R.id.txt_record_payment_value)
    TextView txt_record_payment_value;
    @BindView(R.id.lly_mark_as_delivered)
    LinearLayout llyMarkAsDelivered;
    @BindView(R.id.img_arrow)
    ImageView img_arrow;
    @BindView(R.id.imgView_Address)
    ImageView imgView_Address;
    @BindView(R.id.llItemDetails)
    LinearLayout llItemDetails;
    @BindView(R.id.btn_show_navigation)
    Button btn_show_navigation;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.tvQuantity)
    TextView tvQuantity;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOrderNotes)
    TextView tvOrderNotes;
    /**
     * Read from the "customerMobile" intent extra and used only to build the tel: URI for the call
     * button.
     */
    private String customerMobile;
    /**
     * deliveryAddress and orderTotal stay null until the OrderDetailsEvent handler sets them, so
     * dialogs opened earlier show no order data.
     */
    private String deliveryAddress;
    private Double orderTotal;
    /**
     * Only request code 1000 is handled in onRequestPermissionsResult, so granting CALL_PHONE
     * under this code does not place the call; the rider has to tap the call button again.
     */
    int MY_PERMISSIONS_REQUEST_CALL_PHONE = 101;
    private String orderKey;
    /**
     * source is set in onMapReady only when a last known location exists; the navigation button
     * leaves saddr out while it is null.
     */
    LatLng source;
    LatLng destination;
    /**
     * Assigned in onMapReady; ParserTask draws its polyline onto it, which is safe to reach
     * because the route download only starts after this assignment.
     */
    GoogleMap googleMap;
    private MapView mMapView;
    /**
     * Kept so LoadMap, which runs later from an event handler or the permission callback, can pass
     * the original state to MapView.onCreate.
     */
    private Bundle savedInstanceState;
    LocationManager mLocationManager;
    /**
     * txt_nodata, txt_apply, listview and txt_cancel point at the views of the most recently
     * opened Return dialog; the CancelReasonEvent handler writes into whichever dialog set them
     * last.
     */
    private TextView txt_nodata;
    FragmentManager fm = getSupportFragmentManager();
    private TextView txt_apply;
    private ListView listview;
    private TextView txt_cancel;
    /*
     * 0=not recorded
     * 1=Cash
     * 2=Card*/
    String paymentType = "0";
    private String specialInstructions;
    /**
     * Boxed values from the details response, unboxed when LoadMap builds the destination LatLng
     * and concatenated into the navigation URL.
     */
    private Double customerLatitude;
    private Double customerLongitude;
    /**
     * This is static, so it is shared by every instance of this screen; each Return dialog starts
     * it again at null. The Apply handler only acts on it when it is non-null.
     */
    public static CancelReasonResponse.Datum selectedReason;
    /**
     * Holds the index of the last row addItems added, for example 2 after a three-item order.
     */
    int lastItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // Registering before the orderDetails request below puts the OrderDetailsEvent handler in
        // place before the request goes out.
        EventBus.getDefault().register(this);

        // "ar" switches the whole window to right-to-left, right-aligns four text views and swaps
        // the arrow icon; below API 17 neither branch changes anything.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                txtRecordPayment.setGravity(Gravity.RIGHT);
                txtMarkAsPickup.setGravity(Gravity.RIGHT);
                txtFromAddress.setGravity(Gravity.RIGHT);
                txtToAddress.setGravity(Gravity.RIGHT);
                img_arrow.setImageDrawable(ContextCompat.getDrawable(OrderDetailsDeliveriesActivity.this, R.drawable.ic_left_arrow));
            }

        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                img_arrow.setImageDrawable(ContextCompat.getDrawable(OrderDetailsDeliveriesActivity.this, R.drawable.ic_right_arrow));
            }

        }

        // orderKey identifies the order in the details, cancel and complete calls, so all three
        // act on the same order.
        orderKey = getIntent().getStringExtra("orderKey");
        customerMobile = getIntent().getStringExtra("customerMobile");
        // The request is sent before initView sets the static labels; the order data itself
        // arrives later through onEvent(OrderDetailsEvent).
        ApiLibrary.getInstance().orderDetails(this, orderKey);
        initView();
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Saved here because the map is not created in onCreate but after the details arrive and
        // location permission is settled.
        this.savedInstanceState = savedInstanceState;
        // The toggle flips its own checked state on tap before onClick runs, which is why onClick
        // unchecks it again when no payment is recorded.
        toggleMarkAsDelivery.setOnClickListener(this);
    }

    private void initView() {
        // Fills static labels from ConstantClass strings and fonts from FontFunctions, then
        // registers this activity as click listener for six views; the toggle is registered
        // separately in onCreate.
        toolbarTitle.setText(ConstantClass.order_details);
        txtOwes.setText(ConstantClass.owes);
        txtFrom.setText(ConstantClass.from);
        txtTo.setText(ConstantClass.to);
        tvOrderNotes.setText(ConstantClass.OrderNotes);
        txtCollectionTime.setText(ConstantClass.collected);
        txtDeliveryBy.setText(ConstantClass.delivery_by);
        txtRecordPayment.setText(ConstantClass.recordPayment);
        txtMarkAsPickup.setText(ConstantClass.markAsDelivered);
        txtSpecialInstructions.setText(ConstantClass.specialInstructions);
        txtBtnCallResCust.setText(ConstantClass.callCustomer);
        btn_show_navigation.setText(ConstantClass.show_navigation);
        txViewReturnOrder.setText(ConstantClass.Return);
        tvDetails.setText(ConstantClass.item_Details);
        tvName.setText(ConstantClass.name);
        tvQuantity.setText(ConstantClass.quantity);
        tvPrice.setText(ConstantClass.Price);
        FontFunctions.getInstance().Sketch(this, toolbarTitle);
        FontFunctions.getInstance().Lato_Black(this, txtName);
        FontFunctions.getInstance().Lato_Black(this, tvDetails);
        FontFunctions.getInstance().Lato_Black(this, txtSpecialInstructions);
        FontFunctions.getInstance().Lato_Black(this, txtOwes);
        FontFunctions.getInstance().Lato_Black(this, txtOwesValue);
        FontFunctions.getInstance().Lato_Black(this, txtFrom);
        FontFunctions.getInstance().Lato_Regular(this, txtFromAddress);
        FontFunctions.getInstance().Lato_Black(this, txtTo);
        FontFunctions.getInstance().Lato_Regular(this, txtToAddress);
        FontFunctions.getInstance().Lato_Black(this, txtCollectionTime);
        FontFunctions.getInstance().Lato_Black(this, txtCollectionTimeValue);
        FontFunctions.getInstance().Lato_Black(this, txtDeliveryBy);
        FontFunctions.getInstance().Lato_Black(this, txtDeliveryByValue);
        FontFunctions.getInstance().Lato_Black(this, txtRecordPayment);
        FontFunctions.getInstance().Roboto_regular(this, txtMarkAsPickup);
        FontFunctions.getInstance().Sketch(this, txtBtnCallResCust);
        FontFunctions.getInstance().Sketch(this, txViewReturnOrder);
        FontFunctions.getInstance().Lato_Black(this, txt_record_payment_value);
        FontFunctions.getInstance().Lato_Black(this, btn_show_navigation);
        llyRecordPayment.setOnClickListener(this);
        rlyBtnCallCustomerRestarunt.setOnClickListener(this);
        rlyBtnReturnOrder.setOnClickListener(this);
        txtSpecialInstructions.setOnClickListener(this);
        imgView_Address.setOnClickListener(this);
        btn_show_navigation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == llyRecordPayment) {
            recordPaymentDialog();
        } else if (v == imgView_Address) {
            addressDialog();
        } else if (v == rlyBtnCallCustomerRestarunt) {
            // Without CALL_PHONE the branch only requests the permission and returns; with it,
            // ACTION_CALL dials at once, and an ActivityNotFoundException from a device with no
            // dialer is logged instead of crashing.
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + customerMobile));
                if (ActivityCompat.checkSelfPermission(OrderDetailsDeliveriesActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(OrderDetailsDeliveriesActivity.this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                } else {
                    startActivity(callIntent);
                }
            } catch (ActivityNotFoundException ex) {
                Log.e("helloAndroid", "Call failed", ex);
            }
        } else if (v == rlyBtnReturnOrder) {
            // Cleared on every open so Apply stays inert until a reason is set again for this
            // dialog.
            selectedReason = null;
            final Dialog dialog = new Dialog(OrderDetailsDeliveriesActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_return_lst);
            // Back and outside touches cannot close it; only Cancel or a successful Apply
            // dismisses it.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
                // The dialog window has its own decor view, so it needs the same direction choice
                // as the activity window.
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            RelativeLayout rlyout_header = dialog.findViewById(R.id.rlyout_header);
            TextView txt_header_title = dialog.findViewById(R.id.txt_header_title);
            txt_nodata = dialog.findViewById(R.id.txt_nodata);
            listview = dialog.findViewById(R.id.listview);
            LinearLayout llyout_ok_cancel = dialog.findViewById(R.id.llyout_ok_cancel);
            txt_cancel = dialog.findViewById(R.id.txt_cancel);
            txt_apply = dialog.findViewById(R.id.txt_apply);
            FontFunctions.getInstance().Lato_Black(OrderDetailsDeliveriesActivity.this, txt_header_title);
            FontFunctions.getInstance().Lato_Black(OrderDetailsDeliveriesActivity.this, txt_header_title);
            FontFunctions.getInstance().Lato_Black(OrderDetailsDeliveriesActivity.this, txt_cancel);
            FontFunctions.getInstance().Lato_Black(OrderDetailsDeliveriesActivity.this, txt_apply);
            txt_header_title.setText(ConstantClass.return_reason);
            txt_nodata.setText(ConstantClass.no_data_found);
            txt_cancel.setText(ConstantClass.cancel);
            txt_apply.setText(ConstantClass.apply);

            // The reasons arrive asynchronously as a CancelReasonEvent, which fills this dialog's
            // list or shows its no-data text.
            ApiLibrary.getInstance().GetCancelReason(this);
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            txt_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a reason chosen, the dialog closes before the cancelOrder request,
                    // which sends the order key, the rider key from SessionManager, the string "2"
                    // and the reason's id; with none chosen the tap does nothing.
                    if (selectedReason != null) {
                        String cancel_request_id = selectedReason.get_id();
                        dialog.cancel();
                        ApiLibrary.getInstance().cancelOrder(OrderDetailsDeliveriesActivity.this, orderKey, SessionManager.getInstance().getDliveryBoykey(), "2", cancel_request_id);
                    }
                }
            });
            dialog.show();
        } else if (v == txtSpecialInstructions) {
            specialInstructionsDialog();
        } else if (v == toggleMarkAsDelivery) {
            // Any recorded payment, "1" or "2", lets the order complete; otherwise the switch is
            // put back to unchecked and a toast asks for the payment.
            if (!paymentType.equals("0")) {
                Bitmap imgBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_calendar);
                // The image is written as Signature_<millis>.jpg under Pictures/SignaturePad, for
                // example Signature_12345.jpg at 12345 ms, so each completion gets a separately
                // named file.
                File file1 = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
                if (!file1.exists()) {
                    try {
                        file1.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // JPEG at quality 80 into the file just created; the same File object is then
                // uploaded by completeOrder with the string "1".
                saveBitmapToFile(file1, "qwerty", imgBitmap, Bitmap.CompressFormat.JPEG, 80);
                ApiLibrary.getInstance().completeOrder(OrderDetailsDeliveriesActivity.this, orderKey, SessionManager.getInstance().getDliveryBoykey(), "1", file1);
            } else {
                toggleMarkAsDelivery.setChecked(false);
                Toast.makeText(OrderDetailsDeliveriesActivity.this, ConstantClass.please_record_payment, Toast.LENGTH_LONG).show();
            }
        } else if (v == btn_show_navigation) {
            // saddr is the device's last known position, taken from source, and daddr is the
            // customer's coordinates from the order. Without a fix, saddr is left out and the maps
            // app starts from its own position.
            String saddr = source == null ? "" : "saddr=" + String.valueOf(source.latitude) + "," + String.valueOf(source.longitude) + "&";
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?" + saddr
                            + "daddr=" + customerLatitude + "," + customerLongitude));
            startActivity(intent);
        }
    }

    /**
     * Returns the album folder under the public Pictures directory whether or not it could be
     * created.
     */
    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        // mkdirs also returns false when the folder already exists, so this log line appears on
        // every call after the first even though the folder is usable.
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    /**
     * Returns true only when compressing and closing the stream finish without an IOException; on
     * an exception the stream is closed if it was opened and false is returned.
     */
    boolean saveBitmapToFile(File file, String inFileName, Bitmap bitmap, Bitmap.CompressFormat format, int quality) {

        boolean result = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(format, quality, fos);
            fos.close();
            result = true;
        } catch (IOException e) {
            Log.e("app", e.getMessage());
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Reuses the special-instructions layout with the address title and shows deliveryAddress,
     * which is the customer's address line alone, without the city and country that txtToAddress
     * adds.
     */
    private void addressDialog() {
        final Dialog dialog = new Dialog(OrderDetailsDeliveriesActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_special_instruction_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps are ignored, so the close icon or the back key dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        TextView txt_special_instructions = dialog.findViewById(R.id.txt_special_instructions);
        TextView txt_special_instructions_ans = dialog.findViewById(R.id.txt_special_instructions_ans);
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        txt_special_instructions.setText(ConstantClass.address);
        txt_special_instructions_ans.setText(deliveryAddress);
        FontFunctions.getInstance().Roboto_regular(this, txt_special_instructions);
        FontFunctions.getInstance().Roboto_regular(this, txt_special_instructions_ans);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void recordPaymentDialog() {
        // Builds a dialog offering cash or card; picking one stores the choice in paymentType,
        // mirrors it in txt_record_payment_value on the main screen and closes, while the close
        // icon leaves the choice unchanged.
        final Dialog dialog = new Dialog(OrderDetailsDeliveriesActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_record_payment_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        TextView txt_record_payment = dialog.findViewById(R.id.txt_record_payment);
        TextView txt_total_payment_due = dialog.findViewById(R.id.txt_total_payment_due);
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        TextView txt_reord_payment_amount = dialog.findViewById(R.id.txt_reord_payment_amount);
        RelativeLayout rly_btn_card = dialog.findViewById(R.id.rly_btn_card);
        RelativeLayout rly_btn_cash = dialog.findViewById(R.id.rly_btn_cash);
        TextView txt_card = dialog.findViewById(R.id.txt_card);
        TextView txt_call = dialog.findViewById(R.id.txt_call);
        txt_card.setText(ConstantClass.card);
        txt_call.setText(ConstantClass.cash);
        txt_record_payment.setText(ConstantClass.recordPayment);
        txt_total_payment_due.setText(ConstantClass.total_payment_due);

        FontFunctions.getInstance().Roboto_regular(this, txt_record_payment);
        FontFunctions.getInstance().Roboto_regular(this, txt_total_payment_due);
        FontFunctions.getInstance().Roboto_regular(this, txt_card);
        FontFunctions.getInstance().Roboto_regular(this, txt_call);

        FontFunctions.getInstance().Roboto_light(this, txt_reord_payment_amount);
        // orderTotal is shown as the raw Double, so 12.5 reads as 12.5, unlike the owes line,
        // which goes through DecimalFormat.
        txt_reord_payment_amount.setText(SessionManager.getInstance().getCurrency() + " " + orderTotal);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // Highlights the earlier choice when the dialog is reopened: "1" marks cash, "2" marks
        // card, and "0" leaves both plain.
        if (paymentType.equals("1")) {
            rly_btn_cash.setBackground(getResources().getDrawable(R.drawable.btn_shape));
            rly_btn_card.setBackground(getResources().getDrawable(R.drawable.btn_shap_white));
        } else if (paymentType.equals("2")) {
            rly_btn_card.setBackground(getResources().getDrawable(R.drawable.btn_shape));
            rly_btn_cash.setBackground(getResources().getDrawable(R.drawable.btn_shap_white));
        } else {
            rly_btn_card.setBackground(getResources().getDrawable(R.drawable.btn_shap_white));
            rly_btn_cash.setBackground(getResources().getDrawable(R.drawable.btn_shap_white));
        }
        rly_btn_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "2" means card, matching the legend on the paymentType field.
                paymentType = "2";
                rly_btn_card.setBackground(getResources().getDrawable(R.drawable.btn_shape));
                rly_btn_cash.setBackground(getResources().getDrawable(R.drawable.btn_shap_white));
                txt_record_payment_value.setText(ConstantClass.card);
                dialog.cancel();
            }
        });
        rly_btn_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "1" means cash; any value other than "0" unlocks the delivered toggle.
                paymentType = "1";
                rly_btn_cash.setBackground(getResources().getDrawable(R.drawable.btn_shape));
                rly_btn_card.setBackground(getResources().getDrawable(R.drawable.btn_shap_white));
                txt_record_payment_value.setText(ConstantClass.cash);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void specialInstructionsDialog() {
        final Dialog dialog = new Dialog(OrderDetailsDeliveriesActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_special_instruction_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        TextView txt_special_instructions = dialog.findViewById(R.id.txt_special_instructions);
        TextView txt_special_instructions_ans = dialog.findViewById(R.id.txt_special_instructions_ans);
        ImageView img_cancel = dialog.findViewById(R.id.img_cancel);
        txt_special_instructions.setText(ConstantClass.specialInstructions);

        // A null or empty instruction text shows the no-instructions message instead of a blank
        // line.
        if (specialInstructions == null || specialInstructions.equals("")) {
            txt_special_instructions_ans.setText(ConstantClass.no_special_instruction);
        } else {
            txt_special_instructions_ans.setText(specialInstructions);
        }
        FontFunctions.getInstance().Roboto_regular(this, txt_special_instructions);
        FontFunctions.getInstance().Roboto_regular(this, txt_special_instructions_ans);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Called from the details handler or the permission callback, so the MapView lifecycle is
     * started here rather than in onCreate; onCreate and onResume are forwarded by hand because
     * the activity does not forward them.
     */
    private void LoadMap(final Bundle savedInstanceState) {

        mMapView = findViewById(R.id.mapView);
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();

        try {
            // A failure to initialize the maps library is only logged, and getMapAsync still runs.
            MapsInitializer.initialize(OrderDetailsDeliveriesActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {

                googleMap = mMap;
                // Without fine or coarse permission the callback stops after keeping the map
                // reference, leaving the map without markers or a route.
                if (ActivityCompat.checkSelfPermission(OrderDetailsDeliveriesActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(OrderDetailsDeliveriesActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setRotateGesturesEnabled(false);
                Location location = getLastKnownLocation();
                // Markers, source, destination and the route request all depend on a cached fix;
                // with none, the camera stays where it is and source stays null.
                if (location != null) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13));
                    CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(17).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    source = new LatLng(location.getLatitude(), location.getLongitude());
                    destination = new LatLng(customerLatitude, customerLongitude);
                    googleMap.addMarker(new MarkerOptions().position(source).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_driver)));
                    googleMap.addMarker(new MarkerOptions().position(destination).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_user)));
                    // The route is fetched off the main thread by DownloadTask, which hands its
                    // JSON to ParserTask for parsing and drawing.
                    String url = getDirectionsUrl(source, destination);
                    DownloadTask downloadTask = new DownloadTask();
                    downloadTask.execute(url);
                }
            }
        });
    }

    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Sensor disabled, driving mode
        String sensor = "sensor=false";
        String mode = "mode=driving";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor + "&" + mode;

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters;

        return url;
    }

    /**
     * First stage of the route pipeline: fetches the directions JSON in the background and, back
     * on the main thread, starts ParserTask with it.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {

            String data = "";
            try {
                // Any failure leaves data as the empty string, which ParserTask then fails to
                // parse and turns into no drawing.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            // A new ParserTask is needed because an AsyncTask instance can be executed only once.
            ParserTask parserTask = new ParserTask();
            parserTask.execute(result);
            super.onPostExecute(result);
        }
    }

    /**
     * Reads the whole response body into one string with line breaks dropped, which does not
     * affect JSON parsing; errors inside the try are logged and yield "", and only a failure to
     * close the stream propagates.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            br.close();

        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                // Disconnecting in finally releases the connection on both the success and failure
                // paths.
                urlConnection.disconnect();
            }
        }
        return data;
    }


    /**
     * Second stage of the route pipeline: parses the JSON into routes, each a list of points held
     * as maps with "lat" and "lng" string values, and draws them.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;
            try {
                // An empty or malformed response throws here, is caught, and returns null, which
                // makes onPostExecute return without drawing.
                jObject = new JSONObject(jsonData[0]);
                /** Getting the parsed data as a List construct */
                DirectionsJSONParser parser = new DirectionsJSONParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> routes) {
            ArrayList<LatLng> points;
            PolylineOptions lineOptions = null;
            // Returns on null input; an empty route list skips the loop, leaves lineOptions null
            // and also draws nothing.
            if (routes == null) {
                return;
            }
            for (int i = 0; i < routes.size(); i++) {
                points = new ArrayList<>();
                // lineOptions is replaced on each pass, so with two routes only the second one's
                // points reach addPolyline.
                lineOptions = new PolylineOptions();
                List<HashMap<String, String>> path = routes.get(i);
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);
                    // Each point's coordinates come in as strings and are parsed to doubles, for
                    // example "24.5" becomes 24.5.
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);
                    points.add(position);
                }
                lineOptions.addAll(points);
                // A 12-pixel geodesic line in the textcolor_gray resource color.
                lineOptions.width(12);
                lineOptions.color(ContextCompat.getColor(OrderDetailsDeliveriesActivity.this, R.color.textcolor_gray));
                lineOptions.geodesic(true);
            }
            if (lineOptions != null) {
                googleMap.addPolyline(lineOptions);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the @Subscribe handlers from touching this finished screen's views.
        EventBus.getDefault().unregister(this);
        // The map, once loaded, is destroyed with the screen.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * The map waits for the location permission that the order details asked for; fine or coarse
     * is enough.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Either location permission is enough to load the map, which onMapReady also accepts,
        // since it stops only when both are missing.
        if (requestCode == 1000 && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            LoadMap(savedInstanceState);
        }
    }

    /**
     * This function is used for getting order completion response
     *
     * @param orderCompletionEvent
     */
    @Subscribe
    public void onEvent(OrderCompletionEvent orderCompletionEvent) {
        // Shows the server message whatever the outcome, and closes the screen only when the
        // httpcode equals 200.
        Toast.makeText(this, orderCompletionEvent.getBody().getMessage(), Toast.LENGTH_LONG).show();
        if (orderCompletionEvent.getBody().getHttpcode().equals(200)) {
            finish();
        }
    }


    /**
     * This function is used for getting order status update event
     *
     * @param orderStatusUpdateEvent
     */
    @Subscribe
    public void onEvent(OrderStatusUpdateEvent orderStatusUpdateEvent) {
        Toast.makeText(this, orderStatusUpdateEvent.getBody().getMessage(), Toast.LENGTH_LONG).show();
        // Status is compared as the string "200"; any other status leaves the screen open and
        // unchecks the toggle so the rider can try again.
        if (orderStatusUpdateEvent.getBody().getStatus().equals("200")) {
            finish();
        } else {
            toggleMarkAsDelivery.setChecked(false);
        }
    }


    private Location getLastKnownLocation() {
        // Scans every enabled provider and keeps the fix with the smallest accuracy radius: a GPS
        // fix of 5 m beats a network fix of 30 m.
        mLocationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            // Without either location permission the method returns null at the first provider,
            // and it also returns null when no provider is enabled.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            // Providers with no cached fix are skipped rather than ending the search.
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * This function is used for getting order details response event
     *
     * @param orderDetailsEvent
     */
    @Subscribe
    public void onEvent(OrderDetailsEvent orderDetailsEvent) {
        // Assumes the response nests data, order, customer and order details without nulls; a
        // missing level fails here before any view is filled.
        OrderDetailsResponse.Order order = orderDetailsEvent.getBody().getData().getOrder();
        txtName.setText(order.getCustomer_details().getCustomer_name());
        // The notes label and text are shown together only when the notes are non-null and
        // non-empty, and hidden together otherwise.
        if (order.getOrder_details().getOrder_notes() != null && !order.getOrder_details().getOrder_notes().equals("")) {
            tvOrderNotes.setVisibility(View.VISIBLE);
            tvOrderNotesAns.setVisibility(View.VISIBLE);
            tvOrderNotesAns.setText(order.getOrder_details().getOrder_notes());
        } else {
            tvOrderNotes.setVisibility(View.GONE);
            tvOrderNotesAns.setVisibility(View.GONE);
        }
        // The address parts are joined with bare commas, for example "12 Main St,City,Country".
        txtFromAddress.setText(order.getBranch_address() + "," +
                order.getBranch_info().getCity() + "," + order.getBranch_info().getCountry());
        txtToAddress.setText(order.getCustomer_details().getAddress() + "," +
                order.getCustomer_details().getCity() + "," + order.getCustomer_details().getCountry());
        txtOrderId.setText(ConstantClass.order_id + ConstantClass.hash + order.getOrder_details().getOrder_id());
        DecimalFormat precision = new DecimalFormat(ConstantClass.DECIMAL_FORMAT);
        // The owes line applies the ConstantClass.DECIMAL_FORMAT pattern to the bill total and
        // puts the session currency and a space in front of it.
        txtOwesValue.setText(SessionManager.getInstance().getCurrency() + " " + precision.format(order.getOrder_details().getBill_total()));
        // These fields feed the address dialog, the special-instructions dialog, the payment
        // dialog, the map and the navigation button.
        deliveryAddress = order.getCustomer_details().getAddress();
        specialInstructions = order.getOrder_details().getSpecial_instructions();
        orderTotal = order.getOrder_details().getBill_total();
        customerLatitude = order.getCustomer_details().getLatitude();
        customerLongitude = order.getCustomer_details().getLongitude();
        // Rows are appended to llItemDetails, which is not cleared here.
        addItems(orderDetailsEvent.getBody().getData().getOrder().getItem_details());

        // Below API 23 location permissions are granted at install time, so the map loads
        // immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
            // are granted. One denial gives -1 and two give -2, and either way both are requested
            // with request code 1000. The map then loads from onRequestPermissionsResult once one
            // of them is granted.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) + checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
            } else {
                LoadMap(savedInstanceState);
            }
        } else {
            LoadMap(savedInstanceState);
        }
    }

    /**
     * This function is used for adding dynamic items in the order items list
     *
     * @param item_details
     */
    private void addItems(List<OrderDetailsResponse.Item_detail> item_details) {
        // Inflates one row for each item with no parent, so the row root's layout attributes are
        // not applied, then appends it to llItemDetails.
        for (int i = 0; i < item_details.size(); i++) {
            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.inflate_item_details, null);
            TextView tvItemName = view.findViewById(R.id.tvItemName);
            TextView tvItemQuantity = view.findViewById(R.id.tvItemQuantity);
            TextView tvItemPrice = view.findViewById(R.id.tvItemPrice);
            FontFunctions.getInstance().Lato_Regular(this, tvItemName);
            FontFunctions.getInstance().Lato_Regular(this, tvItemQuantity);
            FontFunctions.getInstance().Lato_Regular(this, tvItemPrice);

            String ingredients = "";
            // Each ingredient name is followed by a period, so Cheese and Olives give
            // "Cheese.Olives.", which goes on a second line under the item name; an item with no
            // ingredients shows its name alone.
            for (int j = 0; j < item_details.get(i).getIngredients().size(); j++) {
                ingredients = ingredients + item_details.get(i).getIngredients().get(j).getName() + ".";
            }

            String dish_name = item_details.get(i).getName();
            if (!ingredients.isEmpty()) {
                dish_name = item_details.get(i).getName() + "\n" + ingredients;
            }
            tvItemQuantity.setText(String.valueOf(item_details.get(i).getQuantity()));
            // The price is shown raw after the session currency and a space, without the
            // DecimalFormat used for the owes line.
            tvItemPrice.setText(SessionManager.getInstance().getCurrency() + " " + item_details.get(i).getPrice());
            tvItemName.setText(dish_name);
            if (i % 2 == 0) {
                view.setBackgroundColor(ContextCompat.getColor(OrderDetailsDeliveriesActivity.this, R.color.lgray));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(OrderDetailsDeliveriesActivity.this, R.color.lgray));
            }
            lastItem = i;
            llItemDetails.addView(view);
        }
    }

    /**
     * This Function is used for getting an order complete response
     *
     * @param completeOrderResponseEvent
     */
    @Subscribe
    public void onEvent(CompleteOrderResponseEvent completeOrderResponseEvent) {
        // Only status 200 shows the message and closes the screen; any other status does nothing,
        // and the toggle stays checked.
        if (completeOrderResponseEvent.getBody().getStatus() == 200) {
            Toast.makeText(OrderDetailsDeliveriesActivity.this, completeOrderResponseEvent.getBody().getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }

    }

    /**
     * This function is for getting the cancel reasons response
     *
     * @param cancelReasonEvent
     */
    @Subscribe
    public void onEvent(CancelReasonEvent cancelReasonEvent) {
        // Fills the views of the last opened Return dialog; a non-200 status leaves that dialog as
        // it was.
        if (cancelReasonEvent.getBody().getStatus() == 200) {
            List<CancelReasonResponse.Datum> cancelReasons = cancelReasonEvent.getBody().getData();
            // An empty list shows the no-data text and hides Apply, so no reason can be submitted.
            if (cancelReasons.size() > 0) {
                txt_nodata.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                txt_apply.setVisibility(View.VISIBLE);
                CancelReasonListAdapter cancelReasonListAdapter = new CancelReasonListAdapter(OrderDetailsDeliveriesActivity.this, cancelReasons);
                listview.setAdapter(cancelReasonListAdapter);
            } else {
                txt_nodata.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
                txt_apply.setVisibility(View.GONE);
            }
        }
    }
}
