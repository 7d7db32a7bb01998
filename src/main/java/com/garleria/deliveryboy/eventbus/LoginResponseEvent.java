/*
 * Carries one login response, read through getData rather than the getBody used by the other
 * events.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.LoginResponse;

public class LoginResponseEvent {
    private final LoginResponse data;

    public LoginResponseEvent(LoginResponse data) {
        this.data=data;
    }

    public LoginResponse getData() {
        return data;
    }
}
