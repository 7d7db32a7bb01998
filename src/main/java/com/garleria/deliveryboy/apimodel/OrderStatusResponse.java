/*
 * Gson maps both fields by name; status is text, so compare it with equals and not as a number.
 */
package com.garleria.deliveryboy.apimodel;

/**
 * Reply to an order status update; the status arrives as a string.
 */
public class OrderStatusResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
