/*
 * Supplies a swipe list with one row per dashboard order, showing the vendor address as the start
 * point, the customer address as the destination and the order time. getView reuses a recycled row
 * and the holder stored in its tag when one is given, otherwise it inflates a new row and attaches
 * a holder whose fields ButterKnife fills. On every bind, the title labels are taken from
 * ConstantClass and each text field is given one of two fonts through the FontFunctions singleton.
 */
package com.garleria.deliveryboy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.apimodel.DashBoardsResponse;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;

import java.util.List;

public class PendingOrderAdapter extends BaseSwipListAdapter {
    /**
     * Held by reference, not copied: getCount and getView both read the caller's list directly, so
     * its size must not change between a count and the row requests that follow.
     */
    private final List<DashBoardsResponse.Order> data;
    private final Context context;

    public PendingOrderAdapter(Context context, List<DashBoardsResponse.Order> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to whatever order sits at that index
        // now, not to a fixed order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        PendingOrderAdapter.ViewHolder holder;

        // A null convertView means there is no row to recycle: inflate one, bind its holder once
        // and keep it in the tag so later reuse skips the id lookups.
        if (convertView == null) {
            view = inflater.inflate(R.layout.adapter_pending_orders, null);
            holder = new PendingOrderAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (PendingOrderAdapter.ViewHolder) view.getTag();
        }
        // Titles and fonts are applied on every bind, including recycled rows that already carry
        // them, so every row looks the same wherever it came from.
        holder.tvFromTitle.setText(ConstantClass.from);
        holder.tvToTitle.setText(ConstantClass.to);
        holder.tvReceivedTitle.setText(ConstantClass.received);
        FontFunctions.getInstance().Lato_Black(context, holder.tvFromAddress);
        FontFunctions.getInstance().Lato_Black(context, holder.tvToAddress);
        FontFunctions.getInstance().Lato_Light(context, holder.tvReceivedTime);
        FontFunctions.getInstance().Lato_Light(context, holder.tvremainingTime);
        FontFunctions.getInstance().Lato_Black(context, holder.tvFromTitle);
        FontFunctions.getInstance().Lato_Black(context, holder.tvToTitle);
        FontFunctions.getInstance().Lato_Black(context, holder.tvReceivedTitle);

        // Each text is read from the order at this position; a position at or beyond the list size
        // throws from List.get.
        holder.tvFromAddress.setText(data.get(position).getVendor_address());
        holder.tvToAddress.setText(data.get(position).getCustomer_address());
        holder.tvReceivedTime.setText(data.get(position).getOrder_datetime());

        return view;
    }

    /**
     * Caches a row's views so a recycled row needs no new lookups; the constructor binds every
     * annotated field at once.
     */
    static class ViewHolder {
        @BindView(R.id.tvFromTitle)
        TextView tvFromTitle;
        @BindView(R.id.tvFromAddress)
        TextView tvFromAddress;
        @BindView(R.id.tvToTitle)
        TextView tvToTitle;
        @BindView(R.id.tvToAddress)
        TextView tvToAddress;
        @BindView(R.id.tvReceivedTitle)
        TextView tvReceivedTitle;
        @BindView(R.id.tvReceivedTime)
        TextView tvReceivedTime;
        @BindView(R.id.tvremainingTime)
        TextView tvremainingTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
