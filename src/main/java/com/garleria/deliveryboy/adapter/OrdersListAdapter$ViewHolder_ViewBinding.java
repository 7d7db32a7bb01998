/*
 * Looks up the five text views of an order row once, when OrdersListAdapter creates a ViewHolder,
 * and clears them when unbind is called.
 */
package com.garleria.deliveryboy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

/**
 * ButterKnife binding for a dashboard order row's text views.
 */
public class OrdersListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException instead of clearing twice.
   */
  private OrdersListAdapter.ViewHolder target;

  public OrdersListAdapter$ViewHolder_ViewBinding(OrdersListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at construction if the id is missing or the view is not a TextView, and
    // the message names the field.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tvBranchName, "field 'tvBranchName'", TextView.class);
    target.tvCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tvCustomerAddress, "field 'tvCustomerAddress'", TextView.class);
    target.tvOrderDateTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDateTime, "field 'tvOrderDateTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    OrdersListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so the binding no longer
    // holds the holder.
    this.target = null;

    target.tvOrderId = null;
    target.tvBranchName = null;
    target.tvCustomerAddress = null;
    target.tvOrderDateTime = null;
    target.tvOrderStatus = null;
  }
}
