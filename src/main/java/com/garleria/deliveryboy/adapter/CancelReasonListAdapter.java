/*
 * Shows a list of cancel reasons as checkbox rows and records the tapped reason in the static
 * OrderDetailsDeliveriesActivity.selectedReason. getView inflates or reuses a row, fills in the
 * reason text, and ticks the box only when that row's _id equals the stored reason's _id. A tap
 * replaces the stored reason and calls notifyDataSetChanged, so every row is redrawn against the
 * new selection. Only one row can be ticked at a time, because the tick is derived from that
 * single shared field.
 */
package com.garleria.deliveryboy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.activity.OrderDetailsDeliveriesActivity;
import com.garleria.deliveryboy.apimodel.CancelReasonResponse;
import com.garleria.deliveryboy.util.FontFunctions;

import java.util.List;

public class CancelReasonListAdapter extends BaseAdapter {

    private final Context context;
    private final List<CancelReasonResponse.Datum> data;

    public CancelReasonListAdapter(Context context, List<CancelReasonResponse.Datum> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the reason object, so callers must look the
        // reason up in the list themselves.
        return position;
    }

    /**
     * Static and reassigned on every getView call, so this inflater is shared by all instances and
     * always holds the last context used.
     */
    private static LayoutInflater inflater = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When a row is reused, this fresh holder is replaced by the one stored in the row's tag.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_dialog_cancel_reason_lst, null);
            holder.txt_name = convertView.findViewById(R.id.txt_name);
            holder.lly_parent = convertView.findViewById(R.id.lly_parent);
            holder.tick_box = convertView.findViewById(R.id.tick_box);
            FontFunctions.getInstance().Lato_Black(context, holder.txt_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txt_name.setText(data.get(position).getCancel_reason_text());

        // Both branches are needed because rows are recycled; a reused row would otherwise keep
        // the tick from the reason it showed before. A null selection leaves every box unticked.
        if (OrderDetailsDeliveriesActivity.selectedReason != null && OrderDetailsDeliveriesActivity.selectedReason.get_id().equals(data.get(position).get_id())) {
            holder.tick_box.setChecked(true);
        } else {
            holder.tick_box.setChecked(false);
        }

        final ViewHolder finalHolder = holder;
        holder.lly_parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The listener captures this call's position, and getView installs a new one on
                // every bind, so a recycled row always stores the reason it currently shows.
                // notifyDataSetChanged then clears the tick on the previously selected row.
                OrderDetailsDeliveriesActivity.selectedReason = data.get(position);
                finalHolder.tick_box.setChecked(true);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are stable only while the list is unchanged.
        return position;
    }

    public class ViewHolder {
        TextView txt_name;
        LinearLayout lly_parent;
        CheckBox tick_box;
    }
}
