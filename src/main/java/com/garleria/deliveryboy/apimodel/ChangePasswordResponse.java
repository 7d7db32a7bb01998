/*
 * Gson maps the status code and the message by field name.
 */
package com.garleria.deliveryboy.apimodel;

/**
 * Reply to a change-password request.
 */
public class ChangePasswordResponse {
    /**
     * Boxed, so it is null when absent.
     */
    private Integer status;
    private String message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
