/*
 * Wraps each server request of the delivery app in a method that shows a shared progress dialog,
 * builds the Retrofit service from ApiConfiguration and enqueues the call so it runs in the
 * background. Results come back in one of two ways. login hands the body to the CommonCallback
 * listener it was given, while every other method posts a typed event on the default EventBus for
 * whichever screen has subscribed. HTTP error replies pass their error body text to
 * MyApplication.displayError, and transport failures are split into the no-connectivity case and a
 * generic error. The state the methods share is the progress dialog singleton and, through login,
 * the auth value stored in SessionManager.
 */
package com.garleria.deliveryboy.api;

import android.content.Context;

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
import com.garleria.deliveryboy.callback.CommonCallback;
import com.garleria.deliveryboy.eventbus.AcceptOrderEvent;
import com.garleria.deliveryboy.eventbus.CancelReasonEvent;
import com.garleria.deliveryboy.eventbus.ChangePasswordEvent;
import com.garleria.deliveryboy.eventbus.CompleteOrderResponseEvent;
import com.garleria.deliveryboy.eventbus.DashBoardEvent;
import com.garleria.deliveryboy.eventbus.DeclinedOrdersListEvent;
import com.garleria.deliveryboy.eventbus.DeliveredOrdersEvent;
import com.garleria.deliveryboy.eventbus.ForgotPasswordEvent;
import com.garleria.deliveryboy.eventbus.LogoutResponseEvent;
import com.garleria.deliveryboy.eventbus.OrderDetailsEvent;
import com.garleria.deliveryboy.eventbus.OrderStatusUpdateEvent;
import com.garleria.deliveryboy.eventbus.ReportsEvent;
import com.garleria.deliveryboy.eventbus.StatusEvent;
import com.garleria.deliveryboy.eventbus.UpdateProfileImageEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.CustomProgressDialog;
import com.garleria.deliveryboy.util.MyApplication;
import com.garleria.deliveryboy.util.SessionManager;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiLibrary {
    /**
     * Created when the class is initialised, so getInstance normally returns this object without
     * taking the lock.
     */
    private static ApiLibrary ourInstance = new ApiLibrary();
    private Retrofit mRetrofit;


    /**
     * The lock and the second null check inside it mean that if two threads both read null, only
     * the first to enter the block creates an instance and the other reuses it.
     */
    public static ApiLibrary getInstance() {
        if (ourInstance==null)
        {
            synchronized (ApiLibrary.class)
            {
                if (ourInstance==null)
                    ourInstance=new ApiLibrary();
            }
        }
        return ourInstance;
    }

    /**
     * Sends the email address to the password reset call. On success it posts a
     * ForgotPasswordEvent with the parsed body, and the event is posted before the dialog is
     * dismissed.
     */
    public void forgetPassword(Context context, String email )
    {

        // The dialog is one shared instance. This check stops a second request from showing it
        // again while it is visible. Whichever reply arrives first dismisses it, even if another
        // request is still pending.
        if(!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(context);
        // Retrofit.create builds a fresh proxy for ApiInterFace on every request, so no service
        // object is kept between calls.
        ApiInterFace mApiInterFace= ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        Call<ForgotPasswordResponse> callUrl=mApiInterFace.forgetPassword(email);
        // enqueue returns at once. When the request ends, Retrofit calls exactly one of onResponse
        // or onFailure.
        callUrl.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                // isSuccessful is true only for HTTP codes 200 to 299. A 401 or 500 reply, for
                // example, comes here too, but its content is in errorBody and body is null.
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new ForgotPasswordEvent(response.body()));
                } else {
                    try {
                        // string() reads the whole error body and closes it, so it can be read
                        // only once. If reading throws an IOException, the trace is printed and no
                        // message is shown.
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Placed after both branches, so the dialog closes for any HTTP reply, whether
                // successful or not.
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                // onFailure means no HTTP reply was turned into a Response, for example a timeout,
                // a refused connection or a body the converter could not parse.
                t.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                // The nested NoConnectivityException type selects the network message. Any other
                // Throwable gets the generic error.
                if (t instanceof ConnectivityInterceptor.NoConnectivityException){
                    MyApplication.displayNetworkError();
                }
                else {
                    MyApplication.displayError();
                }
            }
        });
    }


    /**
     * Reports its outcome through the listener rather than EventBus, so only the caller that
     * passed mCommonCallback learns whether the login worked.
     */
    public void login(Context mContext, String password, String username, CommonCallback.Listener mCommonCallback)
    {

        if (!CustomProgressDialog.getInstance().isShowing())
            CustomProgressDialog.getInstance().show(mContext);
        ApiInterFace mApiInterFace= ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        // The argument order sent is username, password, stored device token and the constant
        // device type. This is the reverse of this method's own password, username order.
        Call<LoginResponse> callUrl=mApiInterFace.login(username,password,SessionManager.getInstance().getDeviceToken(), ConstantClass.DeviceType);

        callUrl.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Dismissed first in both callbacks, so the dialog is already closed when the
                // listener runs.
                CustomProgressDialog.getInstance().dismiss();
                // the authorization header is left out of the log
                System.out.println("header"+response.headers().newBuilder().removeAll("authorization").build());
                if (response.isSuccessful()){
                    // OkHttp header lookup ignores case, so an "Authorization" header is found as
                    // well. If the header is absent, get returns null, and that null is what
                    // setAuth receives.
                    String auth=response.headers().get("authorization");
                    // Stored before onSuccess runs, so code in the listener can already read the
                    // new auth value from SessionManager.
                    SessionManager.getInstance().setAuth(auth);
                    mCommonCallback.onSuccess(response.body());

                }else {
                    // On an HTTP error, the listener is told of the failure before the error text
                    // is read and shown.
                    mCommonCallback.onFailure();
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                CustomProgressDialog.getInstance().dismiss();
                // The listener's onFailure takes no arguments, so it gets the same call for an
                // HTTP error and for a transport failure. Only the message shown to the user
                // differs.
                mCommonCallback.onFailure();
                if (t instanceof ConnectivityInterceptor.NoConnectivityException){
                    MyApplication.displayNetworkError();
                }
                else {
                    MyApplication.displayError();
                }
                t.printStackTrace();
            }
        });
    }


