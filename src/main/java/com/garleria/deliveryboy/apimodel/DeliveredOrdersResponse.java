/*
 * Gson fills status and the list of delivered orders by field name. DeclinedOrdersListResponse
 * reuses this exact shape, so a field change here changes both replies.
 */
package com.garleria.deliveryboy.apimodel;

import java.util.List;

/**
 * Reply listing the orders the driver delivered.
 */
public class DeliveredOrdersResponse {
    /**
     * DeclinedOrdersFragment shows rows only when this is 200; an absent status reads as 0.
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
        private String shop_name;
        private String shop_address;
        private String customer_address;
        private String order_datetime;
        /**
         * Boxed, so a missing total is null rather than zero.
         */
        private Double order_total;

        public String getOrder_number() {
            return order_number;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getCustomer_address() {
            return customer_address;
        }

        public String getOrder_datetime() {
            return order_datetime;
        }

        public Double getOrder_total() {
            return order_total;
        }
    }
}
