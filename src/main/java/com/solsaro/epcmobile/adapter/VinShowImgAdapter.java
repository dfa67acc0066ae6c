/*
 * Shows the parts of a VIN image as ListView rows. Each getView call reuses a tagged ViewHolder
 * and first resets the row's flag icon and text colors. It then applies the selected look when the
 * part is checked and bold text when its part flag is "1", and fills the name, group, number,
 * quantity and price text. addAllData and getAllData both work on the list given to the
 * constructor, so that list is shared with the caller.
 */
package com.solsaro.epcmobile.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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

import com.solsaro.epcmobile.model.VinPartModel;
import com.car1fg000.epcmobile.R;

import java.util.List;

/**
 * 配件列表适配器
 */

public class VinShowImgAdapter extends BaseAdapter {

    private List<VinPartModel> data;
    private Context context;
    private String facNum;

    public VinShowImgAdapter(Context context, List<VinPartModel> list, String facNum) {
        this.data = list;
        this.context = context;
        this.facNum = facNum;
    }

    /**
     * Empties and refills the constructor's list in place, then redraws the rows.
     */
    public void addAllData(List<VinPartModel> parts) {
        data.clear();
        data.addAll(parts);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach the rows after the next
     * notifyDataSetChanged.
     */
    public List<VinPartModel> getAllData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public VinPartModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.iv_part_flag)
        ImageView ivPartFlag;
        @BindView(R.id.tv_part_num)
        TextView tvPartNum;
        @BindView(R.id.tv_part_name)
        TextView tvPartName;
        @BindView(R.id.tv_part_group_name)
        TextView tvPartGroupName;
        @BindView(R.id.ll_name)
        LinearLayout llName;
        @BindView(R.id.tv_part_sn_name)
        TextView tvPartSnName;
        @BindView(R.id.tv_part_use_name)
        TextView tvPartUseName;
        @BindView(R.id.tv_part_4s_price)
        TextView tvPart4sPrice;
        @BindView(R.id.ll_part)
        LinearLayout llPart;
        @BindView(R.id.iv_goto_info)
        ImageView ivGotoInfo;
        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;

        /**
         * Binding must come first, since tvPartNum is null until ButterKnife fills it. The fake
         * bold on its paint stays for every reuse of this holder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            tvPartNum.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is no recycled view. The holder is kept as its tag, so
        // reused rows skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vin_show_img, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        VinPartModel itemData = data.get(position);

        // The flag icon is hidden on every bind, whatever the part data.
        holder.ivPartFlag.setVisibility(View.GONE);
        if (holder.ivPartFlag.getVisibility() == View.GONE) {
            holder.ivPartFlag.setVisibility(View.GONE);
        }

        holder.ivPartFlag.setImageResource(R.mipmap.icon_pic_green_gou);

        // All text colors are reset first because a recycled row may still carry the white text of
        // a checked item. The checked branch below then overrides them.
        holder.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        holder.tvPartName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        holder.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        holder.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        holder.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        holder.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorvingroup));

        // Only a checked part shows the select background and the goto icon. An unchecked one gets
        // a white background and hides the icon.
        if (itemData.isCheck()) {
            holder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorselect));
            holder.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorwhite));
            holder.tvPartName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            holder.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            holder.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            holder.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            holder.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorwhite));
            holder.ivGotoInfo.setVisibility(View.VISIBLE);
        } else {
            holder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorwhite));
            holder.ivGotoInfo.setVisibility(View.GONE);
        }
        // The typeface is set in both branches so a reused row does not keep bold text. A part
        // flag of "1" makes number and name bold; any other value, including null, gives normal.
        if (TextUtils.equals(itemData.getPart_flag(), "1")) {
            holder.tvPartNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvPartName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.tvPartNum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvPartName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // Each text is set in both branches, to the value or to an empty string, so no text from
        // an earlier item remains in a reused row.
        if (!TextUtils.isEmpty(itemData.getPart_name())) {
            holder.tvPartName.setText(itemData.getPart_name());
        } else {
            holder.tvPartName.setText("");
        }

        holder.tvPartGroupName.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(itemData.getPartgroup_name())) {
            holder.tvPartGroupName.setText(itemData.getPartgroup_name());
        } else {
            holder.tvPartGroupName.setText("");
        }

        if (!TextUtils.isEmpty(itemData.getPart_number())) {
            holder.tvPartSnName.setText(itemData.getPart_number());
        } else {
            holder.tvPartSnName.setText("");
        }
        // The quantity label keeps its prefix even when the quantity is empty, for example "用量：3"
        // or just "用量：".
        if (!TextUtils.isEmpty(itemData.getPart_qty())) {
            holder.tvPartUseName.setText("用量：" + itemData.getPart_qty());
        } else {
            holder.tvPartUseName.setText("用量：");
        }
        // The price has no empty check, so whatever getPart_salprice returns is shown after the
        // prefix.
        holder.tvPart4sPrice.setText("4S售价：" + itemData.getPart_salprice());

        return convertView;
    }
}
