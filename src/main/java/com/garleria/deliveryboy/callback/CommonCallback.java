/*
 * Declares a listener contract whose success and failure callbacks each accept any number of
 * arguments.
 */
package com.garleria.deliveryboy.callback;

public class CommonCallback {

    private Listener listener;

    public interface Listener{
        void onSuccess(Object... args);
        void onFailure(Object... args);
    }
}
