/*
 * Connects a DeliveredOrdersAdapter.ViewHolder to the views inside one delivered-order row. The
 * constructor assigns each annotated holder field from the row's view tree by id. unbind nulls
 * those fields again and may be called only once. An instance is created when the holder's
 * constructor calls ButterKnife.bind on a freshly inflated row.
 */
package com.garleria.deliveryboy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class DeliveredOrdersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveredOrdersAdapter.ViewHolder target;

  /**
   * Each findRequired lookup throws IllegalStateException if the row has no view with that id or
   * the view has the wrong type, and the quoted field text names the field in the message. The
   * layout must therefore supply all seventeen ids, even for fields getView never sets.
   */
  public DeliveredOrdersAdapter$ViewHolder_ViewBinding(DeliveredOrdersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ItemShopName = Utils.findRequiredViewAsType(source, R.id.Item_shop_name, "field 'ItemShopName'", TextView.class);
    target.ItemTotalvalue = Utils.findRequiredViewAsType(source, R.id.Item_totalvalue, "field 'ItemTotalvalue'", TextView.class);
    target.ItemOrderPlacedDate = Utils.findRequiredViewAsType(source, R.id.Item_order_placed_date, "field 'ItemOrderPlacedDate'", TextView.class);
    target.ItemOrderPlacedTime = Utils.findRequiredViewAsType(source, R.id.Item_order_placed_time, "field 'ItemOrderPlacedTime'", TextView.class);
    target.circleImg = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'circleImg'", ImageView.class);
    // dot is typed as a plain View, so no type-checked lookup is needed.
    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
    target.flagImg = Utils.findRequiredViewAsType(source, R.id.flag_img, "field 'flagImg'", ImageView.class);
    target.ItemPickuptxt = Utils.findRequiredViewAsType(source, R.id.Item_pickuptxt, "field 'ItemPickuptxt'", TextView.class);
    target.ItemPickupAddress = Utils.findRequiredViewAsType(source, R.id.Item_pickup_address, "field 'ItemPickupAddress'", TextView.class);
    target.ItemDelivertxt = Utils.findRequiredViewAsType(source, R.id.Item_delivertxt, "field 'ItemDelivertxt'", TextView.class);
    target.ItemDeliverAddress = Utils.findRequiredViewAsType(source, R.id.Item_deliver_address, "field 'ItemDeliverAddress'", TextView.class);
    target.linearParent = Utils.findRequiredViewAsType(source, R.id.linear_parent, "field 'linearParent'", LinearLayout.class);
    target.ItemTimeout = Utils.findRequiredViewAsType(source, R.id.Item_timeout, "field 'ItemTimeout'", TextView.class);
    target.ItemMainLay = Utils.findRequiredViewAsType(source, R.id.Item_Main_lay, "field 'ItemMainLay'", RelativeLayout.class);
    target.ItmLinear = Utils.findRequiredViewAsType(source, R.id.Itm_linear, "field 'ItmLinear'", LinearLayout.class);
    target.ItemOrderidTxt = Utils.findRequiredViewAsType(source, R.id.Item_OrderidTxt, "field 'ItemOrderidTxt'", TextView.class);
    target.ItemOrdervalue = Utils.findRequiredViewAsType(source, R.id.Item_Ordervalue, "field 'ItemOrdervalue'", TextView.class);
  }

  /**
   * target is set to null first, so a repeated unbind throws "Bindings already cleared." instead
   * of running again. Once unbound, the holder's view fields are null.
   */
  @Override
  public void unbind() {
    DeliveredOrdersAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemShopName = null;
    target.ItemTotalvalue = null;
    target.ItemOrderPlacedDate = null;
    target.ItemOrderPlacedTime = null;
    target.circleImg = null;
    target.dot = null;
    target.flagImg = null;
    target.ItemPickuptxt = null;
    target.ItemPickupAddress = null;
    target.ItemDelivertxt = null;
    target.ItemDeliverAddress = null;
    target.linearParent = null;
    target.ItemTimeout = null;
    target.ItemMainLay = null;
    target.ItmLinear = null;
    target.ItemOrderidTxt = null;
    target.ItemOrdervalue = null;
  }
}