//Change Password API
public static void changePassword(Context mContext, String driverKey, String oldPassword, String newPassword) {
    // Unlike the other requests, this method is static and is called on the class rather than
    // through getInstance(). The driver key and both passwords are passed to the service unchanged.
    if (!CustomProgressDialog.getInstance().isShowing()) {
        CustomProgressDialog.getInstance().show(mContext);
    }
    ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
    // The arguments go in the order driver key, old password, new password, matching the order of
    // this method's own parameters.
    Call<ChangePasswordResponse> callUrl = mApiInterFace.changePassword(driverKey,oldPassword,newPassword);
    callUrl.enqueue(new Callback<ChangePasswordResponse>() {
        @Override
        public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {

            if (response.isSuccessful()) {

                // The ChangePasswordEvent carries the parsed body. As in forgetPassword, it is
                // posted before the dialog is dismissed.
                EventBus.getDefault().post(new ChangePasswordEvent(response.body()));

            } else {
                try {
                    MyApplication.displayError(response.errorBody().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            CustomProgressDialog.getInstance().dismiss();
        }

        @Override
        public void onFailure(Call<ChangePasswordResponse> call, Throwable e) {
            CustomProgressDialog.getInstance().dismiss();
            e.printStackTrace();
            // The same connectivity split as the instance methods use. Being static, this method
            // reaches the dialog and EventBus singletons directly and needs no ApiLibrary object.
            if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                MyApplication.displayNetworkError();

            } else {
                MyApplication.displayError();
            }
        }
    });

}



    /**
     * paymentType and date are forwarded as given, with no format check here. The server decides
     * what it accepts.
     */
    public void getReports(Context context, String driverKey,String paymentType,String date ) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        // Arguments reach the service in the order driver key, payment type, date.
        Call<ReportsResponse> callUrl = mApiInterFace.getReports(driverKey,paymentType,date);
        callUrl.enqueue(new Callback<ReportsResponse>() {
            @Override
            public void onResponse(Call<ReportsResponse> call, Response<ReportsResponse> response) {

                if (response.isSuccessful()) {

                    // EventBus delivers a ReportsEvent only to objects registered for that type at
                    // the moment of posting. A screen that unregistered while the request was
                    // running never receives this reply.
                    EventBus.getDefault().post(new ReportsEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Dismissed after the post in this method, so the subscriber runs while the dialog
                // is still on screen.
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Call<ReportsResponse> call, Throwable e) {
                e.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();

                } else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Fetches dashboard data for the driver. isToday is forwarded unchanged next to the driver
     * key, and the reply is posted as a DashBoardEvent.
     */
    public void getDashboard(Context context, String driverKey,Boolean isToday) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        // isToday is a boxed Boolean here and is handed on to getDashboard as it is.
        Call<DashBoardsResponse> callUrl = mApiInterFace.getDashboard(driverKey,isToday);
        callUrl.enqueue(new Callback<DashBoardsResponse>() {
            @Override
            public void onResponse(Call<DashBoardsResponse> call, Response<DashBoardsResponse> response) {

                if (response.isSuccessful()) {

                    EventBus.getDefault().post(new DashBoardEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Placed after both branches, so the dialog closes for a successful reply and for
                // an error reply.
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Call<DashBoardsResponse> call, Throwable e) {
                e.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();

                } else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Sends the whole profile as one multipart request. The driver key is its own argument, the
     * other thirteen text values become separate parts, and the profile image is attached only
     * when profileImage names a file that exists.
     */
    public void profileUpdate(Context mcontext,String driverKey,String name,String address,String city,String country,
                              String phone,String email,String dob,String gender,String identityNumber,String licenseNumber,String licenseExpiryDate,String deviceType,String profileImage,
                              String vendorKey) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(mcontext);
        }
        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        // Each text value becomes a part body typed multipart/form-data. RequestBody.create reads
        // the string's characters, so every one of these text fields must be non-null.
        RequestBody namePart= RequestBody.create(MediaType.parse("multipart/form-data"), name);
        RequestBody addressPart=RequestBody.create(MediaType.parse("multipart/form-data"), address);
        RequestBody cityPart=RequestBody.create(MediaType.parse("multipart/form-data"), city);
        RequestBody countryPart=RequestBody.create(MediaType.parse("multipart/form-data"), country);
        RequestBody phonePart=RequestBody.create(MediaType.parse("multipart/form-data"), phone);
        RequestBody emailPart=RequestBody.create(MediaType.parse("multipart/form-data"), email);
        RequestBody dobPart=RequestBody.create(MediaType.parse("multipart/form-data"), dob);
        RequestBody genderPart=RequestBody.create(MediaType.parse("multipart/form-data"), gender);
        RequestBody identityNumberPart=RequestBody.create(MediaType.parse("multipart/form-data"), identityNumber);
        RequestBody licenseNumberPart=RequestBody.create(MediaType.parse("multipart/form-data"), licenseNumber);
        RequestBody licenseExpiryDatePart=RequestBody.create(MediaType.parse("multipart/form-data"), licenseExpiryDate);
        RequestBody deviceTypePart=RequestBody.create(MediaType.parse("multipart/form-data"), deviceType);
        RequestBody vendorKeyPart=RequestBody.create(MediaType.parse("multipart/form-data"), vendorKey);
        // new File only wraps the path and throws on a null profileImage. The file itself is not
        // read until the request body is written.
        File file = new File(profileImage);
        MultipartBody.Part profileR = null;
        // A path to a file that no longer exists, for example one deleted after it was chosen,
        // leaves profileR null, and null is passed in the image position.
        if (file.exists()) {
            // The part is labelled image/jpg whatever the real format of the file is.
            RequestBody propImage = RequestBody.create(MediaType.parse("image/jpg"), file);

            // The form field is named image, and the file name sent is the last path segment, so
            // pics/me.png is sent as me.png.
            profileR = MultipartBody.Part.createFormData("image", file.getName(), propImage);
        }

        // The parts are passed by position, so their order here must match the parameter order of
        // getUpdateProfile in ApiInterFace. Swapping two text parts would send each value under
        // the other's field.
        Call<EditProfileResponse> callUrl = mApiInterFace.
                getUpdateProfile(driverKey,
                        namePart,
                        addressPart,
                        cityPart,
                        countryPart,
                        phonePart,
                        emailPart,
                        dobPart,
                        genderPart,
                        identityNumberPart,
                        licenseNumberPart,
                        licenseExpiryDatePart,
                        deviceTypePart,
                        vendorKeyPart,
                        profileR
                        );
        callUrl.enqueue(new Callback<EditProfileResponse>() {
            @Override
            public void onResponse(Call<EditProfileResponse> call, Response<EditProfileResponse> response) {

                if (response.isSuccessful()) {
                    // The event type is UpdateProfileImageEvent even when no image part was
                    // attached.
                    EventBus.getDefault().post(new UpdateProfileImageEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Call<EditProfileResponse> call, Throwable e) {
                CustomProgressDialog.getInstance().dismiss();
                e.printStackTrace();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();

                } else {
                    MyApplication.displayError();
                }
            }
        });

    }
//Update status API

    public void updateStatus(Context context, String language,String key,String driverKey,String status ) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        // The service call receives the driver key and the status, in that order.
        Call<DeliveryBoyStatusResponse> callUrl = mApiInterFace.updateStatus(driverKey,status);
        callUrl.enqueue(new Callback<DeliveryBoyStatusResponse>() {
            @Override
            public void onResponse(Call<DeliveryBoyStatusResponse> call, Response<DeliveryBoyStatusResponse> response) {

                if (response.isSuccessful()) {
                    // The status argument is captured by the callback and put into the StatusEvent
                    // next to the body. Subscribers learn which status was requested without
                    // reading it from the reply.
                    EventBus.getDefault().post(new StatusEvent(response.body(),status));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Placed after both branches, so the dialog is dismissed for any HTTP reply.
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Call<DeliveryBoyStatusResponse> call, Throwable e) {
                CustomProgressDialog.getInstance().dismiss();
                e.printStackTrace();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();

                } else {
                    MyApplication.displayError();
                }
            }
        });

    }
    /**
     * Accepts or rejects the order for the given driver key. The outcome is posted as an
     * AcceptOrderEvent.
     */
    public void acceptOrders(Context context, String orderKey,String driverKey,String status) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        // Order key, driver key and status are forwarded in that order. No check is made here on
        // the status value, so its meaning is left to the server.
        Call<OrderAcceptedResponse> callUrl = mApiInterFace.acceptOrder(orderKey,driverKey,status);
        callUrl.enqueue(new Callback<OrderAcceptedResponse>() {
            @Override
            public void onResponse(Call<OrderAcceptedResponse> call, Response<OrderAcceptedResponse> response) {

                if (response.isSuccessful()) {
                    // Posted before the dialog is dismissed, unlike the later methods in this
                    // class, which dismiss it first.
                    EventBus.getDefault().post(new AcceptOrderEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                CustomProgressDialog.getInstance().dismiss();
            }

            @Override
            public void onFailure(Call<OrderAcceptedResponse> call, Throwable e) {
                CustomProgressDialog.getInstance().dismiss();
                e.printStackTrace();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();

                } else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Fetches delivered orders for the driver key. In this group of methods the dialog is
     * dismissed before the event is posted.
     */
    public void deliveredOrders(Context context, String driverKey) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        Call<DeliveredOrdersResponse> callUrl = mApiInterFace.deliveredOrders(driverKey);
        callUrl.enqueue(new Callback<DeliveredOrdersResponse>() {
            @Override
            public void onResponse(Call<DeliveredOrdersResponse> call, Response<DeliveredOrdersResponse> response) {
                // Dismissed before the branch, so the dialog is already gone when the subscriber
                // receives the event or the error message appears.
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new DeliveredOrdersEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeliveredOrdersResponse> call, Throwable e) {
                // The connectivity check only picks which message is shown. No retry is made and
                // no event is posted for a failure.
                e.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                }else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Fetches the list of declined orders for the driver key. It follows the same flow as
     * deliveredOrders: the dialog is dismissed first, then a DeclinedOrdersListEvent is posted on
     * success.
     */
    public void declinedOrdersList(Context context, String driverKey) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        Call<DeclinedOrdersListResponse> callUrl = mApiInterFace.declinedOrdersList(driverKey);
        callUrl.enqueue(new Callback<DeclinedOrdersListResponse>() {
            @Override
            public void onResponse(Call<DeclinedOrdersListResponse> call, Response<DeclinedOrdersListResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // Subscribers of DeclinedOrdersListEvent receive only successful bodies. An
                    // error reply produces a message and no event.
                    EventBus.getDefault().post(new DeclinedOrdersListEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<DeclinedOrdersListResponse> call, Throwable e) {
                e.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                }else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Sends the status for the order key. The reply is posted as an OrderStatusUpdateEvent.
     */
    public void updateOrderStatus(Context context, String orderKey,String status) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        // Only the order key and the status are sent. Unlike acceptOrders, this call carries no
        // driver key.
        Call<OrderStatusResponse> callUrl = mApiInterFace.updateOrderStatus(orderKey,status);
        callUrl.enqueue(new Callback<OrderStatusResponse>() {
            @Override
            public void onResponse(Call<OrderStatusResponse> call, Response<OrderStatusResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // Subscribers to OrderStatusUpdateEvent get nothing when the call fails, so
                    // any screen waiting for it stays as it was.
                    EventBus.getDefault().post(new OrderStatusUpdateEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderStatusResponse> call, Throwable e) {
                e.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                }else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Takes only the order key. The reply is posted as an OrderDetailsEvent.
     */
    public void orderDetails(Context context, String orderKey) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        // The order key is the only input the service needs. The Context is used only to show the
        // dialog.
        Call<OrderDetailsResponse> callUrl = mApiInterFace.orderDetails(orderKey);
        callUrl.enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // If several screens register for OrderDetailsEvent, each of them receives
                    // this body.
                    EventBus.getDefault().post(new OrderDetailsEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable e) {
                CustomProgressDialog.getInstance().dismiss();
                e.printStackTrace();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                }else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Sends the driver key to the logout call and posts a LogoutResponseEvent on success. This
     * method itself does not change anything stored in SessionManager.
     */
    public void logout(Context context, String driverKey) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        Call<LogoutResponse> callUrl = mApiInterFace.logout(driverKey);
        callUrl.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // Posted only for a 2xx reply. On an error reply or a transport failure, no
                    // LogoutResponseEvent is posted at all.
                    EventBus.getDefault().post(new LogoutResponseEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable e) {
                e.printStackTrace();
                CustomProgressDialog.getInstance().dismiss();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                }else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Completes the order, attaching the signature image when one is available. The reply is
     * posted as a CompleteOrderResponseEvent.
     */
    public void completeOrder(Context context, String orderKey, String driverKey, String type, File sign) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }

        MultipartBody.Part signature = null;
        // The null test comes first, so a null sign never reaches exists(). Both a null File and a
        // missing file leave signature null, and null is passed in its position.
        if (sign != null && sign.exists()) {
            RequestBody signa = RequestBody.create(MediaType.parse("image/jpg"), sign);

            // The field is named signature, the file name is taken from sign.getName(), and the
            // type is image/jpg whatever the contents are.
            signature = MultipartBody.Part.createFormData("signature", sign.getName(), signa);
        }
        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        // Arguments go in the order order key, driver key, type, signature part, matching
        // completeOrder in ApiInterFace.
        Call<CompleteOrderResponse> callUrl = mApiInterFace.completeOrder(orderKey,driverKey, type,signature);
        callUrl.enqueue(new Callback<CompleteOrderResponse>() {
            @Override
            public void onResponse(Call<CompleteOrderResponse> call, Response<CompleteOrderResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new CompleteOrderResponseEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CompleteOrderResponse> call, Throwable e) {
                CustomProgressDialog.getInstance().dismiss();
                e.printStackTrace();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                }else {
                    MyApplication.displayError();
                }
            }
        });

    }
    /**
     * Cancels the order with a reason id. It shares CompleteOrderResponse and
     * CompleteOrderResponseEvent with completeOrder, so a subscriber to that event receives both
     * completion and cancellation replies and cannot tell them apart by type.
     */
    public void cancelOrder(Context context, String orderKey, String driverKey, String type, String reasonId) {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }
        // createFormData with a name and a string builds a plain text part named cancel_reason_id.
        // It is built unconditionally, so reasonId must be non-null.
        MultipartBody.Part cancelReasonId = MultipartBody.Part.createFormData("cancel_reason_id",reasonId);
        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        Call<CompleteOrderResponse> callUrl = mApiInterFace.cancelOrder(orderKey, driverKey, type, cancelReasonId);
        callUrl.enqueue(new Callback<CompleteOrderResponse>() {
            @Override
            public void onResponse(Call<CompleteOrderResponse> call, Response<CompleteOrderResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // This is the same event class that completeOrder posts, so the subscriber's
                    // handling runs for both paths.
                    EventBus.getDefault().post(new CompleteOrderResponseEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CompleteOrderResponse> call, Throwable e) {
                CustomProgressDialog.getInstance().dismiss();
                e.printStackTrace();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                }else {
                    MyApplication.displayError();
                }
            }
        });

    }

    /**
     * Fetches the list of cancel reasons. It takes no input besides the Context used for the
     * dialog, and posts a CancelReasonEvent on success.
     */
    public void GetCancelReason(Context context)
    {
        if (!CustomProgressDialog.getInstance().isShowing()) {
            CustomProgressDialog.getInstance().show(context);
        }

        ApiInterFace mApiInterFace = ApiConfiguration.getInstance().getApiBuilder().create(ApiInterFace.class);
        // The call has no arguments, so every caller gets the same list from the server.
        Call<CancelReasonResponse> callUrl = mApiInterFace.CancelReason();
        callUrl.enqueue(new Callback<CancelReasonResponse>() {
            @Override
            public void onResponse(Call<CancelReasonResponse> call, Response<CancelReasonResponse> response) {
                CustomProgressDialog.getInstance().dismiss();
                if (response.isSuccessful()) {
                    // As in every method here except login, the result reaches callers only
                    // through EventBus. A screen must be registered before this reply arrives to
                    // receive it.
                    EventBus.getDefault().post(new CancelReasonEvent(response.body()));

                } else {
                    try {
                        MyApplication.displayError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CancelReasonResponse> call, Throwable e) {
                CustomProgressDialog.getInstance().dismiss();
                e.printStackTrace();
                if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
                    MyApplication.displayNetworkError();
                }else {
                    MyApplication.displayError();
                }
            }
        });

    }

}
