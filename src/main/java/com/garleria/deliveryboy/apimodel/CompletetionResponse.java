/*
 * Gson maps message and httpcode by field name.
 */
package com.garleria.deliveryboy.apimodel;

/**
 * Reply reporting an order completion, checked through its httpcode.
 */
public class CompletetionResponse {
    private String message;
    /**
     * Boxed, so it is null when the reply omits it.
     */
    private Integer httpcode;

    public String getMessage() {
        return message;
    }

    public Integer getHttpcode() {
        return httpcode;
    }
}
