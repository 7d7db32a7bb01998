/*
 * Gson maps message and httpcode by name. Because httpcode is a primitive, a missing one reads as
 * 0, unlike the boxed one in CompletetionResponse.
 */
package com.garleria.deliveryboy.apimodel;

/**
 * Reply to cancelling an order, checked through its httpcode.
 */
public class OrderCancelResponse {
    private String message;
    private int httpcode;

    public String getMessage() {
        return message;
    }

    public int getHttpcode() {
        return httpcode;
    }
}
