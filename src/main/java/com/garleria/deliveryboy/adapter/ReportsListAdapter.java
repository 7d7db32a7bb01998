/*
 * Shows report entries as list rows: the order number after ConstantClass.hash, the customer name,
 * a total prefixed with the currency, and a cash or online payment icon and label. getView reuses
 * the recycled row and its tagged holder, or inflates and binds a new one. It then sets the layout
 * direction from the session language before filling the row. Values come from the SessionManager
 * singleton and from the Datum at the row's position.
 */
package com.garleria.deliveryboy.adapter;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.apimodel.ReportsResponse;
import com.garleria.deliveryboy.util.ConstantClass;
import com.garleria.deliveryboy.util.FontFunctions;
import com.garleria.deliveryboy.util.SessionManager;

import java.text.DecimalFormat;
import java.util.List;

public class ReportsListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference; getCount and getView read this list live, so it must not shrink while the
     * list is showing rows from it.
     */
    private final List<ReportsResponse.Datum> reports;


    public ReportsListAdapter(Context context, List<ReportsResponse.Datum> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public int getCount() {
        return reports.size();
    }

    @Override
    public Object getItem(int i) {
        return reports.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The index is returned as the id, so ids shift if entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder;
        // Only a fresh row pays for inflation and binding; the holder in the tag lets a recycled
        // row skip both.
        if (convertView == null) {
            view = inflater.inflate(R.layout.adapter_reports_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Code "ar" turns the card right-to-left and aligns the support button's contents right;
        // any other code sets left-to-right and left. Both branches run on every bind because a
        // recycled row may still hold the other direction. setLayoutDirection needs API 17, so on
        // older devices neither branch changes anything.
        if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.cardView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                holder.rly_btn_support.setGravity(Gravity.RIGHT);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.cardView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                holder.rly_btn_support.setGravity(Gravity.LEFT);
            }
        }
        ReportsResponse.Datum data = reports.get(position);
        holder.tvOrderId.setText(ConstantClass.hash + data.getOrder_number());
        holder.tvOrderName.setText(data.getCustomer_name());
        // The total arrives as a string and is parsed to a double, formatted with
        // ConstantClass.DECIMAL_FORMAT and placed after the session currency and a space; a null
        // total or non-numeric text throws here and stops the row from binding.
        holder.tvOrderTotal.setText(SessionManager.getInstance().getCurrency()+ " "+new DecimalFormat(ConstantClass.DECIMAL_FORMAT).format(Double.parseDouble(data.getOrder_total())));
        // Only the exact mode "1" picks the cash-on-delivery image and label; every other value,
        // including an unexpected one, shows online payment. A null mode throws.
        if (data.getPayment_mode().equals("1")) {
            holder.img_payment_type.setImageResource(R.drawable.img_cod);
            holder.tvPaymentType.setText(ConstantClass.cash_on_delivery);
        } else {
            holder.img_payment_type.setImageResource(R.drawable.img_onlinepayment);
            holder.tvPaymentType.setText(ConstantClass.online);
        }
        // Fonts are set after the text on each bind, so recycled and fresh rows end up with the
        // same typeface.
        FontFunctions.getInstance().Lato_Black(context, holder.tvOrderId);
        FontFunctions.getInstance().Lato_Black(context, holder.tvOrderName);
        FontFunctions.getInstance().Lato_Black(context, holder.tvPaymentType);
        FontFunctions.getInstance().Lato_Black(context, holder.tvOrderTotal);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.tvOrderName)
        TextView tvOrderName;
        @BindView(R.id.tvPaymentType)
        TextView tvPaymentType;
        @BindView(R.id.tvOrderTotal)
        TextView tvOrderTotal;
        @BindView(R.id.img_payment_type)
        ImageView img_payment_type;
        @BindView(R.id.cardView)
        RelativeLayout cardView;
        @BindView(R.id.rly_btn_support)
        RelativeLayout rly_btn_support;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
