/*
 * Connects OrderDetailsPending's view fields to the views in its layout and later disconnects
 * them. The constructor looks up each view by its resource id under a root view, checks its type
 * and writes it straight into the activity's package-visible field. A required view that is
 * missing, or that has the wrong type, makes the lookup fail with an exception that names the
 * field. unbind nulls every field the constructor set, and it may run only once per instance,
 * because a second call throws.
 */
package com.garleria.deliveryboy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderDetailsPending_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null here means the bindings have already been
     * cleared.
     */
    private OrderDetailsPending target;

    /**
     * Uses the activity window's decor view as the root, so every lookup searches the whole
     * window's view hierarchy.
     */
    public OrderDetailsPending_ViewBinding(OrderDetailsPending target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each call searches source for the id, casts the result to the given class and assigns it to
     * the matching field. The quoted text names that field in the exception when the id is absent
     * or the view is of another type, which points straight at a layout and field that disagree.
     */
    public OrderDetailsPending_ViewBinding(OrderDetailsPending target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.imgViewAddress = Utils.findRequiredViewAsType(source, R.id.imgView_Address, "field 'imgViewAddress'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", SimpleDraweeView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtSpecialInstructions = Utils.findRequiredViewAsType(source, R.id.txt_special_instructions, "field 'txtSpecialInstructions'", TextView.class);
        target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_OrderId, "field 'txtOrderId'", TextView.class);
        target.txtOwes = Utils.findRequiredViewAsType(source, R.id.txt_owes, "field 'txtOwes'", TextView.class);
        target.txtOwesValue = Utils.findRequiredViewAsType(source, R.id.txt_owes_value, "field 'txtOwesValue'", TextView.class);
        target.llyOwes = Utils.findRequiredViewAsType(source, R.id.lly_owes, "field 'llyOwes'", LinearLayout.class);
        target.llyImgView = Utils.findRequiredViewAsType(source, R.id.lly_imgView, "field 'llyImgView'", LinearLayout.class);
        target.circleFrom = Utils.findRequiredViewAsType(source, R.id.circle_from, "field 'circleFrom'", ImageView.class);
        // dot is a plain View field, so findRequiredView is used and no cast is needed.
        target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
        target.flagImg = Utils.findRequiredViewAsType(source, R.id.flag_img, "field 'flagImg'", ImageView.class);
        target.rlyDotLine = Utils.findRequiredViewAsType(source, R.id.rly_dot_line, "field 'rlyDotLine'", RelativeLayout.class);
        target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'txtFrom'", TextView.class);
        target.txtFromAddress = Utils.findRequiredViewAsType(source, R.id.txt_from_address, "field 'txtFromAddress'", TextView.class);
        target.txtTo = Utils.findRequiredViewAsType(source, R.id.txt_to, "field 'txtTo'", TextView.class);
        target.txtToAddress = Utils.findRequiredViewAsType(source, R.id.txt_to_address, "field 'txtToAddress'", TextView.class);
        target.llyVAddress = Utils.findRequiredViewAsType(source, R.id.lly_v_address, "field 'llyVAddress'", LinearLayout.class);
        target.txtCollectionTime = Utils.findRequiredViewAsType(source, R.id.txt_collection_time, "field 'txtCollectionTime'", TextView.class);
        target.txtCollectionTimeValue = Utils.findRequiredViewAsType(source, R.id.txt_collection_time_value, "field 'txtCollectionTimeValue'", TextView.class);
        target.llyCollection = Utils.findRequiredViewAsType(source, R.id.lly_collection, "field 'llyCollection'", RelativeLayout.class);
        target.txtDeliveryBy = Utils.findRequiredViewAsType(source, R.id.txt_delivery_by, "field 'txtDeliveryBy'", TextView.class);
        target.txtDeliveryByValue = Utils.findRequiredViewAsType(source, R.id.txt_delivery_by_value, "field 'txtDeliveryByValue'", TextView.class);
        target.llyDeliveryBy = Utils.findRequiredViewAsType(source, R.id.lly_delivery_by, "field 'llyDeliveryBy'", LinearLayout.class);
        target.llFromTo = Utils.findRequiredViewAsType(source, R.id.llFromTo, "field 'llFromTo'", LinearLayout.class);
        target.llyFromTo = Utils.findRequiredViewAsType(source, R.id.llyFromTo, "field 'llyFromTo'", LinearLayout.class);
        target.txtRecordPayment = Utils.findRequiredViewAsType(source, R.id.txt_record_payment, "field 'txtRecordPayment'", TextView.class);
        target.llyRecordPayment = Utils.findRequiredViewAsType(source, R.id.lly_record_payment, "field 'llyRecordPayment'", LinearLayout.class);
        target.ivAccept = Utils.findRequiredViewAsType(source, R.id.ivAccept, "field 'ivAccept'", ImageView.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
        target.llyMarkAsDelivered = Utils.findRequiredViewAsType(source, R.id.lly_mark_as_delivered, "field 'llyMarkAsDelivered'", LinearLayout.class);
        target.txtBtnCallResCust = Utils.findRequiredViewAsType(source, R.id.txt_btn_call_res_cust, "field 'txtBtnCallResCust'", TextView.class);
        target.rlyBtnCallCustomerRestarunt = Utils.findRequiredViewAsType(source, R.id.rly_btn_call_customer_restarunt, "field 'rlyBtnCallCustomerRestarunt'", RelativeLayout.class);
        target.frame1 = Utils.findRequiredViewAsType(source, R.id.frame1, "field 'frame1'", FrameLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.tvOrderNotes = Utils.findRequiredViewAsType(source, R.id.tvOrderNotes, "field 'tvOrderNotes'", TextView.class);
        target.tvOrderNotesAns = Utils.findRequiredViewAsType(source, R.id.tvOrderNotesAns, "field 'tvOrderNotesAns'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsPending target = this.target;
        // Stops a second unbind from running, which would otherwise act on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference first is what lets the guard above catch any repeated
        // call.
        this.target = null;

        // Nulling each view field drops the activity's references to the inflated layout; any code
        // that touches these fields after unbind gets a NullPointerException.
        target.toolbarTitle = null;
        target.imgViewAddress = null;
        target.toolbar = null;
        target.ivProfilePic = null;
        target.txtName = null;
        target.txtSpecialInstructions = null;
        target.txtOrderId = null;
        target.txtOwes = null;
        target.txtOwesValue = null;
        target.llyOwes = null;
        target.llyImgView = null;
        target.circleFrom = null;
        target.dot = null;
        target.flagImg = null;
        target.rlyDotLine = null;
        target.txtFrom = null;
        target.txtFromAddress = null;
        target.txtTo = null;
        target.txtToAddress = null;
        target.llyVAddress = null;
        target.txtCollectionTime = null;
        target.txtCollectionTimeValue = null;
        target.llyCollection = null;
        target.txtDeliveryBy = null;
        target.txtDeliveryByValue = null;
        target.llyDeliveryBy = null;
        target.llFromTo = null;
        target.llyFromTo = null;
        target.txtRecordPayment = null;
        target.llyRecordPayment = null;
        target.ivAccept = null;
        target.ivCancel = null;
        target.llyMarkAsDelivered = null;
        target.txtBtnCallResCust = null;
        target.rlyBtnCallCustomerRestarunt = null;
        target.frame1 = null;
        target.scroll = null;
        target.tvOrderNotes = null;
        target.tvOrderNotesAns = null;
    }
}
