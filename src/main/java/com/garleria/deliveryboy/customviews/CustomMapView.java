/*
 * A map view that stops its parent from intercepting touches from the moment a finger goes down
 * until it lifts, so the whole gesture stays with the map, while MapView still handles every event
 * itself.
 */
package com.garleria.deliveryboy.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

public class CustomMapView extends MapView {

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int action = event.getAction();
        switch (action)
        {
            // Disallow the parent to intercept touch events.
            case MotionEvent.ACTION_DOWN:
                System.out.println("locked");
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;

            // Allow the parent to intercept touch events.
            case MotionEvent.ACTION_UP:
                System.out.println("unlocked");
                this.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        // The two branches only change the parent's interception flag; every event, these two
        // included, still goes through the normal dispatch and returns its result.
        return super.dispatchTouchEvent(event);
    }
}
