/*
 * Lets the user change their password. The screen labels its views with ConstantClass strings and
 * checks the three fields on save. It then passes the old and new passwords, with the key from
 * SessionManager, to ApiLibrary.changePassword. The result arrives as a ChangePasswordEvent on the
 * default EventBus, so the activity is subscribed from onCreate until onDestroy. Clear icons empty
 * their matching field, and the back arrow goes through onBackPressed so the keyboard is hidden
 * before the screen closes.
 */
package com.garleria.deliveryboy.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.eventbus.ChangePasswordEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every clickable view uses this activity as its listener, so the single onClick tells them apart
 * by reference.
 */
public class ChangePassword extends Activity implements View.OnClickListener {


    /**
     * ButterKnife.bind in onCreate fills these fields from the matching layout ids, so no view may
     * be used before that call.
     */
    @BindView(R.id.img_back_arrow)
    ImageView imgBackArrow;
    @BindView(R.id.title_change_password)
    TextView titleChangePassword;
    @BindView(R.id.tv_current_password)
    TextView tvCurrentPassword;
    @BindView(R.id.et_current_password)
    EditText etCurrentPassword;
    @BindView(R.id.img_current_password_close)
    ImageView imgCurrentPasswordClose;
    @BindView(R.id.tv_new_password)
    TextView tvNewPassword;
    @BindView(R.id.etnew_password)
    EditText etnewPassword;
    @BindView(R.id.img_newpassword_close)
    ImageView imgNewpasswordClose;
    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.img_confirm_password_close)
    ImageView imgConfirmPasswordClose;
    @BindView(R.id.btn_save_password)
    Button btnSavePassword;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before initTextListener, which uses them.
        ButterKnife.bind(this);
        // Registering here lets onEvent receive ChangePasswordEvent for as long as the activity
        // lives. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Any language code other than "ar" gives a left-to-right window, and only "ar" flips it
        // to right-to-left. setLayoutDirection exists from API 17, so older devices keep their
        // default direction.
        if (!SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
        initTextListener();
    }

    /**
     * Sets the title, hints and button text from ConstantClass, applies fonts, and wires the five
     * clickable views to onClick. The tv* labels only get a font here, not text.
     */
    private void initTextListener() {
        titleChangePassword.setText(ConstantClass.change_password);
        etCurrentPassword.setHint(ConstantClass.current_password);
        etnewPassword.setHint(ConstantClass.new_password);
        etConfirmPassword.setHint(ConstantClass.confirmpassword);
        btnSavePassword.setText(ConstantClass.save_changes);
        FontFunctions.getInstance().Sketch_Block(this, titleChangePassword);
        FontFunctions.getInstance().Roboto_regular(this, tvCurrentPassword);
        FontFunctions.getInstance().Roboto_regular(this, tvNewPassword);
        FontFunctions.getInstance().Roboto_regular(this, tvConfirmPassword);
        FontFunctions.getInstance().Sketch(this, btnSavePassword);
        FontFunctions.getInstance().Lato_Regular(this, etCurrentPassword);
        FontFunctions.getInstance().Lato_Regular(this, etnewPassword);
        FontFunctions.getInstance().Lato_Regular(this, etConfirmPassword);
        imgCurrentPasswordClose.setOnClickListener(this);
        imgNewpasswordClose.setOnClickListener(this);
        imgConfirmPasswordClose.setOnClickListener(this);
        imgBackArrow.setOnClickListener(this);
        btnSavePassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Fields are checked in order (current, new, confirm), and only the first failure gets an
        // error mark, so one tap shows at most one error. Each value is trimmed first, so "  abc12
        // " counts as 5 characters and fails the 6-character minimum. After trimming, the confirm
        // value must equal the new one.
        if (view == btnSavePassword) {
            if (etCurrentPassword.getText().toString().trim().equals("")) {
                etCurrentPassword.setError(ConstantClass.enter_current_password);
            } else if (etCurrentPassword.getText().toString().trim().length() < 6) {
                etCurrentPassword.setError(ConstantClass.password_length_error);
            } else if (etnewPassword.getText().toString().trim().equals("")) {
                etnewPassword.setError(ConstantClass.enter_new_password);
            } else if (etnewPassword.getText().toString().trim().length() < 6) {
                etnewPassword.setError(ConstantClass.password_length_error);
            } else if (etConfirmPassword.getText().toString().trim().equals("")) {
                etConfirmPassword.setError(ConstantClass.enter_confirm_password);
            } else if (etConfirmPassword.getText().toString().trim().length() < 6) {
                etConfirmPassword.setError(ConstantClass.password_length_error);
            }else if(!etnewPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())){
                etConfirmPassword.setError(ConstantClass.enter_new_confirm_is_same);
            } else {
                // The trimmed values are sent, so spaces typed around a password are not part of
                // it. The confirm value is only used for the check above.
                String oldPassword = etCurrentPassword.getText().toString().trim();
                String newPassword = etnewPassword.getText().toString().trim();
                // No result is read here; the screen reacts to the request only through onEvent.
                ApiLibrary.changePassword(this, SessionManager.getInstance().getDliveryBoykey(), oldPassword, newPassword);
            }
        }else if(view == imgCurrentPasswordClose){
            etCurrentPassword.setText("");
        }else if(view == imgNewpasswordClose){
            etnewPassword.setText("");
        }else if(view == imgConfirmPasswordClose){
            etConfirmPassword.setText("");
        }else if(view == imgBackArrow){
            // Goes through onBackPressed rather than calling finish, so the keyboard is hidden
            // here too.
            onBackPressed();
        }
    }

    /**
     * Handles both the system back key and the back arrow: it hides the soft keyboard, then
     * finishes. getCurrentFocus returns null when no view has focus, and in that case the keyboard
     * step is skipped.
     */
    @Override
    public void onBackPressed() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed activity and could still
        // call onEvent on it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the server message for every result, but closes the screen only when the status equals
     * 200. On any other status the user stays on the form to retry.
     */
    @Subscribe
    public void onEvent(ChangePasswordEvent event) {
        Toast.makeText(ChangePassword.this, event.getBody().getMessage(), Toast.LENGTH_LONG).show();
        if (event.getBody().getStatus().equals(200)) {
            finish();
        }
    }

}
