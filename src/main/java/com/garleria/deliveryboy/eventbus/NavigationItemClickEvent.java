/*
 * Carries the selected navigation position; with no setter, the value stays as constructed.
 */
package com.garleria.deliveryboy.eventbus;

public class NavigationItemClickEvent {
    private int selectedPosition;

    public NavigationItemClickEvent(int selectedPosition) {
        this.selectedPosition=selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
