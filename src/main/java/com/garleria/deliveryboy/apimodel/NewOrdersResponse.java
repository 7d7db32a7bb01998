package com.garleria.deliveryboy.apimodel;

/**
 * Reply to a new-orders request; no field of it is read.
 */
public class NewOrdersResponse {
}
