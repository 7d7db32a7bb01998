/*
 * Lists incoming delivery orders and replays a notification clip every 5 seconds while at least
 * one order is listed. onCreateView binds the views, registers with EventBus and creates the
 * shared MediaPlayer. onResume asks ApiLibrary for the dashboard and stops any sound. The
 * DashBoardEvent handler then fills the list, swaps it with the empty-state text, and starts or
 * stops the timer. Accept and cancel replies, and RefreshOrdersEvent, request the dashboard again.
 * A null timer means no sound is running. onDestroyView undoes the binding and the registration,
 * stops the timer and releases the player.
 */
package com.garleria.deliveryboy.fragments;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.adapter.OrdersListAdapter;
import com.garleria.deliveryboy.api.ApiLibrary;
import com.garleria.deliveryboy.apimodel.DashBoardsResponse;
import com.garleria.deliveryboy.eventbus.AcceptOrderEvent;
import com.garleria.deliveryboy.eventbus.CancelOrderEvent;
import com.garleria.deliveryboy.eventbus.DashBoardEvent;
import com.garleria.deliveryboy.eventbus.RefreshOrdersEvent;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the incoming orders and repeats a notification sound while there are any.
 */

public class DashboardFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.txt_noDataFound)
    TextView txt_noDataFound;

    @BindView(R.id.lvOrders)
    ListView lvOrders;

    @BindView(R.id.tvDeliveries)
    TextView tvDeliveries;

    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it, which nulls the
     * bound view fields.
     */
    Unbinder unbinder;
    String DashBoard_View="0";
    /**
     * Non-null exactly while the sound task is scheduled: playSound creates it only when it is
     * null, and every stop path cancels it and sets it back to null.
     */
    private Timer timer;

    /**
     * One player shared by every sound tick, created again with each new view and released with it.
     */
    private MediaPlayer mp=null;

    /**
     * Set in onAttach only when the host implements OnFragmentInteractionListener, and cleared in
     * onDetach; onButtonPressed does nothing while it is null.
     */
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public DashboardFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the arguments bundle, which the system keeps when it re-creates the
     * fragment; onCreate reads them back.
     */
    public static DashboardFragment newInstance(String param1, String param2) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are null when the fragment was built with the plain constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_dashboard, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Registration comes only after binding because the subscribers write to the bound views.
        // It lasts until onDestroyView, so events reach this fragment only while it has a view.
        EventBus.getDefault().register(this);
        initView();
        tvDeliveries.setOnClickListener(this);
        tvDeliveries.setText(ConstantClass.incomingOrders);
        // A new player is made for each view because onDestroyView releases the old one. If create
        // returns null, mp.start() fails in the sound thread, which catches and logs the failure.
        mp=MediaPlayer.create(getActivity(),R.raw.notification);

        return v;
    }
    private void initView() {
        txt_noDataFound.setText(ConstantClass.no_order_found);
        FontFunctions.getInstance().Sketch_Block(getActivity(), txt_noDataFound);
        FontFunctions.getInstance().Sketch_Block(getActivity(), tvDeliveries);

    }
    @Override
    public void onResume() {
        super.onResume();
            // Each resume requests the dashboard again; the list itself changes only when a
            // DashBoardEvent arrives.
            ApiLibrary.getInstance().getDashboard(getActivity(), SessionManager.getInstance().getDliveryBoykey(),true);
            // Silences any sound left from before. If the new reply still has orders, its handler
            // calls playSound, which finds a null timer and starts a new one.
            if(timer!=null) {

                timer.cancel();
                timer = null;
            }

    }

    @Override
    public void onClick(View v) {
        // Redraws from the last received orders without a new request. A non-empty list starts the
        // sound unless it is already running; an empty or null list stops it.
        if(v==tvDeliveries){
            tvDeliveries.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.darker_gray));
            if (orders != null && orders.size() > 0) {
                OrdersListAdapter adapter = new OrdersListAdapter(getActivity(), orders);
                lvOrders.setAdapter(adapter);
                txt_noDataFound.setVisibility(View.GONE);
                lvOrders.setVisibility(View.VISIBLE);
                playSound();
            } else {
                txt_noDataFound.setVisibility(View.VISIBLE);
                lvOrders.setVisibility(View.GONE);
                if(timer!=null) {
                    timer.cancel();
                    timer = null;
                }
            }

        }
    }
    /**
     * Each DashBoardEvent replaces this list as a whole, and it may then be null; onClick checks
     * for null before using it.
     */
    private List<DashBoardsResponse.Order> orders=new ArrayList<>();


    @Subscribe
    public void onEvent(DashBoardEvent event) {
        // The response body and its data must be non-null here; only the orders list itself may be
        // null.
        orders=event.getBody().getData().getOrders();
        tvDeliveries.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.darker_gray));
        if (orders!=null && orders.size() > 0) {
            OrdersListAdapter adapter = new OrdersListAdapter(getActivity(), orders);
            lvOrders.setAdapter(adapter);
            if (orders.size() > 0) {
                txt_noDataFound.setVisibility(View.GONE);
                lvOrders.setVisibility(View.VISIBLE);
                playSound();
            } else {
                txt_noDataFound.setVisibility(View.VISIBLE);
                lvOrders.setVisibility(View.GONE);
                if(timer!=null) {
                    timer.cancel();
                    timer = null;
                }
            }
        } else {
            // This local empty list only gives the adapter something to show; the field keeps the
            // null or empty value from the response.
            List<DashBoardsResponse.Order> orders=new ArrayList<>();
            OrdersListAdapter adapter = new OrdersListAdapter(getActivity(), orders);
            lvOrders.setAdapter(adapter);
            if (orders.size() > 0) {
                txt_noDataFound.setVisibility(View.GONE);
                lvOrders.setVisibility(View.VISIBLE);
                playSound();
            } else {
                // With no orders, the empty-state text replaces the list and any running sound is
                // stopped.
                txt_noDataFound.setVisibility(View.VISIBLE);
                lvOrders.setVisibility(View.GONE);
                if(timer!=null) {
                    timer.cancel();
                    timer = null;
                }
            }
        }

    }

    /**
     * Forwards the URI to the host only if the host became the listener in onAttach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here keeps later replies from touching the views that unbind has just
        // cleared.
        EventBus.getDefault().unregister(this);
        // The sound stops with the view, and its player is released; the next view makes both again.
        if(timer!=null) {
            timer.cancel();
            timer = null;
        }
        if(mp!=null) {
            // Released after the timer is cancelled, so no further tick is scheduled against it;
            // onCreateView makes a new player for the next view.
            mp.release();
        }
    }

    /**
     * Lets the hosting activity receive interactions from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    @Subscribe
    public void onEvent(CancelOrderEvent event) {

        // The message is shown for every outcome; the orders are reloaded only when the reply's
        // httpcode is 200.
        String message = event.getBody().getMessage();
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        if(event.getBody().getHttpcode() == 200) {
            ApiLibrary.getInstance().getDashboard(getActivity(), SessionManager.getInstance().getDliveryBoykey(),true);
        }
    }


    @Subscribe
    public void onEvent(AcceptOrderEvent event) {

        String message = event.getBody().getMessage();
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        // Success is judged here by the status field, whereas a cancel reply is judged by its
        // httpcode.
        if(event.getBody().getStatus() == 200) {
            ApiLibrary.getInstance().getDashboard(getActivity(), SessionManager.getInstance().getDliveryBoykey(),true);
        }
    }

    /**
     * A push posts this on OneSignal's own thread; the request and its progress dialog need the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshOrdersEvent event) {

        ApiLibrary.getInstance().getDashboard(getActivity(), SessionManager.getInstance().getDliveryBoykey(),true);
    }
    /**
     * The task fires at once and then every 5000 ms, on the Timer's background thread. A running
     * timer already has its task, so a later order list adds none.
     */
    private void playSound() {
        if(timer==null){
            timer  = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Each tick runs on the Timer thread and calls the method below, which starts
                    // the clip on yet another thread.
                    playSound(getActivity(), getAlarmUri());
                }
            }, 0L, 5000L);
        }
    }

    private void playSound(final Context context, Uri alert) {
        // Sound plays only while SessionManager's key is non-empty, and getKey must not return
        // null here.
        if(!SessionManager.getInstance().getKey().isEmpty()){
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // All ticks share this one player, so sounds never overlap; once the
                        // previous play has completed, start replays the clip from its beginning.
                        mp.start();
                    } catch (Throwable t) {
                        Log.i("Animation", "Thread  exception " + t);
                    }
                }
            }).start();
        }
    }
    /**
     * Prefers the default ringtone, then the default notification sound; the final lookup asks for
     * the ringtone again, so null is still possible when neither default exists.
     */
    private Uri getAlarmUri() {
        Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        if (alert == null) {
            alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (alert == null) {
                alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            }
        }
        return alert;
    }
}
