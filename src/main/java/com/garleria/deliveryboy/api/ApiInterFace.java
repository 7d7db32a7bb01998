/*
 * Declares the Retrofit HTTP calls the delivery app makes: login and logout, password and profile
 * changes, the dashboard, driver status, accepting, viewing, updating, completing and cancelling
 * orders, order history, reports and cancel reasons. Each method returns an unexecuted Call whose
 * relative path comes from Urls, with every {name} segment filled from the @Path argument of the
 * same name. Form calls send @Field values url-encoded in the body, and multipart calls send each
 * @Part as its own part. Most calls name the driver by a driver_key string.
 */
package com.garleria.deliveryboy.api;

import com.garleria.deliveryboy.apimodel.CancelReasonResponse;
import com.garleria.deliveryboy.apimodel.ChangePasswordResponse;
import com.garleria.deliveryboy.apimodel.CompleteOrderResponse;
import com.garleria.deliveryboy.apimodel.DashBoardsResponse;
import com.garleria.deliveryboy.apimodel.DeclinedOrdersListResponse;
import com.garleria.deliveryboy.apimodel.DeliveredOrdersResponse;
import com.garleria.deliveryboy.apimodel.DeliveryBoyStatusResponse;
import com.garleria.deliveryboy.apimodel.EditProfileResponse;
import com.garleria.deliveryboy.apimodel.ForgotPasswordResponse;
import com.garleria.deliveryboy.apimodel.LoginResponse;
import com.garleria.deliveryboy.apimodel.LogoutResponse;
import com.garleria.deliveryboy.apimodel.OrderAcceptedResponse;
import com.garleria.deliveryboy.apimodel.OrderDetailsResponse;
import com.garleria.deliveryboy.apimodel.OrderStatusResponse;
import com.garleria.deliveryboy.apimodel.ReportsResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiInterFace {

    /**
     * Credentials and the device token and type all travel as form fields in one url-encoded body.
     */
    @FormUrlEncoded
    @POST(Urls.LOGIN)
    Call<LoginResponse> login(@Field("username") String username, @Field("password") String password, @Field("device_token") String device_token, @Field("device_type") String device_type);

    @FormUrlEncoded
    @POST(Urls.LOGOUT)
    Call<LogoutResponse> logout(@Field("driver_key") String driver_key);

    /**
     * The email goes into the URL path rather than the body, so Retrofit escapes it as a path
     * segment.
     */
    @POST(Urls.FORGET_PASSWORD)
    Call<ForgotPasswordResponse> forgetPassword(@Path("email") String email);

    /**
     * Mixes the two styles: the driver key fills the URL template while the old and new passwords
     * go into the form body.
     */
    @FormUrlEncoded
    @POST(Urls.CHANGE_PASSWORD)
    Call<ChangePasswordResponse> changePassword(@Path("driver_key") String driver_key, @Field("password") String password, @Field("new_password") String new_password);


    /**
     * Each profile field is its own RequestBody part, named after its server field. The last part
     * has no name here, so the caller must build it as a MultipartBody.Part that carries its own
     * name and content.
     */
    @Multipart
    @PUT(Urls.EDIT_PROFILE)
    Call<EditProfileResponse> getUpdateProfile(@Path("driver_key") String driver_key,
                                               @Part("name") RequestBody name,
                                               @Part("address") RequestBody address,
                                               @Part("city") RequestBody city,
                                               @Part("country") RequestBody country,
                                               @Part("phone_number") RequestBody phone_number,
                                               @Part("email") RequestBody email,
                                               @Part("dob") RequestBody dob,
                                               @Part("gender") RequestBody gender,
                                               @Part("identity_number") RequestBody identity_number,
                                               @Part("license_number") RequestBody license_number,
                                               @Part("license_expiry_date") RequestBody license_expiry_date,
                                               @Part("device_type") RequestBody device_type,
                                               @Part("vendor_key") RequestBody vendor_key,
                                               @Part MultipartBody.Part file);

    /**
     * isToday is a Boolean placed in the path, so it becomes the text true or false; Retrofit
     * rejects a null path value, so null cannot stand for "no filter".
     */
    @GET(Urls.DASHBOARD)
    Call<DashBoardsResponse> getDashboard(@Path("driver_key") String driver_key, @Path("isToday") Boolean isToday);

    @PUT(Urls.DELIVERY_BOY_STATUS)
    Call<DeliveryBoyStatusResponse> updateStatus(@Path("driver_key") String driver_key, @Path("status") String status);

    /**
     * op carries the accept-or-decline choice as a path segment; the parameters are listed in a
     * different order than the template's segments, which is harmless because Retrofit matches
     * them by name.
     */
    @PUT(Urls.ACCEPT_ORDERS)
    Call<OrderAcceptedResponse> acceptOrder(@Path("order_key") String order_key, @Path("driver_key") String driver_key, @Path("op") String accept_or_decline);

    @GET(Urls.ORDER_DETAILS)
    Call<OrderDetailsResponse> orderDetails(@Path("order_key") String order_key);

    @GET(Urls.DELIVERED_ORDERS)
    Call<DeliveredOrdersResponse> deliveredOrders(@Path("driver_key") String driver_key);

    @GET(Urls.DECLINED_ORDERS)
    Call<DeclinedOrdersListResponse> declinedOrdersList(@Path("driver_key") String driver_key);

    /**
     * Both the order key and the new status are path segments, so the request has no body.
     */
    @PUT(Urls.UPDATE_ORDER_STATUS)
    Call<OrderStatusResponse> updateOrderStatus(@Path("order_key") String order_key, @Path("status") String status);

    /**
     * completeOrder and cancelOrder share one endpoint and signature; only the type segment tells
     * the server which outcome the request reports.
     */
    @Multipart
    @PUT(Urls.COMPLETE_ORDER)
    Call<CompleteOrderResponse> completeOrder(@Path("order_key") String order_key, @Path("driver_key") String driver_key, @Path("type") String order_cancelled_or_completed, @Part MultipartBody.Part file);

    @Multipart
    @PUT(Urls.COMPLETE_ORDER)
    Call<CompleteOrderResponse> cancelOrder(@Path("order_key") String order_key, @Path("driver_key") String driver_key, @Path("type") String order_cancelled_or_completed, @Part MultipartBody.Part file);

    /**
     * The payment type and date are path segments, so both must be non-null and are sent as plain
     * text in the URL.
     */
    @GET(Urls.REPORTS)
    Call<ReportsResponse> getReports(@Path("driver_key") String driver_key, @Path("payment_type") String payment_type, @Path("date") String date);

    /**
     * The only call without arguments; it always requests the same fixed path.
     */
    @GET(Urls.CancelReason)
    Call<CancelReasonResponse> CancelReason();

}
