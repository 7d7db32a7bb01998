/*
 * Serves drawer rows to a ListView from a list of NavigationDataModel and reuses recycled row
 * views through a ViewHolder stored in the view's tag. Clicks are not handled here but broadcast
 * on the default EventBus, so whichever screen subscribes to NavigationItemClickEvent decides what
 * a row does.
 */
package com.garleria.deliveryboy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleria.deliveryboy.R;
import com.garleria.deliveryboy.eventbus.NavigationItemClickEvent;
import com.garleria.deliveryboy.model.NavigationDataModel;
import com.garleria.deliveryboy.util.FontFunctions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Navigation drawer rows (icon and name). Tapping a row posts a NavigationItemClickEvent with the
 * row's id.
 */
public class NavigationMenuAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Stored as passed in, and indexed directly by position in getItem and getView.
     */
    private final List<NavigationDataModel> items;

    public NavigationMenuAdapter(Context context, List<NavigationDataModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A null convertView means no recycled row is available. The row is inflated with the
        // parent for its layout params but is not attached, and its holder goes into the tag so
        // recycled rows skip the view lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.adapter_navigation_menu, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final NavigationDataModel model = items.get(position);
        holder.imgNavIcon.setImageResource(model.getIcons());
        holder.txtNavName.setText(model.getName());
        // The font is applied on every bind, recycled rows included.
        FontFunctions.getInstance().Lato_Black(context, holder.txtNavName);
        // The listener is replaced on every bind, so a recycled row always posts the id of the
        // model it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new NavigationItemClickEvent(model.getId()));
            }
        });
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.imgNavIcon)
        ImageView imgNavIcon;
        @BindView(R.id.txtNavName)
        TextView txtNavName;

        ViewHolder(View view) {
            // Binding runs through the generated NavigationMenuAdapter$ViewHolder_ViewBinding. Its
            // Unbinder is discarded, so the fields stay set for the life of the row.
            ButterKnife.bind(this, view);
        }
    }
}
