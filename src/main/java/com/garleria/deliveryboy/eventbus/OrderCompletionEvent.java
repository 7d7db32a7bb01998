/*
 * Carries one completion response as an event object; the reference is final and set once in the
 * constructor.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.CompletetionResponse;

public class OrderCompletionEvent {
    private final CompletetionResponse body;

    public OrderCompletionEvent(CompletetionResponse body) {
        this.body=body;
    }

    public CompletetionResponse getBody() {
        return body;
    }
}
