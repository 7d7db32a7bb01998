/*
 * Carries an order-cancel response and an int position, both fixed at construction;
 * DashboardFragment reads only the response, showing its message and reloading the orders when its
 * httpcode is 200.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.OrderCancelResponse;

public class CancelOrderEvent {
    private final OrderCancelResponse body;
    private  final int position;

    public CancelOrderEvent(OrderCancelResponse body,int  position) {
        this.body=body;
        this.position=position;
    }

    public OrderCancelResponse getBody() {
        return body;
    }

    public int getPosition() {
        return position;
    }
}
