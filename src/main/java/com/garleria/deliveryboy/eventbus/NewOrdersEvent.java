/*
 * Carries one new-orders response as an event object, with the reference fixed at construction.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.NewOrdersResponse;

public class NewOrdersEvent {
    private final NewOrdersResponse body;

    public NewOrdersEvent(NewOrdersResponse body) {
        this.body=body;
    }

    public NewOrdersResponse getBody() {
        return body;
    }
}
