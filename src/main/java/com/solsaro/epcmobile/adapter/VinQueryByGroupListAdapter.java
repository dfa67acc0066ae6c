/*
 * Adapter for the VIN main group and subgroup list. Each row shows a model's cusName, styled as
 * selected or unselected by its check flag. getView inflates the row layout only when no recycled
 * view is given. It binds a ViewHolder through ButterKnife and keeps it in the view's tag for
 * reuse, then restyles the row from the item.
 */
package com.solsaro.epcmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsaro.epcmobile.model.VinGroupMainModel;
import com.car1fg000.epcmobile.R;

import java.util.List;

/**
 * 根据VIN查询的主组/子组适配器
 */

public class VinQueryByGroupListAdapter extends BaseAdapter {

    /**
     * Kept by reference. The caller changes this same list and the check flags of its items, then
     * calls notifyDataSetChanged.
     */
    private List<VinGroupMainModel> data;
    private Context context;

    public VinQueryByGroupListAdapter(Context context, List<VinGroupMainModel> list) {
        this.context = context;
        this.data = list;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public VinGroupMainModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list changes.
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.iv_selected)
        ImageView ivSelected;
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on the XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vin_query_by_group_parent, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VinGroupMainModel itemData = data.get(position);
        holder.tvGroupName.setText(itemData.getCusName());
        // Both branches set the background, the text color and the selection image's visibility,
        // because a recycled row keeps what the previous item set. A selected row gets the
        // highlight background, white text and a visible image. Any other row gets a white
        // background, the group text color and a gone image.
        if (itemData.isCheck()) {
            holder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorselect));
            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorwhite));
            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            holder.ivSelected.setVisibility(View.GONE);
        }
        return convertView;
    }
}
