/*
 * Carries one forgot-password response as an event object; the reference is final and set in the
 * constructor.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.ForgotPasswordResponse;

public class ForgotPasswordEvent {

    private final ForgotPasswordResponse body;

    public ForgotPasswordEvent(ForgotPasswordResponse body) {
        this.body=body;
    }

    public ForgotPasswordResponse getBody() {
        return body;
    }
}
