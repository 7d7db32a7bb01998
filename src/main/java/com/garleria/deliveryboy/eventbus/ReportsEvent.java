/*
 * Carries one reports response as an event object, with the reference fixed at construction.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.ReportsResponse;

public class ReportsEvent {
    private final ReportsResponse body;

    public ReportsEvent(ReportsResponse body) {
        this.body=body;
    }

    public ReportsResponse getBody() {
        return body;
    }
}
