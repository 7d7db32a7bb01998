/*
 * Connects ForgotPasswordActivity's nine annotated view fields to its layout by id, and clears
 * them on unbind. The one-argument constructor uses the activity's decor view as the search root.
 * Each lookup checks that the view exists and has the declared type. unbind clears the target
 * first and throws if it is called a second time.
 */
package com.garleria.deliveryboy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleria.deliveryboy.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private ForgotPasswordActivity target;

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from the layout or the
        // view has a different type. A broken layout therefore fails at bind time.
        target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.img_back_arrow, "field 'imgBackArrow'", ImageView.class);
        target.titleForgotPassword = Utils.findRequiredViewAsType(source, R.id.title_forgotPassword, "field 'titleForgotPassword'", TextView.class);
        target.rlyTop = Utils.findRequiredViewAsType(source, R.id.rly_top, "field 'rlyTop'", RelativeLayout.class);
        target.layoutLogo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'layoutLogo'", RelativeLayout.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_Email, "field 'tvEmail'", TextView.class);
        target.imgEmail = Utils.findRequiredViewAsType(source, R.id.img_email, "field 'imgEmail'", ImageView.class);
        target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", EditText.class);
        target.imgEmailClose = Utils.findRequiredViewAsType(source, R.id.img_email_close, "field 'imgEmailClose'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // The guard makes unbind single-use: the first call nulls target, so a repeat throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to its views once unbound.
        target.imgBackArrow = null;
        target.titleForgotPassword = null;
        target.rlyTop = null;
        target.layoutLogo = null;
        target.tvEmail = null;
        target.imgEmail = null;
        target.etEmailId = null;
        target.imgEmailClose = null;
        target.btnSubmit = null;
    }
}
