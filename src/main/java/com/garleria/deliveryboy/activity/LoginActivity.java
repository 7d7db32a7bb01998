/*
 * Collects a mobile number and password, checks them locally and sends them to ApiLibrary.login;
 * the answer comes back through a CommonCallback listener rather than the event bus. A status of
 * 200 copies the driver's profile fields from the response into SessionManager, opens the home
 * screen through MyActivity and finishes this screen. The server message is shown as a snackbar
 * for every response that arrives. The window direction follows the stored language code, and all
 * visible labels come from ConstantClass.
 */
package com.garleria.deliveryboy.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.LoginResponse;
import com.garleria.deliveryboy.callback.CommonCallback;
import com.garleria.deliveryboy.eventbus.LoginResponseEvent;
import com.garleria.deliveryboy.util.CommonFunctions;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.MyActivity;
import com.garleria.deliveryboy.util.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.etd_username)
    EditText etd_username;
    @BindView(R.id.tv_Password)
    TextView tvPassword;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvForgotPassword)
    TextView tvForgotPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.img_email_close)
    ImageView imgEmailClose;
    @BindView(R.id.img_password_close)
    ImageView imgPasswordClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Binding has to come before initView, which writes to the bound fields.
        ButterKnife.bind(this);
        // Code "ar" gives a right-to-left layout, and anything else gives left-to-right; this is
        // applied only on API 17 and later.
        if(SessionManager.getInstance().getLanguageCode().equals("ar")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView()
                        .setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView()
                        .setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        initView();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    private void initView() {
        toolbarTitle.setText(ConstantClass.login);
        tvEmail.setText(ConstantClass.email);
        tvPassword.setText(ConstantClass.password);
        tvForgotPassword.setText(ConstantClass.forgotPassword);
        // The username field is hinted as a mobile number, and its text is sent as the username
        // argument of login.
        etd_username.setHint(ConstantClass.mobileNumber);
        etPassword.setHint(ConstantClass.password);
        btnLogin.setText(ConstantClass.login);

        FontFunctions.getInstance().Roboto_regular(LoginActivity.this, toolbarTitle);
        FontFunctions.getInstance().Roboto_regular(LoginActivity.this, tvEmail);
        FontFunctions.getInstance().CFMidnight(LoginActivity.this, tvForgotPassword);
        FontFunctions.getInstance().Sketch(LoginActivity.this, btnLogin);
        FontFunctions.getInstance().Lato_Regular(LoginActivity.this, etd_username);
        FontFunctions.getInstance().Lato_Regular(LoginActivity.this, etPassword);

        // One listener serves four views; onClick tells them apart by reference.
        btnLogin.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        imgEmailClose.setOnClickListener(this);
        imgPasswordClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnLogin) {
            // Checks run in order and stop at the first error: blank username, blank password,
            // then a password shorter than six characters after trimming. For example "  abc12  "
            // trims to five characters and is rejected. The request itself sends the untrimmed
            // text.
            if (etd_username.getText().toString().trim().equals("")) {
                etd_username.setError(ConstantClass.usernamecannotbeblank);
            } else if (etPassword.getText().toString().trim().equals("")) {
                etPassword.setError(ConstantClass.password_cant_blank);
            } else if (etPassword.getText().toString().trim().length() < 6) {
                etPassword.setError(ConstantClass.password_length_error);
            } else {
                // Argument order is password first, then username.
                ApiLibrary.getInstance().login(LoginActivity.this, etPassword.getText().toString(), etd_username.getText().toString(),
                        new CommonCallback.Listener() {
                            @Override
                            public void onSuccess(Object... objects) {
                                // A null result shows nothing; otherwise objects[0] is cast to
                                // LoginResponse.
                                if (objects != null) {
                                    LoginResponse response = (LoginResponse) objects[0];
                                    if (response.getStatus() == 200) {
                                        // Every profile field is copied into the session in one
                                        // call; HomeActivity later reads the name back from there.
                                        LoginResponse.Data data = response.getData();
                                        String deliver_boy_key = data.getDriver_key();
                                        String name = data.getName();
                                        String image = data.getImage();
                                        String company_id = data.getCompany_id();
                                        String address = data.getAddress().getAddress();
                                        String city = data.getAddress().getCity();
                                        String country = data.getAddress().getCountry();
                                        String phone = data.getAddress().getPhone_number();
                                        String email = data.getAddress().getEmail();
                                        String dob = data.getDob();
                                        String gender = data.getGender();
                                        String license_number = data.getLicense_number();
                                        String identity_number = data.getIdentity_number();
                                        String license_expiry_date = data.getLicense_expiry_date();
                                        String vendor_id = data.getVendor_id();
                                        String vendor_key = data.getVendor_key();
                                        SessionManager.getInstance().setDeliveryBoyDetails(deliver_boy_key, name, company_id, address, city, country, phone, email, image, dob, identity_number, license_number, license_expiry_date,
                                                gender, vendor_id, vendor_key);
                                        // Finishing removes the login screen, so Back from the
                                        // home screen does not return here.
                                        MyActivity.getInstance().home(LoginActivity.this);
                                        finish();
                                    }
                                    // Runs for every status, so a rejected login shows the
                                    // server's reason and a successful one shows its message while
                                    // the home screen opens.
                                    CommonFunctions.getInstance().ShowSnackBar(LoginActivity.this, response.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Object... objects) {

                            }
                        });
            }
        } else if (v == tvForgotPassword) {
            MyActivity.getInstance().forgotPassword(LoginActivity.this);
        } else if (v == imgEmailClose) {
            // The two close icons each clear only their own field.
            etd_username.setText("");
        } else if (v == imgPasswordClose) {
            etPassword.setText("");
        }
    }

    @Subscribe
    public void onEvent(final LoginResponseEvent loginResponseEvent) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
