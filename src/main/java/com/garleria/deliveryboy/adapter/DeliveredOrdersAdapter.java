/*
 * Backs a list of delivered orders, with one row per DeliveredOrdersResponse.Datum. getView either
 * reuses the ViewHolder stored in a recycled row's tag or creates one, which ButterKnife binds
 * through DeliveredOrdersAdapter$ViewHolder_ViewBinding. It then sets Roboto fonts and the pickup
 * and deliver labels, and fills in the shop name, addresses, date, order number and two total
 * fields. Those totals use the SessionManager currency and the ConstantClass.DECIMAL_FORMAT
 * pattern.
 */
package com.garleria.deliveryboy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.apimodel.DeliveredOrdersResponse;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import java.text.DecimalFormat;
import java.util.List;

public class DeliveredOrdersAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list is kept by reference, so the caller's edits appear after
     * notifyDataSetChanged.
     */
    private final List<DeliveredOrdersResponse.Datum> ordersList;

    public DeliveredOrdersAdapter(Context context, List<DeliveredOrdersResponse.Datum> ordersList) {
        this.context = context;
        this.ordersList = ordersList;
    }

    @Override
    public int getCount() {
        return ordersList.size();
    }

    @Override
    public Object getItem(int position) {
        return ordersList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an order if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;
        // A null view means no row is available to recycle, so a new row is inflated and its
        // holder is stored as the tag for later reuse.
        if (view == null) {
            // Inflated without a parent; the ListView attaches the returned row itself.
            view = inflater.inflate(R.layout.adapter_delivered_orders_item, null);

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Fonts and label text are reapplied on every call, for reused rows as well as new ones.
        holder.ItemPickuptxt.setText(ConstantClass.pickup);
        holder.ItemDelivertxt.setText(ConstantClass.deliver);
        FontFunctions.getInstance().Roboto_regular(context, holder.ItemPickuptxt);
        FontFunctions.getInstance().Roboto_regular(context, holder.ItemDelivertxt);
        // The shop name, order number and order value use the bold face; the other fields are
        // regular.
        FontFunctions.getInstance().Roboto_bold(context, holder.ItemShopName);
        FontFunctions.getInstance().Roboto_regular(context, holder.ItemTotalvalue);
        FontFunctions.getInstance().Roboto_regular(context, holder.ItemOrderPlacedDate);
        FontFunctions.getInstance().Roboto_regular(context, holder.ItemPickupAddress);
        FontFunctions.getInstance().Roboto_regular(context, holder.ItemDeliverAddress);
        FontFunctions.getInstance().Roboto_bold(context, holder.ItemOrderidTxt);
        FontFunctions.getInstance().Roboto_bold(context, holder.ItemOrdervalue);
        DeliveredOrdersResponse.Datum order = ordersList.get(position);


        holder.ItemShopName.setText(order.getShop_name());
        // Produces the currency, a space, and the total formatted with DECIMAL_FORMAT, using a new
        // DecimalFormat on each bind.
        holder.ItemTotalvalue.setText(SessionManager.getInstance().getCurrency() + " " + new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(order.getOrder_total()) );
        holder.ItemOrderPlacedDate.setText(order.getOrder_datetime());
        holder.ItemPickupAddress.setText(order.getShop_address());
        holder.ItemDeliverAddress.setText(order.getCustomer_address());
        // ConstantClass.hash, a space, then the order number.
        holder.ItemOrderidTxt.setText(ConstantClass.hash + " " + order.getOrder_number());
        // Repeats the total from ItemTotalvalue, prefixed with the ConstantClass.total label.
        holder.ItemOrdervalue.setText(ConstantClass.total + " " + SessionManager.getInstance().getCurrency() + " " + new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(order.getOrder_total()));

        return view;
    }

    /**
     * Caches the row's views so recycled rows skip the lookups. The fields are package-private so
     * that the binding class can fill and clear them.
     */
    static class ViewHolder {
        @BindView(R.id.Item_shop_name)
        TextView ItemShopName;
        @BindView(R.id.Item_totalvalue)
        TextView ItemTotalvalue;
        @BindView(R.id.Item_order_placed_date)
        TextView ItemOrderPlacedDate;
        @BindView(R.id.Item_order_placed_time)
        TextView ItemOrderPlacedTime;
        @BindView(R.id.circle_img)
        ImageView circleImg;
        @BindView(R.id.dot)
        View dot;
        @BindView(R.id.flag_img)
        ImageView flagImg;
        @BindView(R.id.Item_pickuptxt)
        TextView ItemPickuptxt;
        @BindView(R.id.Item_pickup_address)
        TextView ItemPickupAddress;
        @BindView(R.id.Item_delivertxt)
        TextView ItemDelivertxt;
        @BindView(R.id.Item_deliver_address)
        TextView ItemDeliverAddress;
        @BindView(R.id.linear_parent)
        LinearLayout linearParent;
        @BindView(R.id.Item_timeout)
        TextView ItemTimeout;
        @BindView(R.id.Item_Main_lay)
        RelativeLayout ItemMainLay;
        @BindView(R.id.Itm_linear)
        LinearLayout ItmLinear;
        @BindView(R.id.Item_OrderidTxt)
        TextView ItemOrderidTxt;
        @BindView(R.id.Item_Ordervalue)
        TextView ItemOrdervalue;

        ViewHolder(View view) {
            // Binds all seventeen fields at once, and fails if the inflated layout lacks any of
            // their ids.
            ButterKnife.bind(this, view);
        }
    }
}
