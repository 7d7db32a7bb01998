/*
 * Pager adapter with a single page, a DeliveredOrdersFragment that receives its page number in its
 * arguments and is titled with ConstantClass.delivered_orders.
 */
package com.garleria.deliveryboy.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garleria.deliveryboy.fragments.DeliveredOrdersFragment;
import com.garleria.deliveryboy.util.ConstantClass;

public class CustomPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;

    public CustomPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages are numbered from 1
        Fragment fragment = new DeliveredOrdersFragment();
        Bundle args = new Bundle();
        // Page numbers are 1-based; position 0 becomes page_position 1.
        args.putInt("page_position", position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate the page on every
        // notifyDataSetChanged instead of keeping the old fragment.
        return POSITION_NONE;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return ConstantClass.delivered_orders;
    }
}
