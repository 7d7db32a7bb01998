/*
 * Carries one delivered-orders response as an event object, with the reference fixed at
 * construction.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.DeliveredOrdersResponse;

public class DeliveredOrdersEvent {
    private final DeliveredOrdersResponse body;

    public DeliveredOrdersEvent(DeliveredOrdersResponse body) {
        this.body=body;
    }

    public DeliveredOrdersResponse getBody() {
        return body;
    }
}
