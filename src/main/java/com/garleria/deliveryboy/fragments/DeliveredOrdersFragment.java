/*
 * Shows the driver's delivered orders. Creating the view sends one request for the stored driver
 * key, and the reply comes back later as a DeliveredOrdersEvent on EventBus. onEvent then shows
 * either the list or the no-data text, never both. The bound view fields are filled in
 * onCreateView and cleared in onDestroyView, so they may only be used between those two calls.
 */
package com.garleria.deliveryboy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.adapter.DeliveredOrdersAdapter;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.DeliveredOrdersResponse;
import com.garleria.deliveryboy.eventbus.DeliveredOrdersEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the driver's delivered orders, or a no-data text when there are none.
 */
public class DeliveredOrdersFragment extends Fragment {

    @BindView(R.id.lvDeliveredOrders)
    ListView lvDeliveredOrders;
    @BindView(R.id.txtViewNoData)
    TextView txtViewNoData;
    /**
     * Holds the binding made in onCreateView; onDestroyView uses it to set the view fields back to
     * null.
     */
    Unbinder unbinder;

    public DeliveredOrdersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_delivered_orders, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Registered here and unregistered in onDestroyView, so the handler runs only while the
        // bound views exist.
        EventBus.getDefault().register(this);
        txtViewNoData.setText(ConstantClass.no_order_found);
        FontFunctions.getInstance().Sketch_Block(getActivity(), txtViewNoData);
        // Hidden until onEvent decides, so a slow reply does not show an empty state too early.
        txtViewNoData.setVisibility(View.GONE);
        // Runs after register(this), so even an immediate reply finds the subscriber.
        ApiLibrary.getInstance().deliveredOrders(getActivity(), SessionManager.getInstance().getDliveryBoykey());
        return v;
    }

    /**
     * Under EventBus's default thread mode this runs on whichever thread posts the event, and it
     * touches views directly.
     */
    @Subscribe
    public void onEvent(DeliveredOrdersEvent event) {
        DeliveredOrdersResponse body = event.getBody();
        List<DeliveredOrdersResponse.Datum> data = body == null ? null : body.getData();
        // Any failure counts as no data: a missing body, a status other than 200, or a null or
        // empty list all take the else branch.
        if (body != null && body.getStatus() == 200 && data != null && !data.isEmpty()) {
            lvDeliveredOrders.setAdapter(new DeliveredOrdersAdapter(getActivity(), data));
            lvDeliveredOrders.setVisibility(View.VISIBLE);
            txtViewNoData.setVisibility(View.GONE);
        } else {
            txtViewNoData.setText(ConstantClass.no_order_found);
            txtViewNoData.setVisibility(View.VISIBLE);
            lvDeliveredOrders.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
