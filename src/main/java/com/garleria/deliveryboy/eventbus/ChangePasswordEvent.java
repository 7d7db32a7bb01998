/*
 * Carries one change-password response as an event object; the reference is final and set once in
 * the constructor.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.ChangePasswordResponse;

public class ChangePasswordEvent {
    private final ChangePasswordResponse body;

    public ChangePasswordEvent(ChangePasswordResponse body) {
        this.body=body;
    }

    public ChangePasswordResponse getBody() {
        return body;
    }
}
