/*
 * Stores settings and the logged-in delivery account as strings in two private SharedPreferences
 * files. Every access goes through MyApplication.context, so MyApplication.onCreate must run
 * first. The "common" file holds settings sent with requests: key, language, device type, device
 * token and currency. The other file holds profile fields, status, auth and language code. Each
 * getter returns "" when its key is absent. Each setter uses apply, so the in-memory value changes
 * at once and the disk write happens later. Logout clears only the profile file.
 */
package com.garleria.deliveryboy.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    /**
     * Created eagerly and never replaced, so every caller shares this object. It holds no fields
     * of its own, so all state lives in the preference files.
     */
    private static SessionManager ourInstance = new SessionManager();
    /**
     * The key strings below are the names stored on disk. Changing one makes values saved earlier
     * unreachable.
     */
    private static final String AUTH = "AUTHENTICATION";
    private static final String KEY = "KEY";
    private static final String LANGUAGE = "language";
    private static final String DEVICE_TYPE = "deviceType";
    private static final String DEVICE_TOKEN = "deviceToken";
    private static final String CURRENCY = "currency";

    private static final String DELIVERY_BOY_KEY = "deliveryboy_key";
    private static final String DELIVERY_BOY_NAME = "delivery_boy_name";
    private static final String DELIVERY_BOY_EMAIL = "delivery_boy_email";
    private static final String DOB = "dob";
    private static final String GENDER = "gender";
    private static final String IDENTITY_NUMBER = "identity_number";
    private static final String LICENSE_NUMBER = "license_number";
    private static final String LICENSE_EX_DATE = "license_expiry_date";
    private static final String DELIVERYBOY_ADDRESS = "deliveryBoyAddress";
    private static final String COUNTRY = "country";
    private static final String CITY = "city";
    private static final String COMPANY_ID = "companyID";
    private static final String VENDOR_ID = "vendor_id";
    private static final String VENDOR_KEY = "vendor_key";
    private static final String DELIVERY_BOY_STATUS = "deliveryBoyStatus";
    private static final String DELIVERY_BOY_PROFILE_IMAGE = "profile_image";
    private static final String DELIVERY_BOY_MOBILE = "mobile_number";
    private static final String VEHICLE_TYPE = "vehicle_type";
    private static final String VEHICLE_NUMBER = "vehicle_number";
    private static final String MEMBER_SINCE = "member_since";
    private static final String TOTAL_DELIVERIES = "total_deliveries";
    private static final String LANGUAGE_CODE = "Language_code";
    private static final String TEMPPIC = "temp_pic";


    /**
     * These two names choose the two preference files. The first is cleared by Logout and the
     * second is never cleared here. Changing either value abandons the data already stored under
     * the old name.
     */
    private static String HB_DELIVERY_BOY_PREFS = "HungryBunnyDeliveryBoyPrefs";
    private static String HB_DELIVERY_BOY_PREFSCOMMON = "HungruBunnyDeliveryBoyPrefsCommon";

    public static SessionManager getInstance() {
        return ourInstance;
    }

    /**
     * getKey through getCurrency use the common file, so their values survive Logout.
     */
    public String getKey() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public void setKey(String Key) {
        MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, Context.MODE_PRIVATE).edit().putString(KEY, Key).apply();
    }

    public String getLanguage() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, Context.MODE_PRIVATE).getString(LANGUAGE, "");
    }

    public void setLanguage(String Language) {
        MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, Context.MODE_PRIVATE).edit().putString(LANGUAGE, Language).apply();
    }

    public String getDeviceType() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, Context.MODE_PRIVATE).getString(DEVICE_TYPE, "");
    }

    public void setDeviceType(String DeviceType) {
        MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, Context.MODE_PRIVATE).edit().putString(DEVICE_TYPE, DeviceType).apply();
    }

    /**
     * Written by the OneSignal ids callback in MyApplication, which passes the OneSignal user id.
     */
    public void setDeviceToken(String deviceToken) {
        MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, Context.MODE_PRIVATE).edit().putString(DEVICE_TOKEN, deviceToken).apply();
    }

    public String getDeviceToken() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, Context.MODE_PRIVATE).getString(DEVICE_TOKEN, "");
    }

    public void setCurrency(String currency) {
        MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, Context.MODE_PRIVATE).edit().putString(CURRENCY, currency).apply();
    }

    public String getCurrency() {

        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFSCOMMON, Context.MODE_PRIVATE).getString(CURRENCY, "");
    }


    /**
     * From here on, the getters read the profile file. Their values are written by
     * setDeliveryBoyDetails or the other profile setters, and become "" again after Logout.
     */
    public String getDliveryBoykey() {

        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(DELIVERY_BOY_KEY, "");
    }

    public String getDeliveryBoyName() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(DELIVERY_BOY_NAME, "");
    }

    public String getDeliveryBoyEmail() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(DELIVERY_BOY_EMAIL, "");
    }

    public String getTempPic() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(TEMPPIC, "");
    }
    public void setTempPic(String tempPic) {
        // Null is stored as "", so a later read gives "" whether the caller passed null or nothing
        // was ever saved.
        MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).edit().putString(TEMPPIC, tempPic == null ? "" : tempPic).apply();
    }


    public void setDeliveryBoyProfileImage(String profileImage) {
        MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).edit().putString(DELIVERY_BOY_PROFILE_IMAGE, profileImage == null ? "" : profileImage).apply();
    }

    public String getDeliveryBoyProfileImage() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(DELIVERY_BOY_PROFILE_IMAGE, "");
    }

    public String getDeliveryBoyMobile() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(DELIVERY_BOY_MOBILE, "");
    }

    public String getVehicleType() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(VEHICLE_TYPE, "");
    }

    public String getVehicleNumber() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(VEHICLE_NUMBER, "");
    }


    /**
     * Both this getter and getTotalDeliveries return strings, even where the value looks numeric.
     * Callers must parse them and handle "".
     */
    public String getMemberSince() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(MEMBER_SINCE, "");
    }


    public String getTotalDeliveries() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(TOTAL_DELIVERIES, "");
    }

    /**
     * Clears every key in the profile file. That includes AUTH, LANGUAGE_CODE and the
     * "AppDirection" int, as well as the profile fields. After Logout, getLanguageCode returns ""
     * until something sets it again; MyApplication.onCreate does this with "en" on the next
     * launch. The common file is untouched, so the device token and currency remain.
     */
    public void Logout() {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.apply();
    }


    /**
     * All 16 parameters are Strings, so passing them in the wrong order still compiles and stores
     * values under the wrong keys. Callers must follow the parameter list exactly. Each value is
     * written with its own edit and apply. Every value is visible to reads as soon as its line
     * runs, while the disk writes are queued one after another.
     */
    public void setDeliveryBoyDetails(String deliveryBoyKey, String deliveryBoyName, String companyId, String address, String city, String country, String deliveryBoyMobile, String deliveryBoyEmail, String profileImage, String dob, String identityNumber, String licenseNumber, String licenseExDate, String gender, String vendorId, String vendorKey) {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE);
        pref.edit().putString(DELIVERY_BOY_KEY, deliveryBoyKey).apply();
        pref.edit().putString(DELIVERY_BOY_NAME, deliveryBoyName).apply();
        pref.edit().putString(DELIVERY_BOY_EMAIL, deliveryBoyEmail).apply();
        pref.edit().putString(DELIVERY_BOY_PROFILE_IMAGE, profileImage).apply();
        pref.edit().putString(DELIVERY_BOY_MOBILE, deliveryBoyMobile).apply();
        pref.edit().putString(COUNTRY, country).apply();
        pref.edit().putString(COMPANY_ID, companyId).apply();
        pref.edit().putString(DELIVERYBOY_ADDRESS, address).apply();
        pref.edit().putString(CITY, city).apply();
        pref.edit().putString(DOB, dob).apply();
        pref.edit().putString(GENDER, gender).apply();
        pref.edit().putString(IDENTITY_NUMBER, identityNumber).apply();
        pref.edit().putString(LICENSE_NUMBER, licenseNumber).apply();
        pref.edit().putString(LICENSE_EX_DATE, licenseExDate).apply();
        pref.edit().putString(VENDOR_ID, vendorId).apply();
        pref.edit().putString(VENDOR_KEY, vendorKey).apply();
    }

    public String getVendorId() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(VENDOR_ID, "");
    }

    public String getVendorKey() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(VENDOR_KEY, "");
    }

    /**
     * The status is saved here and read back by getStatus. It is kept in the profile file, so
     * Logout resets it to "".
     */
    public void setDeliveryBoyStatus(String status) {
        MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).edit().putString(DELIVERY_BOY_STATUS, status).apply();
    }

    public String getStatus() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(DELIVERY_BOY_STATUS, "");
    }

    public String getDOB() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(DOB, "");
    }

    public String getGender() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(GENDER, "");
    }

    public String getIdentityNumber() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(IDENTITY_NUMBER, "");
    }

    public String getLicenseNumber() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(LICENSE_NUMBER, "");
    }

    public String getLicenseExDate() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(LICENSE_EX_DATE, "");
    }

    public String getAddress() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(DELIVERYBOY_ADDRESS, "");
    }

    public String getCountry() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(COUNTRY, "");
    }

    public String getCity() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(CITY, "");
    }

    public String getLanguageCode() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(LANGUAGE_CODE, "");
    }

    public String getCompanyId() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(COMPANY_ID, "");
    }

    //language code

    public void setLanguageCode(String isLangArabic) {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE);
        // Null becomes "". After this apply, the in-memory preferences already hold the new code,
        // which the read-back below relies on.
        pref.edit().putString(LANGUAGE_CODE, isLangArabic == null ? "" : isLangArabic).apply();
        // LTR is written first as the default, then replaced if the code is exactly "ar". For
        // example, "ar" ends with AppDirection = RTL.getValue(), while "en", "" or "AR" end with
        // LTR.getValue().
        pref.edit().putInt("AppDirection", CommonFunctions.AppDirection.LTR.getValue()).apply();
        if (getInstance().getLanguageCode().equals("ar")) {
            pref.edit().putInt("AppDirection", CommonFunctions.AppDirection.RTL.getValue()).apply();
        }
    }

    //AuthKey

    public void setAuth(String auth) {
        // Kept in the profile file, so Logout removes it and getAuth then returns "".
        MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).edit().putString(AUTH, auth).apply();
    }

    public String getAuth() {
        return MyApplication.context.getSharedPreferences(HB_DELIVERY_BOY_PREFS, Context.MODE_PRIVATE).getString(AUTH, "");
    }

}
