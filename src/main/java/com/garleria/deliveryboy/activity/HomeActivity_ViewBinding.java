/*
 * Looks up the nine views that HomeActivity marks with @BindView and assigns them to its fields,
 * then clears them again on unbind. Each lookup uses Utils.findRequiredViewAsType under a root
 * view, which throws an exception naming the field if the id is missing or the view has the wrong
 * type. The binding holds the activity in target until unbind, which nulls every field and refuses
 * a second call.
 */
package com.garleria.deliveryboy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.navigation.NavigationView;
import com.kyleduo.switchbutton.SwitchButton;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Uses the window's decor view as root, so the content layout must already be set; HomeActivity
   * calls setContentView before ButterKnife.bind for this reason.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view cannot be found or cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivProfilepicture = Utils.findRequiredViewAsType(source, R.id.iv_profilepicture, "field 'ivProfilepicture'", SimpleDraweeView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivEditProfilt = Utils.findRequiredViewAsType(source, R.id.iv_EditProfilt, "field 'ivEditProfilt'", ImageView.class);
    target.lvNavigationDrawer = Utils.findRequiredViewAsType(source, R.id.lvNavigationDrawer, "field 'lvNavigationDrawer'", ListView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.sbTextState = Utils.findRequiredViewAsType(source, R.id.sb_text_state, "field 'sbTextState'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivProfilepicture = null;
    target.tvUsername = null;
    target.ivEditProfilt = null;
    target.lvNavigationDrawer = null;
    target.navView = null;
    target.drawerLayout = null;
    target.toolbarTitle = null;
    target.sbTextState = null;
  }
}
