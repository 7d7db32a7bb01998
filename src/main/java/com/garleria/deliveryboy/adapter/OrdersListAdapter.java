/*
 * Renders each DashBoardsResponse.Order into a recycled row. Its delivery_status string decides
 * both how the row looks and which details screen a tap opens. The isNew flag is computed once per
 * bind and drives both the status label and the click target, so the two always agree for a row.
 * Navigation goes through MyActivity with the order key and the phone number of the next party:
 * the vendor for new orders, the customer for accepted ones.
 */
package com.garleria.deliveryboy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.apimodel.DashBoardsResponse;
import com.garleria.deliveryboy.enums.DeliveryStatus;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.MyActivity;

import java.util.List;

/**
 * Dashboard order rows. A new order (status Accept) opens the accept / reject screen; an accepted
 * one opens the delivery screen and is labelled as accepted.
 */
public class OrdersListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Stored as passed in; the row count and the rows are read from it on every call.
     */
    private final List<DashBoardsResponse.Order> orders;

    public OrdersListAdapter(Context context, List<DashBoardsResponse.Order> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A row is inflated only when nothing is recycled, and the holder kept in the tag spares
        // later binds the view lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.adapter_orders_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final DashBoardsResponse.Order order = orders.get(position);
        // The status is compared with the enum constant's name, so the reply must carry exactly
        // that text. A null status, or any other text, takes the accepted branch.
        final boolean isNew = DeliveryStatus.Accept.name().equals(order.getDelivery_status());
        // A null order id prints as "null" after ConstantClass.hash.
        holder.tvOrderId.setText(ConstantClass.hash + order.getOrder_id());
        holder.tvBranchName.setText(order.getBranch_name());
        holder.tvCustomerAddress.setText(order.getCustomer_address());
        holder.tvOrderDateTime.setText(order.getOrder_datetime());
        // Visibility is set on both branches because rows are recycled. Setting it on only one
        // branch would leave a stale label from an earlier order.
        if (isNew) {
            holder.tvOrderStatus.setVisibility(View.GONE);
        } else {
            holder.tvOrderStatus.setText(ConstantClass.accepted);
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
        }
        FontFunctions.getInstance().Lato_Black(context, holder.tvOrderId);
        FontFunctions.getInstance().Lato_Black(context, holder.tvBranchName);
        FontFunctions.getInstance().Lato_Regular(context, holder.tvCustomerAddress);
        FontFunctions.getInstance().Lato_Regular(context, holder.tvOrderDateTime);
        FontFunctions.getInstance().Lato_Black(context, holder.tvOrderStatus);

        // A fresh listener on every bind captures this row's order and isNew, so a recycled row
        // never opens the previous order.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNew) {
                    MyActivity.getInstance().orderDeailsPending(context, order.getOrder_key(), order.getVendor_mobile());
                } else {
                    MyActivity.getInstance().orderDetailsDeliveries(context, order.getOrder_key(), order.getCustomer_mobile());
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.tvBranchName)
        TextView tvBranchName;
        @BindView(R.id.tvCustomerAddress)
        TextView tvCustomerAddress;
        @BindView(R.id.tvOrderDateTime)
        TextView tvOrderDateTime;
        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
