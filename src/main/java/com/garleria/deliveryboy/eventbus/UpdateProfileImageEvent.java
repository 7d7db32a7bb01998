/*
 * Carries an edit-profile response as an event object; the field spells out the full type name,
 * but it is the same class that is imported.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.EditProfileResponse;

public class UpdateProfileImageEvent {
    private final com.garleria.deliveryboy.apimodel.EditProfileResponse body;

    public UpdateProfileImageEvent(EditProfileResponse body) {
        this.body=body;
    }

    public EditProfileResponse getBody() {
        return body;
    }
}
