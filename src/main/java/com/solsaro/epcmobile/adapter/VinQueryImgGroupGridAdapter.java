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

import com.solsaro.epcmobile.app.AppStore;
import com.solsaro.epcmobile.model.VinImageGroupModel;
import com.solsaro.epcmobile.util.ImageLoader;
import com.solsaro.epcmobile.util.ImageUrlBuilder;
import com.car1fg000.epcmobile.R;

import java.util.List;

/**
 * 根据VIN查询的图组包网格适配器，显示图组缩略图
 */

public class VinQueryImgGroupGridAdapter extends BaseAdapter {

    /**
     * Kept by reference. addAllData empties and refills this same list, so the caller's list
     * changes too.
     */
    private List<VinImageGroupModel> data;
    private Context context;

    public VinQueryImgGroupGridAdapter(Context context, List<VinImageGroupModel> list) {
        this.context = context;
        this.data = list;
    }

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
        @BindView(R.id.iv_group_img)
        ImageView ivGroupImg;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vin_query_img_group_grid, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored in the view's tag so a reused cell skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VinImageGroupModel itemData = data.get(position);
        // The cell shows the dispcode and the description, joined by "-" when both are present.
        String label = "";
        if (!TextUtils.isEmpty(itemData.getImage_dispcode())) {
            label = itemData.getImage_dispcode();
        }
        if (!TextUtils.isEmpty(itemData.getImage_description())) {
            label = TextUtils.isEmpty(label) ? itemData.getImage_description() : label + "-" + itemData.getImage_description();
        }
        holder.tvGroupName.setText(label);
        // The thumbnail is the group's snapshot image in the current factory's folder. An empty
        // image name gives a null url, and the blank placeholder shows.
        ImageLoader.loadImage(ImageUrlBuilder.buildSnapShotUrl(itemData.getImage_name(), AppStore.searchGetCar.getFacPinyin()), holder.ivGroupImg);
        // Both branches set the background and the text color, because a reused cell keeps
        // whatever the previous cell set.
        if (itemData.isCheck()) {
            holder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorselect));
            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.colorwhite));
        } else {
            holder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorwhite));
            // Flag 0 groups are greyed, as in the list.
            if (itemData.getFlag() == 0) {
                holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.colorccc));
            } else {
                holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            }
        }
        return convertView;
    }
}
