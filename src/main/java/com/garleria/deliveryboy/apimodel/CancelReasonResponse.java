/*
 * Gson fills these fields by name from the reply JSON; each Datum pairs a reason's id with its
 * text.
 */
package com.garleria.deliveryboy.apimodel;

import java.util.List;

/**
 * Reply listing the reasons a driver can give for returning an order.
 */
public class CancelReasonResponse {
    /**
     * Primitive, so a reply without a status reads as 0.
     */
    private int status;
    private List<Datum> data;

    public int getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        private String _id;
        private String cancel_reason_text;

        public String get_id() {
            return _id;
        }

        public String getCancel_reason_text() {
            return cancel_reason_text;
        }
    }
}
