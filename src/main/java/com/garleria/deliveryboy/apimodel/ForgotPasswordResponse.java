/*
 * Both fields come from the reply by name, and a missing status stays 0.
 */
package com.garleria.deliveryboy.apimodel;

/**
 * Reply to a forgot-password request.
 */
public class ForgotPasswordResponse {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
