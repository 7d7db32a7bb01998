/*
 * Carries one complete-order response as an event object, with the reference fixed once at
 * construction.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.CompleteOrderResponse;

public class CompleteOrderResponseEvent {
    private final CompleteOrderResponse body ;
    public CompleteOrderResponseEvent(CompleteOrderResponse body) {
        this.body = body;
    }

    public CompleteOrderResponse getBody() {
        return body;
    }
}
