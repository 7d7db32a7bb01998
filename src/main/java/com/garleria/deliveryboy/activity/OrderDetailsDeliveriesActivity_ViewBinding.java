/*
 * Connects the order-details delivery screen's widgets to fields of OrderDetailsDeliveriesActivity
 * and releases them later. Each widget is found by resource id beneath one root view and cast to
 * its field's type: a map view, a toolbar, a remote-image view, text labels, layouts, a switch and
 * a button. A binding is live from construction until unbind, which nulls the same fields and can
 * be called once. The target field doubles as the marker of that state. Adding a widget means
 * adding both a lookup and a matching clear.
 */
package com.garleria.deliveryboy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.customviews.CustomMapView;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderDetailsDeliveriesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; null once unbind has run, and that null is the only guard
   * against clearing twice.
   */
  private OrderDetailsDeliveriesActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before this
   * constructor or every lookup fails.
   */
  public OrderDetailsDeliveriesActivity_ViewBinding(OrderDetailsDeliveriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing under source, or the view there is not of the
   * requested class, the library throws IllegalStateException naming the field from the quoted
   * description, and the fields assigned before it stay set.
   */
  public OrderDetailsDeliveriesActivity_ViewBinding(OrderDetailsDeliveriesActivity target,
      View source) {
    this.target = target;

    // The lookup checks the view against CustomMapView exactly as imported, so the layout must
    // declare that class or a subclass of it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", CustomMapView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // SimpleDraweeView comes from Fresco; the layout entry must be that view type for the cast to
    // pass.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'ivProfilePic'", SimpleDraweeView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSpecialInstructions = Utils.findRequiredViewAsType(source, R.id.txt_special_instructions, "field 'txtSpecialInstructions'", TextView.class);
    target.txtOwes = Utils.findRequiredViewAsType(source, R.id.txt_owes, "field 'txtOwes'", TextView.class);
    target.txtOwesValue = Utils.findRequiredViewAsType(source, R.id.txt_owes_value, "field 'txtOwesValue'", TextView.class);
    target.txtFrom = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'txtFrom'", TextView.class);
    target.txtFromAddress = Utils.findRequiredViewAsType(source, R.id.txt_from_address, "field 'txtFromAddress'", TextView.class);
    target.txtTo = Utils.findRequiredViewAsType(source, R.id.txt_to, "field 'txtTo'", TextView.class);
    target.txtToAddress = Utils.findRequiredViewAsType(source, R.id.txt_to_address, "field 'txtToAddress'", TextView.class);
    target.txtCollectionTime = Utils.findRequiredViewAsType(source, R.id.txt_collection_time, "field 'txtCollectionTime'", TextView.class);
    target.txtCollectionTimeValue = Utils.findRequiredViewAsType(source, R.id.txt_collection_time_value, "field 'txtCollectionTimeValue'", TextView.class);
    target.txtDeliveryBy = Utils.findRequiredViewAsType(source, R.id.txt_delivery_by, "field 'txtDeliveryBy'", TextView.class);
    target.txtDeliveryByValue = Utils.findRequiredViewAsType(source, R.id.txt_delivery_by_value, "field 'txtDeliveryByValue'", TextView.class);
    target.txtRecordPayment = Utils.findRequiredViewAsType(source, R.id.txt_record_payment, "field 'txtRecordPayment'", TextView.class);
    // Rows such as this LinearLayout and the RelativeLayout containers are bound as layouts, so
    // the id in the layout file must sit on a container of the stated class, not on its child
    // text.
    target.llyRecordPayment = Utils.findRequiredViewAsType(source, R.id.lly_record_payment, "field 'llyRecordPayment'", LinearLayout.class);
    target.txtMarkAsPickup = Utils.findRequiredViewAsType(source, R.id.txt_mark_as_pickup, "field 'txtMarkAsPickup'", TextView.class);
    // The switch is bound as the AppCompat SwitchCompat, so a framework Switch with the same id
    // would fail the cast.
    target.toggleMarkAsDelivery = Utils.findRequiredViewAsType(source, R.id.toggle_mark_as_delivery, "field 'toggleMarkAsDelivery'", SwitchCompat.class);
    target.llyMarkAsDelivered = Utils.findRequiredViewAsType(source, R.id.lly_mark_as_delivered, "field 'llyMarkAsDelivered'", LinearLayout.class);
    target.txtBtnCallResCust = Utils.findRequiredViewAsType(source, R.id.txt_btn_call_res_cust, "field 'txtBtnCallResCust'", TextView.class);
    target.txt_record_payment_value = Utils.findRequiredViewAsType(source, R.id.txt_record_payment_value, "field 'txt_record_payment_value'", TextView.class);
    target.rlyBtnCallCustomerRestarunt = Utils.findRequiredViewAsType(source, R.id.rly_btn_call_customer_restarunt, "field 'rlyBtnCallCustomerRestarunt'", RelativeLayout.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_OrderId, "field 'txtOrderId'", TextView.class);
    target.imgView_Address = Utils.findRequiredViewAsType(source, R.id.imgView_Address, "field 'imgView_Address'", ImageView.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    target.btn_show_navigation = Utils.findRequiredViewAsType(source, R.id.btn_show_navigation, "field 'btn_show_navigation'", Button.class);
    target.rlyBtnReturnOrder = Utils.findRequiredViewAsType(source, R.id.rlyBtnReturnOrder, "field 'rlyBtnReturnOrder'", RelativeLayout.class);
    target.txViewReturnOrder = Utils.findRequiredViewAsType(source, R.id.txViewReturnOrder, "field 'txViewReturnOrder'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOrderNotes = Utils.findRequiredViewAsType(source, R.id.tvOrderNotes, "field 'tvOrderNotes'", TextView.class);
    target.tvOrderNotesAns = Utils.findRequiredViewAsType(source, R.id.tvOrderNotesAns, "field 'tvOrderNotesAns'", TextView.class);
    target.llItemDetails = Utils.findRequiredViewAsType(source, R.id.llItemDetails, "field 'llItemDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the method clear this.target first and still reach the activity's
    // fields.
    OrderDetailsDeliveriesActivity target = this.target;
    // A second call ends here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here in the same order, so the activity stops
    // referencing the view tree; reading any of these fields after unbind yields null.
    target.mapView = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivProfilePic = null;
    target.txtName = null;
    target.txtSpecialInstructions = null;
    target.txtOwes = null;
    target.txtOwesValue = null;
    target.txtFrom = null;
    target.txtFromAddress = null;
    target.txtTo = null;
    target.txtToAddress = null;
    target.txtCollectionTime = null;
    target.txtCollectionTimeValue = null;
    target.txtDeliveryBy = null;
    target.txtDeliveryByValue = null;
    target.txtRecordPayment = null;
    target.llyRecordPayment = null;
    target.txtMarkAsPickup = null;
    target.toggleMarkAsDelivery = null;
    target.llyMarkAsDelivered = null;
    target.txtBtnCallResCust = null;
    target.txt_record_payment_value = null;
    target.rlyBtnCallCustomerRestarunt = null;
    target.txtOrderId = null;
    target.imgView_Address = null;
    target.img_arrow = null;
    target.btn_show_navigation = null;
    target.rlyBtnReturnOrder = null;
    target.txViewReturnOrder = null;
    target.txtCity = null;
    target.txtCountry = null;
    target.tvName = null;
    target.tvDetails = null;
    target.tvQuantity = null;
    target.tvPrice = null;
    target.tvOrderNotes = null;
    target.tvOrderNotesAns = null;
    target.llItemDetails = null;
  }
}
