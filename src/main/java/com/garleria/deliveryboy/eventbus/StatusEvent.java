/*
 * An immutable pair posted on EventBus: both values are fixed at construction, and the getters
 * hand them back unchanged.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.DeliveryBoyStatusResponse;

/**
 * EventBus message with the driver-status reply and the status value that was requested.
 */
public class StatusEvent {
    private final DeliveryBoyStatusResponse body;
    /**
     * Kept next to the reply because the reply itself carries only a status code and a message.
     */
    private final String status;

    public StatusEvent(DeliveryBoyStatusResponse body, String status) {
        this.body = body;
        this.status = status;
    }

    public DeliveryBoyStatusResponse getBody() {
        return body;
    }

    public String getStatus() {
        return status;
    }
}
