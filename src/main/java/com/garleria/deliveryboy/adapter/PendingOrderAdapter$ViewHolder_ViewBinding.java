/*
 * Binds the seven TextView fields of a pending-order row holder to the views with matching ids in
 * a row's view, and later releases them. The constructor fills every field in one pass, and unbind
 * clears both the fields and the held target, so a holder can be released only once.
 */
package com.garleria.deliveryboy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class PendingOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PendingOrderAdapter.ViewHolder target;

  public PendingOrderAdapter$ViewHolder_ViewBinding(PendingOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to resolve under source to a TextView; the quoted field name is
    // passed along so a failed lookup can name the field it was filling.
    target.tvFromTitle = Utils.findRequiredViewAsType(source, R.id.tvFromTitle, "field 'tvFromTitle'", TextView.class);
    target.tvFromAddress = Utils.findRequiredViewAsType(source, R.id.tvFromAddress, "field 'tvFromAddress'", TextView.class);
    target.tvToTitle = Utils.findRequiredViewAsType(source, R.id.tvToTitle, "field 'tvToTitle'", TextView.class);
    target.tvToAddress = Utils.findRequiredViewAsType(source, R.id.tvToAddress, "field 'tvToAddress'", TextView.class);
    target.tvReceivedTitle = Utils.findRequiredViewAsType(source, R.id.tvReceivedTitle, "field 'tvReceivedTitle'", TextView.class);
    target.tvReceivedTime = Utils.findRequiredViewAsType(source, R.id.tvReceivedTime, "field 'tvReceivedTime'", TextView.class);
    target.tvremainingTime = Utils.findRequiredViewAsType(source, R.id.tvremainingTime, "field 'tvremainingTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PendingOrderAdapter.ViewHolder target = this.target;
    // Reading and nulling target before touching the fields makes unbind one-shot: a second call
    // sees null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFromTitle = null;
    target.tvFromAddress = null;
    target.tvToTitle = null;
    target.tvToAddress = null;
    target.tvReceivedTitle = null;
    target.tvReceivedTime = null;
    target.tvremainingTime = null;
  }
}
