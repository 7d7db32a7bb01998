/*
 * Gson maps status and message by field name, and a status the reply leaves out reads as 0.
 */
package com.garleria.deliveryboy.apimodel;

/**
 * Reply to a logout request.
 */
public class LogoutResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
