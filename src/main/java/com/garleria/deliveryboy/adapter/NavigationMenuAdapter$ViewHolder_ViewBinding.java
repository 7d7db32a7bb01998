/*
 * Fills the ViewHolder's fields from its row view in the constructor and nulls them again in
 * unbind. The binding holds on to the target only until unbind runs.
 */
package com.garleria.deliveryboy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

/**
 * ButterKnife binding for a navigation drawer row's icon and name.
 */
public class NavigationMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NavigationMenuAdapter.ViewHolder target;

  public NavigationMenuAdapter$ViewHolder_ViewBinding(NavigationMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the id is absent from the layout or the view
    // has another class, so a layout change fails here rather than later.
    target.imgNavIcon = Utils.findRequiredViewAsType(source, R.id.imgNavIcon, "field 'imgNavIcon'", ImageView.class);
    target.txtNavName = Utils.findRequiredViewAsType(source, R.id.txtNavName, "field 'txtNavName'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNavIcon = null;
    target.txtNavName = null;
  }
}
