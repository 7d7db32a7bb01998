/*
 * Gson maps status and message by field name; an absent status reads as 0.
 */
package com.garleria.deliveryboy.apimodel;

/**
 * Reply to completing or cancelling an order.
 */
public class CompleteOrderResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
