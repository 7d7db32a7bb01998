/*
 * Gson mirrors the dashboard JSON: data holds the list of orders. Each Order's snake_case field
 * names must match the reply's keys exactly, because no renaming annotations are used.
 */
package com.garleria.deliveryboy.apimodel;

import java.util.List;

/**
 * Dashboard reply holding the orders assigned to the driver.
 */
public class DashBoardsResponse {
    /**
     * Null when the reply has no data object, so check it before calling getOrders.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Order> orders;

        public List<Order> getOrders() {
            return orders;
        }
    }

    public static class Order {
        /**
         * This key is what a tapped row passes to the details screens; order_id is the value
         * shown.
         */
        private String order_key;
        private String order_id;
        private String branch_name;
        private String vendor_address;
        private String vendor_mobile;
        private String customer_name;
        private String customer_address;
        private String customer_mobile;
        private String order_datetime;
        /**
         * OrdersListAdapter compares this with DeliveryStatus.Accept's name to tell new orders
         * from accepted ones.
         */
        private String delivery_status;
        /**
         * A boxed Double, so it is null when the reply omits it.
         */
        private Double bill_total;

        public String getOrder_key() {
            return order_key;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getBranch_name() {
            return branch_name;
        }

        public String getVendor_address() {
            return vendor_address;
        }

        public String getVendor_mobile() {
            return vendor_mobile;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_address() {
            return customer_address;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public String getOrder_datetime() {
            return order_datetime;
        }

        public String getDelivery_status() {
            return delivery_status;
        }

        public Double getBill_total() {
            return bill_total;
        }
    }
}
