/*
 * Gson maps status and message; StatusEvent carries this reply together with the status value that
 * was requested.
 */
package com.garleria.deliveryboy.apimodel;

/**
 * Reply to switching the driver's availability status.
 */
public class DeliveryBoyStatusResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
