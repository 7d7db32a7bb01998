/*
 * Fills the pending-orders position with the fragment_pending_orders layout and nothing else: no
 * binding, no request and no event handling.
 */
package com.garleria.deliveryboy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garleria.deliveryboy.R;

/**
 * Placeholder screen for the pending-orders drawer position; it shows an empty layout.
 */
public class PendingOrdersFragment extends Fragment {

    public PendingOrdersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_pending_orders, container, false);
    }
}
