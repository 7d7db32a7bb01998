/*
 * Carries one order-accept response as an event; DashboardFragment shows its message and reloads
 * the orders when its status is 200.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.OrderAcceptedResponse;

public class AcceptOrderEvent {
    private final OrderAcceptedResponse body;

    public AcceptOrderEvent(OrderAcceptedResponse body) {
        this.body=body;
    }

    public OrderAcceptedResponse getBody() {
        return body;
    }
}
