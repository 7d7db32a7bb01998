/*
 * Gson unpacks one order through data and then order. The order groups the branch name and
 * address, the order summary, the customer and branch locations, and the ordered items with their
 * ingredients. Every nested type is static and named after its JSON key, so Gson can build each
 * level on its own. Any object missing from the reply is simply null, so callers must check each
 * step of the chain.
 */
package com.garleria.deliveryboy.apimodel;

import java.util.List;

/**
 * Reply with the details of one order.
 */
public class OrderDetailsResponse {
    /**
     * Null if the reply has no data, so getData().getOrder() needs a check at each level.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Order order;

        public Order getOrder() {
            return order;
        }
    }

    public static class Order {
        private String branch_name;
        private String branch_address;
        private Order_details order_details;
        private Customer_details customer_details;
        private Branch_info branch_info;
        /**
         * Items in reply order; null, not empty, when the key is absent.
         */
        private List<Item_detail> item_details;

        public String getBranch_name() {
            return branch_name;
        }

        public String getBranch_address() {
            return branch_address;
        }

        public Order_details getOrder_details() {
            return order_details;
        }

        public Customer_details getCustomer_details() {
            return customer_details;
        }

        public Branch_info getBranch_info() {
            return branch_info;
        }

        public List<Item_detail> getItem_details() {
            return item_details;
        }
    }

    public static class Order_details {
        private String order_id;
        private String order_notes;
        private String special_instructions;
        /**
         * A boxed Double, null when the reply omits the total.
         */
        private Double bill_total;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_notes() {
            return order_notes;
        }

        public String getSpecial_instructions() {
            return special_instructions;
        }

        public Double getBill_total() {
            return bill_total;
        }
    }

    public static class Customer_details {
        private String customer_name;
        private String address;
        private String city;
        private String country;
        /**
         * The customer's coordinates are boxed Doubles. A missing one is null, and unboxing it
         * throws NullPointerException.
         */
        private Double latitude;
        private Double longitude;

        public String getCustomer_name() {
            return customer_name;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }
    }

    public static class Branch_info {
        private String city;
        private String country;
        /**
         * Boxed like the customer's coordinates, so the same null check applies.
         */
        private Double latitude;
        private Double longitude;

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }
    }

    public static class Item_detail {
        private String name;
        /**
         * A boxed Integer, null when absent.
         */
        private Integer quantity;
        /**
         * The price is text while bill_total is a Double, so adding up item prices needs parsing
         * first.
         */
        private String price;
        private List<Ingredient> ingredients;

        public String getName() {
            return name;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public String getPrice() {
            return price;
        }

        public List<Ingredient> getIngredients() {
            return ingredients;
        }
    }

    /**
     * Only the ingredient's name is mapped; Gson ignores any other keys in the reply.
     */
    public static class Ingredient {
        private String name;

        public String getName() {
            return name;
        }
    }
}
