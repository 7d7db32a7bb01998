package com.garleria.deliveryboy.apimodel;

/**
 * Reply listing the orders the driver declined, in the same shape as the delivered-orders reply.
 */
public class DeclinedOrdersListResponse extends DeliveredOrdersResponse {
}
