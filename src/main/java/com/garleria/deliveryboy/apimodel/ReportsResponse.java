/*
 * Gson fills status and one Datum per reported order, each with its number, customer, total and
 * payment mode.
 */
package com.garleria.deliveryboy.apimodel;

import java.util.List;

/**
 * Reply listing the driver's orders for the reports screen.
 */
public class ReportsResponse {
    /**
     * Primitive, so a missing status reads as 0.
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
        private String order_number;
        private String customer_name;
        /**
         * The total arrives as text here, unlike the Double totals of the delivered-orders reply.
         */
        private String order_total;
        private String payment_mode;

        public String getOrder_number() {
            return order_number;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getPayment_mode() {
            return payment_mode;
        }
    }
}
