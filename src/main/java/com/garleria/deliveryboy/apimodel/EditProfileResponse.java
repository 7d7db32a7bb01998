package com.garleria.deliveryboy.apimodel;

/**
 * Reply to a profile update, carrying the stored profile in the same shape as the login reply.
 */
public class EditProfileResponse extends LoginResponse {
}
