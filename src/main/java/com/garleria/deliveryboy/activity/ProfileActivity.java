/*
 * Runs the delivery person's profile screen: it fills a form from SessionManager, lets the user
 * edit it, and sends it through ApiLibrary.profileUpdate. Two date fields share one Calendar and
 * one OnDateSetListener, and currentDate records which field the open picker belongs to. A photo
 * comes from the camera helper or from a gallery pick copied into the cache, and its path waits in
 * the static imagePath until the next save. The activity is registered on EventBus from onCreate
 * to onDestroy, and onEvent handles UpdateProfileImageEvent. On status 200 it writes the returned
 * profile into SessionManager, clears imagePath, opens home and finishes.
 */
package com.garleria.deliveryboy.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.EditProfileResponse;
import com.garleria.deliveryboy.eventbus.UpdateProfileImageEvent;
import com.garleria.deliveryboy.util.CommonFunctions;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.MyActivity;
import com.garleria.deliveryboy.util.ProfileImage;
import com.garleria.deliveryboy.util.SessionManager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for the change-password link, the edit icon, the save button and both
 * date fields, and onClick tells them apart by reference. The gender radio buttons and the toolbar
 * back arrow have their own listeners.
 */
public class ProfileActivity extends Activity implements View.OnClickListener {
    @BindView(R.id.rly_logo)
    RelativeLayout rlyLogo;
    @BindView(R.id.rly_profile_img)
    RelativeLayout rlyProfileImg;
    @BindView(R.id.textView_change_password)
    TextView textViewChangePassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img_profile)
    SimpleDraweeView imgProfile;
    @BindView(R.id.edtxt_profile_name)
    EditText edtxtProfileName;
    @BindView(R.id.txt_gender)
    TextView txtGender;
    @BindView(R.id.radioBtnMale)
    RadioButton radioBtnMale;
    @BindView(R.id.radioBtnFemle)
    RadioButton radioBtnFemle;
    @BindView(R.id.gendereTypeRadioGroup)
    RadioGroup gendereTypeRadioGroup;
    @BindView(R.id.cardview_vehicleType)
    CardView cardviewVehicleType;
    @BindView(R.id.edtxt_DOB)
    EditText edtxtDOB;
    @BindView(R.id.edtxt_mobile_number)
    EditText edtxtMobileNumber;

    @BindView(R.id.edtxt_email_id)
    EditText edtxtEmailId;
    @BindView(R.id.edt_Address_City)
    EditText edtAddressCity;
    @BindView(R.id.edt_Address_Country)
    EditText edtAddressCountry;
    @BindView(R.id.edt_Address)
    EditText edtAddress;
    @BindView(R.id.lly_scroll)
    LinearLayout llyScroll;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.img_edit)
    ImageView img_edit;
    @BindView(R.id.edt_identity_number)
    EditText edtIdentityNumber;
    @BindView(R.id.edt_license_number)
    EditText edtLicenseNumber;
    @BindView(R.id.edt_license_expiry_date)
    EditText edtLicenseExpiryDate;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Seeds both date pickers and receives every picked date, so it is never reset between them.
     * Picking a date of birth and then opening the license expiry picker shows the date of birth
     * already chosen.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * This is static, so the value outlives a single instance of this screen. It holds the camera
     * helper's return value or the local copy of a gallery pick and is sent with the save request;
     * null is sent as an empty string. A successful save clears it.
     */
    public static String imagePath = "";
    /**
     * Holds 1 while the date-of-birth picker is open and 2 for the license expiry picker, and
     * onClick sets it just before showing the dialog. While it is still 0, a picked date updates
     * the calendar but no field.
     */
    private int currentDate = 0;
    /**
     * Holds the gender code sent on save: "1" for male, "2" for female. It stays "" if the session
     * gender is neither code and no radio button is tapped.
     */
    private String str_gender = "";
    int selectedValueId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        // Registration has to come before any save, or the response event is never delivered to
        // onEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // An Arabic language code in the session mirrors the layout right to left, and any other
        // code forces left to right. setLayoutDirection exists only from API 17, so older devices
        // keep the default direction.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.nav_back_arrow));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iniView();
    }

    /**
     * Labels and hints come from ConstantClass rather than layout resources, so the displayed
     * language follows those values. The custom fonts and listeners are applied next, and setData
     * runs last so the stored values land in fields that are already labelled.
     */
    private void iniView() {
        toolbarTitle.setText(ConstantClass.profile);
        edtxtProfileName.setHint(ConstantClass.username);
        txtGender.setText(ConstantClass.gender);
        radioBtnMale.setText(ConstantClass.male);
        radioBtnFemle.setText(ConstantClass.female);
        edtxtDOB.setHint(ConstantClass.dob);
        edtxtMobileNumber.setHint(ConstantClass.mobile_number);
        edtxtEmailId.setHint(ConstantClass.email_id);
        edtAddress.setHint(ConstantClass.address);
        edtAddressCity.setHint(ConstantClass.city);
        edtAddressCountry.setHint(ConstantClass.country);
        edtIdentityNumber.setHint(ConstantClass.identity_number);
        edtLicenseNumber.setHint(ConstantClass.license_number);
        edtLicenseExpiryDate.setHint(ConstantClass.license_expiry_date);
        textViewChangePassword.setText(ConstantClass.change_password);
        btnSave.setText(ConstantClass.save);

        FontFunctions.getInstance().Sketch_Block(this, toolbarTitle);
        FontFunctions.getInstance().Lato_Regular(this, edtxtProfileName);
        FontFunctions.getInstance().Lato_Regular(this, txtGender);
        FontFunctions.getInstance().Lato_Regular(this, radioBtnMale);
        FontFunctions.getInstance().Lato_Regular(this, radioBtnFemle);
        FontFunctions.getInstance().Lato_Regular(this, edtxtDOB);
        FontFunctions.getInstance().Lato_Regular(this, edtxtMobileNumber);
        FontFunctions.getInstance().Lato_Regular(this, edtxtEmailId);
        FontFunctions.getInstance().Lato_Regular(this, edtAddress);
        FontFunctions.getInstance().Lato_Regular(this, edtAddressCity);
        FontFunctions.getInstance().Lato_Regular(this, edtAddressCountry);
        FontFunctions.getInstance().Lato_Regular(this, edtIdentityNumber);
        FontFunctions.getInstance().Lato_Regular(this, edtLicenseNumber);
        FontFunctions.getInstance().Lato_Regular(this, edtLicenseExpiryDate);
        FontFunctions.getInstance().CFMidnight(this, textViewChangePassword);
        FontFunctions.getInstance().Sketch(this, btnSave);
        textViewChangePassword.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        edtxtDOB.setOnClickListener(this);
        edtLicenseExpiryDate.setOnClickListener(this);
        img_edit.setOnClickListener(this);
        // Each gender button sets both buttons itself and records its code in str_gender, which is
        // the only gender value the save request reads.
        radioBtnMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtnMale.setChecked(true);
                radioBtnFemle.setChecked(false);
                str_gender = "1";

            }
        });
        radioBtnFemle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtnMale.setChecked(false);
                radioBtnFemle.setChecked(true);
                str_gender = "2";
            }
        });
        setData();

    }

    /**
     * Copies the stored profile into the form, including the dates as stored. Only the session
     * gender codes "1" and "2" select a radio button; any other value leaves both unchecked and
     * str_gender unchanged.
     */
    private void setData() {
        edtxtProfileName.setText(SessionManager.getInstance().getDeliveryBoyName());
        edtxtDOB.setText(SessionManager.getInstance().getDOB());
        edtxtMobileNumber.setText(SessionManager.getInstance().getDeliveryBoyMobile());
        edtxtEmailId.setText(SessionManager.getInstance().getDeliveryBoyEmail());
        edtAddress.setText(SessionManager.getInstance().getAddress());
        edtAddressCountry.setText(SessionManager.getInstance().getCountry());
        edtAddressCity.setText(SessionManager.getInstance().getCity());
        edtIdentityNumber.setText(SessionManager.getInstance().getIdentityNumber());
        edtLicenseNumber.setText(SessionManager.getInstance().getLicenseNumber());
        edtLicenseExpiryDate.setText(SessionManager.getInstance().getLicenseExDate());
        if (SessionManager.getInstance().getGender().equals("1")) {
            radioBtnMale.setChecked(true);
            radioBtnFemle.setChecked(false);
            str_gender = "1";
        } else if (SessionManager.getInstance().getGender().equals("2")) {
            radioBtnMale.setChecked(false);
            radioBtnFemle.setChecked(true);
            str_gender = "2";
        }
    }

    @Override
    public void onClick(View v) {
        if (v == textViewChangePassword)
            MyActivity.getInstance().changepassword(this);
        else if (v == img_edit)
            ShowProfilePictureDialog();
        else if (v == btnSave) {
            // Only the name and the mobile number are checked. Each is trimmed first, and the
            // first failure shows an error on its field and returns before any request is made.
            String strprofilename = edtxtProfileName.getText().toString().trim();
            if (strprofilename.equals("")) {
                edtxtProfileName.setError(ConstantClass.profile_name_valid);
                return;
            }
            String strmobileno = edtxtMobileNumber.getText().toString().trim();
            if (strmobileno.equals("")) {
                edtxtMobileNumber.setError(ConstantClass.mobilenumberempty);
                return;
            } else if (!CommonFunctions.isValidPhoneNumber(edtxtMobileNumber.getText().toString().trim())) {
                edtxtMobileNumber.setError(ConstantClass.mobilenumbervalid);
                return;
            }

            // These values are read again without trimming, so a name typed as " Ali " passes the
            // check as "Ali" but is sent with its spaces.
            String profile_name = edtxtProfileName.getText().toString();
            String address_line = edtAddress.getText().toString();
            String address_city = edtAddressCity.getText().toString();
            String address_country = edtAddressCountry.getText().toString();
            String mobile = edtxtMobileNumber.getText().toString();
            String email = edtxtEmailId.getText().toString();
            String dob = edtxtDOB.getText().toString();
            String identity = edtIdentityNumber.getText().toString();
            String license_number = edtLicenseNumber.getText().toString();
            String license_expiry_date = edtLicenseExpiryDate.getText().toString();
            String vendor_key = SessionManager.getInstance().getVendorKey();

            // Nothing local changes here. The session, imagePath and navigation are updated only
            // in onEvent, and only when the response status is 200.
            ApiLibrary.getInstance().profileUpdate(this, SessionManager.getInstance().getDliveryBoykey(), profile_name, address_line, address_city, address_country, mobile, email, dob, str_gender, identity, license_number, license_expiry_date, SessionManager.getInstance().getDeviceType(), imagePath == null ? "" : imagePath, vendor_key);

        } else if (v == edtxtDOB) {
            // Only the date-of-birth picker is capped at the current time, so future dates cannot
            // be picked; the expiry picker has no limit.
            currentDate = 1;
            DatePickerDialog d = new DatePickerDialog(ProfileActivity.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
            d.getDatePicker().setMaxDate(new Date().getTime());
            d.show();
        } else if (v == edtLicenseExpiryDate) {
            currentDate = 2;
            new DatePickerDialog(ProfileActivity.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    /**
     * Writes the chosen day into myCalendar before formatting, because updateLabel reads the
     * calendar rather than the picker's arguments. monthOfYear is zero-based, which is what
     * Calendar.MONTH expects.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (currentDate == 1)
                updateLabel(edtxtDOB);
            else if (currentDate == 2)
                updateLabel(edtLicenseExpiryDate);
        }

    };

    /**
     * The pattern prints the zero-based month one higher, so month index 4 appears as 05.
     * Locale.US keeps the digits ASCII even when the screen runs in Arabic.
     */
    private void updateLabel(EditText edittext) {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edittext.setText(sdf.format(myCalendar.getTime()));
    }


    /**
     * Shows the storage permission prompt each time it opens, then a title-less dialog with
     * camera, gallery and remove buttons. Remove is disabled when the stored profile image is
     * blank.
     */
    private void ShowProfilePictureDialog() {
        CommonFunctions.Permissions.getInstance().ShowPermission(this, CommonFunctions.Permissions.Type.STORAGE);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(R.layout.dialog_profilepicture, null);
        dialog.setContentView(view);

        Button btnTakePhoto = dialog.findViewById(R.id.btn_TakePhoto);
        Button btnAddPhoto = dialog.findViewById(R.id.btn_AddPhoto);
        Button btnRemovePhoto = dialog.findViewById(R.id.btn_RemovePhoto);

        btnTakePhoto.setText(ConstantClass.TakePhoto);
        btnAddPhoto.setText(ConstantClass.AddPhoto);

        if (SessionManager.getInstance().getDeliveryBoyProfileImage().trim().isEmpty())
            btnRemovePhoto.setEnabled(false);

        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // From API 23, if Settings.System.canWrite is false, the permissions are requested
                // under code 2910 and onRequestPermissionsResult opens the camera once the first
                // one is granted. Older versions open the camera directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(ProfileActivity.this)) {
                        requestPermissions(new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                2910);
                    } else {
                        // Whatever the helper returns is kept in imagePath and sent with the next
                        // save.
                        imagePath = new ProfileImage().openCamera(ProfileActivity.this);
                    }
                } else {
                    imagePath = new ProfileImage().openCamera(ProfileActivity.this);
                }
            }
        });

        // Works like the camera button, but under request code 4044. The picked image comes back
        // through onActivityResult rather than as a return value.
        btnAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(ProfileActivity.this)) {
                        requestPermissions(new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE},
                                4044);
                    } else {
                        new ProfileImage().openGallery(ProfileActivity.this);
                    }
                } else {
                    new ProfileImage().openGallery(ProfileActivity.this);
                }
            }

        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A gallery pick is copied into the cache under its own name, so the next save can upload
        // it as a file whatever its Uri scheme.
        if (requestCode == ProfileImage.GALLERY && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The copy is named after the Uri's last path segment, so picking two images with the
            // same segment overwrites the earlier copy.
            File file = new File(getCacheDir(), data.getData().getLastPathSegment());
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1. Try-with-resources closes both
                // streams. If an IOException occurs, imagePath keeps its previous value and the
                // failure is only printed.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                imagePath = file.getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the server message as a toast whatever the status. Only status 200 updates the
     * session, and it then leaves this screen for home.
     */
    @Subscribe
    public void onEvent(UpdateProfileImageEvent event) {
        if (event.getBody().getStatus() == 200) {
            EditProfileResponse.Data data = event.getBody().getData();
            String driver_key = data.getDriver_key();
            String Name = data.getName();
            String mobile = data.getAddress().getPhone_number();
            String emailid = data.getAddress().getEmail();
            String city = data.getAddress().getCity();
            String address = data.getAddress().getAddress();
            String companyid = data.getCompany_id();
            String country = data.getAddress().getCountry();
            String Imagepath = data.getImage();
            String dob = data.getDob();
            String gender = data.getGender();
            String identity = data.getIdentity_number();
            String license_number = data.getLicense_number();
            String license_date = data.getLicense_expiry_date();
            String vendor_id = data.getVendor_id();
            String vendor_key = data.getVendor_key();

            // The arguments are positional Strings, so their order must match
            // setDeliveryBoyDetails exactly; a swap would silently store a value under the wrong
            // key.
            SessionManager.getInstance().setDeliveryBoyDetails(driver_key, Name, companyid, address, city, country, mobile, emailid, Imagepath, dob, identity, license_number, license_date, gender, vendor_id, vendor_key);
            // Clearing the path stops the same picture from being sent again with a later save.
            imagePath = "";
            MyActivity.getInstance().home(ProfileActivity.this);
            finish();
        }
        Toast.makeText(this, event.getBody().getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the first permission of each request decides the outcome. 4044 resumes the gallery and
     * 2910 the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // The storage request raised when the photo dialog opens only logs the outcome; it
            // does not open the camera or the gallery.
            case CommonFunctions.Permissions.STORAGE_REQUEST_CODE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                } else {
                    Log.e("Permission", "Denied");
                }
                break;
            case 4044:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                    new ProfileImage().openGallery(this);
                } else {
                    Log.e("Permission", "Denied");
                }
                break;
            case 2910:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                    imagePath = new ProfileImage().openCamera(this);
                } else {
                    Log.e("Permission", "Denied");
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and could still
        // call onEvent on it.
        EventBus.getDefault().unregister(this);
    }

}
