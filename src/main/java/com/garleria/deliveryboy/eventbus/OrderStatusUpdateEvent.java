/*
 * Carries one order-status response as an event object; the reference is final and set in the
 * constructor.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.OrderStatusResponse;

public class OrderStatusUpdateEvent {
    private final OrderStatusResponse body;

    public OrderStatusUpdateEvent(OrderStatusResponse body) {
        this.body=body;
    }

    public OrderStatusResponse getBody() {
        return body;
    }
}
