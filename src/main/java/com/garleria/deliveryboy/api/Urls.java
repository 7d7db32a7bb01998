/*
 * Holds the server root and the relative endpoint templates that ApiInterFace uses; Retrofit fills
 * each {name} placeholder from the matching @Path argument.
 */
package com.garleria.deliveryboy.api;

public class Urls {
    /**
     * Read from the deliveryboy.domain system property when it is set, else the built-in default;
     * it must end with a slash because the API prefix is appended directly.
     */
    public static String Domain = System.getProperty("deliveryboy.domain", "http://203.0.113.10:8117/");

    /**
     * Computed once at class load from Domain, which is initialised first because it is declared
     * above, so a later change to Domain leaves this unchanged.
     */
    static String BASE_URL = Domain + "api/v1/";
    static final String LOGIN = "driver/login";
    static final String LOGOUT = "driver/logout";
    static final String FORGET_PASSWORD = "driver/forgotPassword/{email}";
    static final String CHANGE_PASSWORD = "driver/changePassword/{driver_key}";
    static final String EDIT_PROFILE = "driver/{driver_key}";
    static final String ACCEPT_ORDERS = "order/{order_key}/{op}/{driver_key}";
    static final String DASHBOARD = "driver/dashboard/{driver_key}/{isToday}";
    static final String ORDER_DETAILS = "order/{order_key}";
    static final String REPORTS = "driver/reports/{driver_key}/{payment_type}/{date}";
    static final String DELIVERED_ORDERS = "driver/history/delivered/{driver_key}";
    static final String DECLINED_ORDERS = "driver/history/declined/{driver_key}";
    static final String UPDATE_ORDER_STATUS = "order/{order_key}/{status}";
    static final String DELIVERY_BOY_STATUS = "driver/{driver_key}/status/{status}";
    static final String COMPLETE_ORDER = "order/{order_key}/completed/{driver_key}/{type}";
    static final String CancelReason = "cancel-reason";
    /**
     * Has no trailing slash and is not derived from Domain, so setting the property above does not
     * move it.
     */
    public static String SocketURL = "http://203.0.113.10:8117";
}
