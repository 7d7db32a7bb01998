/*
 * Carries one order-details response as an event object; the reference is final and set in the
 * constructor.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.OrderDetailsResponse;

public class OrderDetailsEvent {
    private final OrderDetailsResponse body;

    public OrderDetailsEvent(OrderDetailsResponse body) {
        this.body=body;
    }

    public OrderDetailsResponse getBody() {
        return body;
    }
}
