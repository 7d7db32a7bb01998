/*
 * Gson maps the login reply into a status, a message and a nested driver profile, whose Address
 * holds the contact details. EditProfileResponse inherits this shape, so a profile update returns
 * the same structure. Field names are the reply's keys as they stand.
 */
package com.garleria.deliveryboy.apimodel;

/**
 * Reply to a login request, carrying the driver's profile.
 */
public class LoginResponse {
    /**
     * Primitive, so a reply without a status reads as 0.
     */
    private int status;
    private String message;
    /**
     * Null when the reply has no data object, so check it before reading the profile.
     */
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The nested classes are static, so Gson can create them without an enclosing LoginResponse.
     */
    public static class Data {
        private String driver_key;
        private String name;
        private String image;
        private String company_id;
        /**
         * A nested object, not a string: the street address, phone and email all sit under it.
         */
        private Address address;
        /**
         * Dates arrive as strings and are not parsed here.
         */
        private String dob;
        private String gender;
        private String identity_number;
        private String license_number;
        /**
         * Kept as the reply's text, in whatever format the reply sends it.
         */
        private String license_expiry_date;
        private String vendor_id;
        private String vendor_key;

        public String getDriver_key() {
            return driver_key;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getCompany_id() {
            return company_id;
        }

        public Address getAddress() {
            return address;
        }

        public String getDob() {
            return dob;
        }

        public String getGender() {
            return gender;
        }

        public String getIdentity_number() {
            return identity_number;
        }

        public String getLicense_number() {
            return license_number;
        }

        public String getLicense_expiry_date() {
            return license_expiry_date;
        }

        public String getVendor_id() {
            return vendor_id;
        }

        public String getVendor_key() {
            return vendor_key;
        }
    }

    /**
     * Every field is a string and stays null when its key is missing.
     */
    public static class Address {
        private String address;
        private String city;
        private String country;
        private String phone_number;
        private String email;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getEmail() {
            return email;
        }
    }
}
