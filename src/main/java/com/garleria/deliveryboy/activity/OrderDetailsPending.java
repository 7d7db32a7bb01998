/*
 * Shows one pending delivery order, fetched by the order key passed in the launching intent, and
 * lets the driver accept or reject it, call the vendor, and open the shop address or the special
 * instructions in a dialog. onCreate registers the activity with EventBus, reads the intent extras
 * and asks ApiLibrary for the order details. The reply arrives as an OrderDetailsEvent, which
 * fills the views and stores shopAddress, specialInstructions and the shop coordinates. The two
 * dialogs read those stored fields, so before that event arrives they show an empty address or the
 * no-instructions text. Accept and reject call acceptOrders, and the activity closes itself when
 * the reply reports status 200.
 */
package com.garleria.deliveryboy.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.OrderDetailsResponse;
import com.garleria.deliveryboy.eventbus.AcceptOrderEvent;
import com.garleria.deliveryboy.eventbus.OrderDetailsEvent;
import com.garleria.deliveryboy.eventbus.OrderStatusUpdateEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderDetailsPending extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.dot)
    View dot;
    LocationManager mLocationManager;
    @BindView(R.id.rly_btn_call_customer_restarunt)
    RelativeLayout rlyBtnCallCustomerRestarunt;
    @BindView(R.id.frame1)
    FrameLayout frame1;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.imgView_Address)
    ImageView imgViewAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_profile_pic)
    SimpleDraweeView ivProfilePic;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_special_instructions)
    TextView txtSpecialInstructions;
    @BindView(R.id.tvOrderNotes)
    TextView tvOrderNotes;
    @BindView(R.id.txt_OrderId)
    TextView txtOrderId;
    @BindView(R.id.txt_owes)
    TextView txtOwes;
    @BindView(R.id.txt_owes_value)
    TextView txtOwesValue;
    @BindView(R.id.lly_owes)
    LinearLayout llyOwes;
    @BindView(R.id.lly_imgView)
    LinearLayout llyImgView;
    @BindView(R.id.circle_from)
    ImageView circleFrom;
    @BindView(R.id.flag_img)
    ImageView flagImg;
    @BindView(R.id.rly_dot_line)
    RelativeLayout rlyDotLine;
    @BindView(R.id.txt_from)
    TextView txtFrom;
    @BindView(R.id.txt_from_address)
    TextView txtFromAddress;
    @BindView(R.id.txt_to)
    TextView txtTo;
    @BindView(R.id.txt_to_address)
    TextView txtToAddress;
    @BindView(R.id.lly_v_address)
    LinearLayout llyVAddress;
    @BindView(R.id.txt_collection_time)
    TextView txtCollectionTime;
    @BindView(R.id.txt_collection_time_value)
    TextView txtCollectionTimeValue;
    @BindView(R.id.lly_collection)
    RelativeLayout llyCollection;
    @BindView(R.id.txt_delivery_by)
    TextView txtDeliveryBy;
    @BindView(R.id.txt_delivery_by_value)
    TextView txtDeliveryByValue;
    @BindView(R.id.lly_delivery_by)
    LinearLayout llyDeliveryBy;
    @BindView(R.id.llFromTo)
    LinearLayout llFromTo;
    @BindView(R.id.llyFromTo)
    LinearLayout llyFromTo;
    @BindView(R.id.txt_record_payment)
    TextView txtRecordPayment;
    @BindView(R.id.lly_record_payment)
    LinearLayout llyRecordPayment;
    @BindView(R.id.ivAccept)
    ImageView ivAccept;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.lly_mark_as_delivered)
    LinearLayout llyMarkAsDelivered;
    @BindView(R.id.txt_btn_call_res_cust)
    TextView txtBtnCallResCust;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tvOrderNotesAns)
    TextView tvOrderNotesAns;
    /**
     * Both values come from the launching intent's extras in onCreate; getStringExtra returns null
     * when an extra is absent, and the values are passed on unchanged to the API calls and the
     * tel: URI.
     */
    private String orderKey, vendorMobile;
    /**
     * Set only by the OrderDetailsEvent handler and read by the two dialogs, so both stay null
     * until the details reply has been handled.
     */
    private String shopAddress, specialInstructions;
    /**
     * Boxed Doubles taken from the branch info in the OrderDetailsEvent handler; they stay null
     * until then.
     */
    private Double shopLatitude, shopLongitude;
    /**
     * Holds the bundle passed to onCreate, which is null on a fresh start.
     */
    private Bundle savedInstanceState;
    /**
     * Request code handed to requestPermissions with the CALL_PHONE request; the permission result
     * comes back tagged with this number so it can be told apart from other requests.
     */
    int MY_PERMISSIONS_REQUEST_CALL_PHONE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details_pickup);
        ButterKnife.bind(this);

        // The language code "ar" switches the whole window to right-to-left and right-aligns both
        // address views; any other code forces left-to-right. The SDK check is needed because
        // View.setLayoutDirection only exists from API 17, so older devices keep the default
        // direction.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                txtFromAddress.setGravity(Gravity.RIGHT);
                txtToAddress.setGravity(Gravity.RIGHT);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        // Registered before orderDetails is requested, so the OrderDetailsEvent that the request
        // leads to has a subscriber to reach; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        this.savedInstanceState = savedInstanceState;
        orderKey = getIntent().getStringExtra("orderKey");
        vendorMobile = getIntent().getStringExtra("vendorMobile");
        // ButterKnife.bind has already run, so every bound view exists by the time the details
        // event fills them, even though initView runs after the request is sent.
        ApiLibrary.getInstance().orderDetails(this, orderKey);
        initView();
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Accept and reject share the activity's onClick; the other clickable views are attached
        // in initView.
        ivAccept.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
    }


    /**
     * Sets every label from the ConstantClass strings, gives each text view its typeface through
     * FontFunctions, then attaches the shared click listener to the remaining clickable views.
     */
    private void initView() {
        //applying language

        toolbarTitle.setText(ConstantClass.order_details);
        txtOwes.setText(ConstantClass.owes);
        txtFrom.setText(ConstantClass.from);
        txtTo.setText(ConstantClass.to);
        tvOrderNotes.setText(ConstantClass.OrderNotes);
        txtCollectionTime.setText(ConstantClass.collected);
        txtDeliveryBy.setText(ConstantClass.delivery_by);
        txtRecordPayment.setText(ConstantClass.recordPayment);
        txtSpecialInstructions.setText(ConstantClass.specialInstructions);
        txtBtnCallResCust.setText(ConstantClass.call_restaurants);

        //applying font
        FontFunctions.getInstance().Sketch(this, toolbarTitle);
        FontFunctions.getInstance().Lato_Black(this, txtName);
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
        FontFunctions.getInstance().Sketch(this, txtBtnCallResCust);
        FontFunctions.getInstance().Lato_Regular(this, txtOrderId);


        llyRecordPayment.setOnClickListener(this);
        rlyBtnCallCustomerRestarunt.setOnClickListener(this);
        txtSpecialInstructions.setOnClickListener(this);
        imgViewAddress.setOnClickListener(this);
    }

    /**
     * Dispatches by comparing the clicked view by identity with the bound fields, so each branch
     * matches exactly one view.
     */
    @Override
    public void onClick(View view) {
        if (view == rlyBtnCallCustomerRestarunt) {
            try {
                Intent i = new Intent(Intent.ACTION_CALL);
                i.setData(Uri.parse("tel:" + vendorMobile));
                // Without CALL_PHONE, this tap only asks for the permission and places no call;
                // the dial happens on a later tap once the permission has been granted.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);

                } else {
                    startActivity(i);

                }
            } catch (ActivityNotFoundException ex) {
                Log.e("helloAndroid", "Call failed", ex);
            }

        } else if (view == txtSpecialInstructions) {
            specialInstructionsDialog();
        } else if (view == imgViewAddress) {
            addressDialog();
        }
        else if (view == ivCancel) {
            // Sends the order key, the driver key from the session and the action word "reject"
            // or "accept".
            ApiLibrary.getInstance().acceptOrders(this, orderKey, SessionManager.getInstance().getDliveryBoykey(), "reject");
        } else if (view == ivAccept) {
            ApiLibrary.getInstance().acceptOrders(this, orderKey, SessionManager.getInstance().getDliveryBoykey(), "accept");
        }
    }


    /**
     * Reuses the special-instructions dialog layout with its title replaced by the address label;
     * shopAddress is null until the details have loaded, so the body is blank before then.
     */
    private void addressDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_special_instruction_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog do not close it; the cancel image or the back button closes
        // it.
        dialog.setCanceledOnTouchOutside(false);
        TextView titleTxt = dialog.findViewById(R.id.txt_special_instructions);
        TextView ansTxt = dialog.findViewById(R.id.txt_special_instructions_ans);
        final ImageView cancelImg = dialog.findViewById(R.id.img_cancel);

        titleTxt.setText(ConstantClass.address);
        ansTxt.setText(shopAddress);
        FontFunctions.getInstance().Roboto_regular(this, titleTxt);
        FontFunctions.getInstance().Roboto_regular(this, ansTxt);

        cancelImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }


    /**
     * Opens the same dialog layout with the special instructions as its body, falling back to
     * ConstantClass.no_special_instruction.
     */
    private void specialInstructionsDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_special_instruction_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        TextView titleTxt = dialog.findViewById(R.id.txt_special_instructions);
        TextView ansTxt = dialog.findViewById(R.id.txt_special_instructions_ans);
        final ImageView cancelImg = dialog.findViewById(R.id.img_cancel);

        titleTxt.setText(ConstantClass.specialInstructions);
        // The null test comes first so equals is never called on null; both null and "" give the
        // fallback text.
        if (specialInstructions == null || specialInstructions.equals("")) {
            ansTxt.setText(ConstantClass.no_special_instruction);
        } else {
            ansTxt.setText(specialInstructions);
        }

        FontFunctions.getInstance().Roboto_regular(this, titleTxt);
        FontFunctions.getInstance().Roboto_regular(this, ansTxt);

        cancelImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate; without it EventBus would keep the destroyed
        // activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Toasts the server message in every case and closes the screen only when the status string
     * equals "200". The status here is a String, while the AcceptOrderEvent handler compares its
     * status as a number.
     */
    @Subscribe
    public void onEvent(OrderStatusUpdateEvent orderStatusUpdateEvent) {
        Toast.makeText(this, orderStatusUpdateEvent.getBody().getMessage(), Toast.LENGTH_LONG).show();
        if (orderStatusUpdateEvent.getBody().getStatus().equals("200")) {
            finish();
        }
    }

    /**
     * Fills the header, addresses, order id and amount from the order in the reply, then stores
     * the values that the dialogs read later.
     */
    @Subscribe
    public void onEvent(OrderDetailsEvent orderDetailsEvent) {

        OrderDetailsResponse.Order order = orderDetailsEvent.getBody().getData().getOrder();
        txtName.setText(order.getBranch_name());
        txtFromAddress.setText(order.getBranch_address());
        // The notes title and the notes text are shown or hidden together; null and empty notes
        // both hide them.
        if (order.getOrder_details().getOrder_notes() != null && !order.getOrder_details().getOrder_notes().equals("")) {
            tvOrderNotes.setVisibility(View.VISIBLE);
            tvOrderNotesAns.setVisibility(View.VISIBLE);
            tvOrderNotesAns.setText(order.getOrder_details().getOrder_notes());
        } else {
            tvOrderNotes.setVisibility(View.GONE);
            tvOrderNotesAns.setVisibility(View.GONE);
        }
        txtToAddress.setText(order.getCustomer_details().getAddress());
        // Joins the label, ConstantClass.hash and the order id with no separator added between
        // them.
        txtOrderId.setText(ConstantClass.order_id + ConstantClass.hash + order.getOrder_details().getOrder_id());
        // Currency code, a space, then the bill total formatted with the DECIMAL_FORMAT pattern;
        // for example, a pattern of "0.00" would turn a total of 12.5 into "12.50".
        txtOwesValue.setText(SessionManager.getInstance().getCurrency() + " " + new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(order.getOrder_details().getBill_total()));
        shopAddress = order.getBranch_address();
        specialInstructions = order.getOrder_details().getSpecial_instructions();
        shopLatitude = order.getBranch_info().getLatitude();
        shopLongitude = order.getBranch_info().getLongitude();
    }

    @Subscribe
    public void onEvent(AcceptOrderEvent event) {
        Toast.makeText(this, event.getBody().getMessage(), Toast.LENGTH_LONG).show();
        if (event.getBody().getStatus() == 200) {
            finish();
        }
    }
}
