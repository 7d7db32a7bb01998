/*
 * Hosts the order history tabs. It inflates a ViewPager with a PagerTabStrip and gives the pager a
 * CustomPagerAdapter, which decides the pages and their titles. Apart from the ButterKnife
 * binding, the fragment keeps no state of its own.
 */
package com.garleria.deliveryboy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.adapter.CustomPagerAdapter;

/**
 * Order history screen: a pager whose pages CustomPagerAdapter supplies, with a tab strip for
 * their titles.
 */
public class OrderHistoryFragment extends Fragment {

    @BindView(R.id.pager_title_strip)
    PagerTabStrip pagerTitleStrip;
    @BindView(R.id.pager)
    ViewPager pager;
    Unbinder unbinder;

    public OrderHistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_history, container, false);
        // Must run before pager is used, since it fills pager and pagerTitleStrip from the
        // inflated view.
        unbinder = ButterKnife.bind(this, v);
        // Child fragment manager, so the pages live and die with this fragment.
        pager.setAdapter(new CustomPagerAdapter(getChildFragmentManager(), getActivity()));
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until the next onCreateView.
        unbinder.unbind();
    }
}
