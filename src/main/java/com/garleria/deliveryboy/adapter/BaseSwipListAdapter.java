/*
 * Abstract list adapter where every row allows swiping unless a subclass overrides
 * getSwipEnableByPosition.
 */
package com.garleria.deliveryboy.adapter;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

	public boolean getSwipEnableByPosition(int position) {
		return true;
	}
}
