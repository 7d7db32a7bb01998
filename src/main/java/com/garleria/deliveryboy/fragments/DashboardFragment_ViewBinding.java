/*
 * Binds DashboardFragment's four view fields. The constructor looks up each one by id in the
 * inflated layout and casts it to its declared type, failing with the given field description when
 * a view is absent. ButterKnife.bind in the fragment creates this binder, and unbind nulls the
 * fields and drops the target.
 */
package com.garleria.deliveryboy.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    this.target = target;

    target.txt_noDataFound = Utils.findRequiredViewAsType(source, R.id.txt_noDataFound, "field 'txt_noDataFound'", TextView.class);
    target.lvOrders = Utils.findRequiredViewAsType(source, R.id.lvOrders, "field 'lvOrders'", ListView.class);
    target.tvDeliveries = Utils.findRequiredViewAsType(source, R.id.tvDeliveries, "field 'tvDeliveries'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind fail at the check above instead of running
    // again.
    this.target = null;

    target.txt_noDataFound = null;
    target.lvOrders = null;
    target.tvDeliveries = null;
    target.llTitle = null;
  }
}
