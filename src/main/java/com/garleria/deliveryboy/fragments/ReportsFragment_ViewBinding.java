/*
 * Connects ReportsFragment's seven view fields to the views with matching ids in the inflated
 * layout, and later disconnects them. ButterKnife.bind in ReportsFragment creates this object and
 * returns it as the fragment's Unbinder, so unbind() here is what onDestroyView calls.
 */
package com.garleria.deliveryboy.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

/**
 * ButterKnife binding for the reports filters, list and empty-state text.
 */
public class ReportsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind() uses null to detect a repeated call.
   */
  private ReportsFragment target;

  public ReportsFragment_ViewBinding(ReportsFragment target, View source) {
    // Kept so that unbind() knows which fragment's fields to clear.
    this.target = target;

    // Throws if an id is missing from the layout or has a different view type.
    target.rgPaymentType = Utils.findRequiredViewAsType(source, R.id.rgPaymentType, "field 'rgPaymentType'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rbAll, "field 'rbAll'", RadioButton.class);
    target.rbCod = Utils.findRequiredViewAsType(source, R.id.rbCod, "field 'rbCod'", RadioButton.class);
    target.rbOnline = Utils.findRequiredViewAsType(source, R.id.rbOnline, "field 'rbOnline'", RadioButton.class);
    target.txtReportDate = Utils.findRequiredViewAsType(source, R.id.txtReportDate, "field 'txtReportDate'", TextView.class);
    target.lvReports = Utils.findRequiredViewAsType(source, R.id.lvReports, "field 'lvReports'", ListView.class);
    target.txtReportsNoData = Utils.findRequiredViewAsType(source, R.id.txtReportsNoData, "field 'txtReportsNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportsFragment target = this.target;
    // A second unbind() throws; target is cleared first so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets later callbacks, such as the date dialog's null check, see that the
    // view is gone.
    target.rgPaymentType = null;
    target.rbAll = null;
    target.rbCod = null;
    target.rbOnline = null;
    target.txtReportDate = null;
    target.lvReports = null;
    target.txtReportsNoData = null;
  }
}
