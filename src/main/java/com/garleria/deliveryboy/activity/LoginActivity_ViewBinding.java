/*
 * Binds the login screen's widgets to fields of LoginActivity by looking each one up by resource
 * id under a root view, and clears those fields again on unbind. The constructor fills all nine
 * fields in one pass. Unbind nulls the same nine and may run only once, because the held target
 * reference is what marks the bindings as live.
 */
package com.garleria.deliveryboy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private LoginActivity target;

  /**
   * Searches the activity's whole window, so its content view must already be set or the required
   * lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.etd_username = Utils.findRequiredViewAsType(source, R.id.etd_username, "field 'etd_username'", EditText.class);
    target.imgEmailClose = Utils.findRequiredViewAsType(source, R.id.img_email_close, "field 'imgEmailClose'", ImageView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_Password, "field 'tvPassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.imgPasswordClose = Utils.findRequiredViewAsType(source, R.id.img_password_close, "field 'imgPasswordClose'", ImageView.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbind.
    target.toolbarTitle = null;
    target.tvEmail = null;
    target.etd_username = null;
    target.imgEmailClose = null;
    target.tvPassword = null;
    target.etPassword = null;
    target.imgPasswordClose = null;
    target.tvForgotPassword = null;
    target.btnLogin = null;
  }
}
