/*
 * Declares a listener contract that reports a result string on success or an error message string
 * on failure.
 */
package com.garleria.deliveryboy.callback;

public class ProfileCallback {
    private ImageListener listener;

   public interface ImageListener {
        void onSuccess(String result);

        void onFailure(String error_message);
    }
}
