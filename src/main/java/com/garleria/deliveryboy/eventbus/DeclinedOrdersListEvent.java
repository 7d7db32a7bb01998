/*
 * Carries one declined-orders list response as an event object, with the reference fixed at
 * construction.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.DeclinedOrdersListResponse;

public class DeclinedOrdersListEvent {
    private final DeclinedOrdersListResponse body;

    public DeclinedOrdersListEvent(DeclinedOrdersListResponse body) {
        this.body=body;
    }

    public DeclinedOrdersListResponse getBody() {
        return body;
    }
}
