/*
 * Carries one cancel-reason response as an event object; the reference is final and set once in
 * the constructor.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.CancelReasonResponse;

public class CancelReasonEvent {
    private final CancelReasonResponse body;

    public CancelReasonEvent(CancelReasonResponse body) {
        this.body=body;
    }

    public CancelReasonResponse getBody() {
        return body;
    }
}
