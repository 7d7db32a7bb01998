/*
 * Carries the dashboard response, from which DashboardFragment rebuilds its order list and starts
 * or stops its sound.
 */
package com.garleria.deliveryboy.eventbus;

import com.garleria.deliveryboy.apimodel.DashBoardsResponse;

public class DashBoardEvent {
    private final DashBoardsResponse body;

    public DashBoardEvent(DashBoardsResponse body) {
        this.body=body;
    }

    public DashBoardsResponse getBody() {
        return body;
    }
}
