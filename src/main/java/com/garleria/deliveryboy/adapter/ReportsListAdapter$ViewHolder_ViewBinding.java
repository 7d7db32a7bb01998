/*
 * Fills the seven view fields of a report row holder by id from the row's view: four TextViews,
 * one ImageView and two RelativeLayouts. It clears them again on unbind. The held target is nulled
 * first, so unbind works once and a repeat call throws.
 */
package com.garleria.deliveryboy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class ReportsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportsListAdapter.ViewHolder target;

  public ReportsListAdapter$ViewHolder_ViewBinding(ReportsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id must resolve to a view of the stated class; the quoted field name goes into the
    // failure text so a broken layout points at the field.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tvPaymentType, "field 'tvPaymentType'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvOrderTotal'", TextView.class);
    target.img_payment_type = Utils.findRequiredViewAsType(source, R.id.img_payment_type, "field 'img_payment_type'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", RelativeLayout.class);
    target.rly_btn_support = Utils.findRequiredViewAsType(source, R.id.rly_btn_support, "field 'rly_btn_support'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReportsListAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind reaches this check and throws
    // rather than running again on an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderId = null;
    target.tvOrderName = null;
    target.tvPaymentType = null;
    target.tvOrderTotal = null;
    target.img_payment_type = null;
    target.cardView = null;
    target.rly_btn_support = null;
  }
}
