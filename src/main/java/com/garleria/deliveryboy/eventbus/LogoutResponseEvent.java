/*
 * Carries one logout response as an event object, with the reference fixed at construction.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.LogoutResponse;

public class LogoutResponseEvent {
    private final LogoutResponse body;

    public LogoutResponseEvent(LogoutResponse body) {
        this.body = body;
    }

    public LogoutResponse getBody() {
        return body;
    }
}
