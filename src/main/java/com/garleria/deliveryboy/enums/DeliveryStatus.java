package com.garleria.deliveryboy.enums;

/**
 * enum to handle status
 */

public enum DeliveryStatus {
    /**
     * Renaming a constant changes the string returned by name() and accepted by valueOf().
     */
    Accept,Pickup
}
