/*
 * The reply's status and message are filled by name; a status that is left out stays at 0.
 */
package com.garleria.deliveryboy.apimodel;

/**
 * Reply to accepting or rejecting an order.
 */
public class OrderAcceptedResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
