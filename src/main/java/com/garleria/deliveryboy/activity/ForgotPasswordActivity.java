/*
 * Requests a password reset for an email address. On submit, the field is checked for emptiness
 * and then for a valid address via CommonFunctions, and the trimmed email is passed to
 * ApiLibrary's forgetPassword. The answer comes back as a ForgotPasswordEvent on the default
 * EventBus, subscribed from onCreate until onDestroy. Its message is shown, and a status of 200
 * closes the screen. Layout direction follows the session language code.
 */
package com.garleria.deliveryboy.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.eventbus.ForgotPasswordEvent;
import com.garleria.deliveryboy.util.CommonFunctions;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * All nine fields are filled by ButterKnife.bind in onCreate and must not be used before it.
     */
    @BindView(R.id.img_back_arrow)
    ImageView imgBackArrow;
    @BindView(R.id.title_forgotPassword)
    TextView titleForgotPassword;
    @BindView(R.id.rly_top)
    RelativeLayout rlyTop;
    @BindView(R.id.layout_logo)
    RelativeLayout layoutLogo;
    @BindView(R.id.tv_Email)
    TextView tvEmail;
    @BindView(R.id.img_email)
    ImageView imgEmail;
    @BindView(R.id.etEmailId)
    EditText etEmailId;
    @BindView(R.id.img_email_close)
    ImageView imgEmailClose;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        // Registered before any submit can happen, so onEvent can receive the reply; paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Only the language code "ar" gives right-to-left. The version guard skips
        // setLayoutDirection below API 17, where that method does not exist.
        if (!SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        }
        initView();
    }

    /**
     * Only the title, the email hint and the button get text from ConstantClass. The three
     * clickable views all route to onClick.
     */
    private void initView() {
        titleForgotPassword.setText(ConstantClass.forgotpassword);
        etEmailId.setHint(ConstantClass.enter_your_email_id);
        btnSubmit.setText(ConstantClass.submit);
        FontFunctions.getInstance().Sketch_Block(this, titleForgotPassword);
        FontFunctions.getInstance().Lato_Regular(this, tvEmail);
        FontFunctions.getInstance().Sketch(this, btnSubmit);
        FontFunctions.getInstance().Lato_Regular(this, etEmailId);
        imgEmailClose.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        imgBackArrow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Emptiness is tested before format, so a blank field shows the blank-field message rather
        // than the invalid-email one. The address is trimmed before both checks and before it is
        // sent.
        if (view == btnSubmit) {
            if (etEmailId.getText().toString().trim().equals("")) {
                etEmailId.setError(ConstantClass.email_cant_blank);
            } else if (!CommonFunctions.getInstance().isValidEmail(etEmailId.getText().toString().trim())) {
                etEmailId.setError(ConstantClass.enter_valid_email);
            } else {
                String email = etEmailId.getText().toString().trim();
                // No result is read here; the outcome is handled only in onEvent.
                ApiLibrary.getInstance().forgetPassword(this, email);
            }
        } else if (view == imgEmailClose) {
            etEmailId.setText("");
        } else if (view == imgBackArrow) {
            // Closes the screen directly, without the keyboard-hiding step that ChangePassword
            // uses.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops onEvent from being called on an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A status of 200 closes the screen, and any other status leaves the form open. finish only
     * schedules the close, so the toast built right after it still appears in both cases.
     */
    @Subscribe
    public void onEvent(ForgotPasswordEvent event) {
        if (event.getBody().getStatus() == 200) {
            finish();
        }
        Toast.makeText(ForgotPasswordActivity.this, event.getBody().getMessage(), Toast.LENGTH_LONG).show();
    }
}
