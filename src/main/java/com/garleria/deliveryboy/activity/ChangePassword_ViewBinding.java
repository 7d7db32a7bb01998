/*
 * Connects ChangePassword's annotated view fields to the views in its layout, and later clears
 * them. The one-argument constructor searches the activity's decor view. The two-argument one
 * searches any given root and assigns each field by id, checking that the view exists and has the
 * expected type. unbind nulls the same twelve fields and refuses to run twice.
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

public class ChangePassword_ViewBinding implements Unbinder {
    /**
     * Set while the bindings are live; unbind sets it to null to mark them cleared.
     */
    private ChangePassword target;

    public ChangePassword_ViewBinding(ChangePassword target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePassword_ViewBinding(ChangePassword target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted field name goes into that error. A layout change therefore fails here at bind
        // time, not later as a null field.
        target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.img_back_arrow, "field 'imgBackArrow'", ImageView.class);
        target.titleChangePassword = Utils.findRequiredViewAsType(source, R.id.title_change_password, "field 'titleChangePassword'", TextView.class);
        target.tvCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tv_current_password, "field 'tvCurrentPassword'", TextView.class);
        target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", EditText.class);
        target.imgCurrentPasswordClose = Utils.findRequiredViewAsType(source, R.id.img_current_password_close, "field 'imgCurrentPasswordClose'", ImageView.class);
        target.tvNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_new_password, "field 'tvNewPassword'", TextView.class);
        target.etnewPassword = Utils.findRequiredViewAsType(source, R.id.etnew_password, "field 'etnewPassword'", EditText.class);
        target.imgNewpasswordClose = Utils.findRequiredViewAsType(source, R.id.img_newpassword_close, "field 'imgNewpasswordClose'", ImageView.class);
        target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tvConfirmPassword'", TextView.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        target.imgConfirmPasswordClose = Utils.findRequiredViewAsType(source, R.id.img_confirm_password_close, "field 'imgConfirmPasswordClose'", ImageView.class);
        target.btnSavePassword = Utils.findRequiredViewAsType(source, R.id.btn_save_password, "field 'btnSavePassword'", Button.class);
    }

    @Override
    public void unbind() {
        ChangePassword target = this.target;
        // target is cleared before the fields, so a second unbind sees null and throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views once it is unbound.
        target.imgBackArrow = null;
        target.titleChangePassword = null;
        target.tvCurrentPassword = null;
        target.etCurrentPassword = null;
        target.imgCurrentPasswordClose = null;
        target.tvNewPassword = null;
        target.etnewPassword = null;
        target.imgNewpasswordClose = null;
        target.tvConfirmPassword = null;
        target.etConfirmPassword = null;
        target.imgConfirmPasswordClose = null;
        target.btnSavePassword = null;
    }
}
