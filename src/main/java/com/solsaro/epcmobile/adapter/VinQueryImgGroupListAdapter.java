/*
 * Lists the image groups returned for a VIN query in a ListView. Each row reuses a ViewHolder kept
 * in the view's tag and builds a label from up to four text parts of the group. The row is colored
 * by its check state and, when unchecked, by its flag. addAllData empties and refills the list
 * that was passed in.
 */
package com.solsaro.epcmobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsaro.epcmobile.model.VinImageGroupModel;
import com.car1fg000.epcmobile.R;

import java.util.List;

/**
 * 根据VIN查询的图组包适配器
 */

public class VinQueryImgGroupListAdapter extends BaseAdapter {

    private List<VinImageGroupModel> data;
    private Context context;

    public VinQueryImgGroupListAdapter(Context context, List<VinImageGroupModel> list) {
        this.context = context;
        this.data = list;
    }

    /**
     * Clears and refills the same list object given to the constructor, so the caller's list
     * changes too, then redraws the rows.
     */
    public void addAllData(List<VinImageGroupModel> groups) {
        data.clear();
        data.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public VinImageGroupModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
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
        // A row is inflated only when there is no recycled view. The holder is stored as the
        // view's tag, so later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vin_query_by_group_parent, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VinImageGroupModel itemData = data.get(position);
        // Empty parts are skipped. For example, code A1, description Engine, no remark and memo M
        // give the label "A1-Engine  M".
        String label = "";
        if (!TextUtils.isEmpty(itemData.getImage_dispcode())) {
            label = itemData.getImage_dispcode() + "-";
        }
        if (!TextUtils.isEmpty(itemData.getImage_description())) {
            label = label + itemData.getImage_description() + "  ";
        }
        if (!TextUtils.isEmpty(itemData.getImage_remark())) {
            label = label + itemData.getImage_remark() + "  ";
        }
        if (!TextUtils.isEmpty(itemData.getImage_memo())) {
            label = label + itemData.getImage_memo();
        }
        holder.tvGroupName.setText(label);
        // Both branches set background, text color and icon visibility, because a recycled row may
        // still show the state of the item it last held.
        if (itemData.isCheck()) {
            holder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorselect));
            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            holder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            holder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorwhite));
            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            holder.ivSelected.setVisibility(View.GONE);
            // An unchecked group with flag 0 gets the grey text color, which replaces the one set
            // just above. Any other flag keeps colorvingroup.
            if (itemData.getFlag() == 0) {
                holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.colorccc));
            } else {
                holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            }
        }
        return convertView;
    }
}
