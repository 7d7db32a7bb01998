/*
 * A signal with no fields; DashboardFragment reloads its orders on the main thread whenever one is
 * posted.
 */
package com.garleria.deliveryboy.eventbus;

public class RefreshOrdersEvent {
    public RefreshOrdersEvent() {
    }
}
