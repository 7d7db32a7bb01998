/*
 * Binds DeliveredOrdersFragment's list view and no-data text view by id, failing with the field
 * description if either is missing or of another type. unbind nulls both fields and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.garleria.deliveryboy.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class DeliveredOrdersFragment_ViewBinding implements Unbinder {
  private DeliveredOrdersFragment target;

  public DeliveredOrdersFragment_ViewBinding(DeliveredOrdersFragment target, View source) {
    this.target = target;

    target.lvDeliveredOrders = Utils.findRequiredViewAsType(source, R.id.lvDeliveredOrders, "field 'lvDeliveredOrders'", ListView.class);
    target.txtViewNoData = Utils.findRequiredViewAsType(source, R.id.txtViewNoData, "field 'txtViewNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveredOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDeliveredOrders = null;
    target.txtViewNoData = null;
  }
}
