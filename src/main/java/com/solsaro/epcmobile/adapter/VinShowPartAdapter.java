/*
 * Supplies rows for a list of VIN part models. getView builds or reuses a row and caches its view
 * holder in the row's tag. It styles the row from the part's flag and then restyles it when the
 * part is checked. Checked rows show a detail arrow that starts PartDetailActivity with extras,
 * plus two cart buttons that post a VinPartSelected event with kind 1 or 2 on the bus. The data
 * list is the caller's own list and is changed in place by addAllData.
 */
package com.solsaro.epcmobile.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.solsaro.epcmobile.event.BusProvider;
import com.solsaro.epcmobile.event.model.VinPartSelected;
import com.solsaro.epcmobile.model.VinPartModel;
import com.solsaro.epcmobile.ui.vin.PartDetailActivity;
import com.car1fg000.epcmobile.R;

import java.util.List;

public class VinShowPartAdapter extends BaseAdapter {
    /**
     * Kept as the exact list the caller passed in, so getAllData and addAllData read and change
     * the caller's list as well.
     */
    private List<VinPartModel> data;
    private Context context;
    private String facNum;
    /**
     * Defaults to true. The three-argument constructor leaves it true, so its rows open details
     * with fromType 1 and never send partmodel.
     */
    private boolean isShowCar = true;

    public VinShowPartAdapter(Context context, List<VinPartModel> data, String facNum) {
        this.data = data;
        this.context = context;
        this.facNum = facNum;
    }

    /**
     * The only constructor that sets partmodel, which is sent to the detail screen only when
     * isShowCar is false.
     */
    public VinShowPartAdapter(Context context, List<VinPartModel> data, String facNum, boolean isShowCar, String partmodel) {
        this.data = data;
        this.context = context;
        this.facNum = facNum;
        this.isShowCar = isShowCar;
        this.partmodel = partmodel;
    }

    /**
     * The current contents are cleared before copying, so list must be a different object from
     * data; passing the same list would leave the adapter empty.
     */
    public void addAllData(List<VinPartModel> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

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
        // The row id is just the position, so ids change whenever the list is reordered or
        // refilled.
        return position;
    }

    private String partmodel;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when the list offers no recycled view. Its holder goes into
        // the tag, so recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vin_show_part, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listeners below can capture this row's model.
        final VinPartModel vinPartModel = data.get(position);
        // Flag 1 shows a green check and flag 2 a yellow check. Flag 3 keeps the flag view visible
        // with no image. Flag 0 hides the flag and greys the text. Any other value matches no
        // branch, so a recycled row keeps the previous row's flag and colours.
        if (vinPartModel.getFlag() == 1) {
            if (viewHolder.ivPartFlag.getVisibility() == View.GONE) {
                viewHolder.ivPartFlag.setVisibility(View.VISIBLE);
            }
            viewHolder.ivPartFlag.setImageResource(R.mipmap.icon_pic_green_gou);
            viewHolder.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        } else if (vinPartModel.getFlag() == 2) {
            if (viewHolder.ivPartFlag.getVisibility() == View.GONE) {
                viewHolder.ivPartFlag.setVisibility(View.VISIBLE);
            }
            viewHolder.ivPartFlag.setImageResource(R.mipmap.icon_pic_yellow_gou);
            viewHolder.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        } else if (vinPartModel.getFlag() == 0) {
            if (viewHolder.ivPartFlag.getVisibility() == View.VISIBLE) {
                viewHolder.ivPartFlag.setVisibility(View.GONE);
            }
            viewHolder.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolder.tvPartName.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolder.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolder.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolder.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolder.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorccc));
        } else if (vinPartModel.getFlag() == 3) {
            if (viewHolder.ivPartFlag.getVisibility() == View.GONE) {
                viewHolder.ivPartFlag.setVisibility(View.VISIBLE);
            }
            // Resource id 0 clears the image, leaving the flag view visible but empty.
            viewHolder.ivPartFlag.setImageResource(0);
            viewHolder.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        }
        // Runs after the flag styling, so a checked row always gets white text on the selection
        // background, whatever its flag.
        if (vinPartModel.isCheck()) {
            viewHolder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorselect));
            viewHolder.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolder.tvPartName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolder.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolder.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolder.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolder.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorwhite));
            // A part_flag of "1" hides the detail arrow. Otherwise a fresh listener replaces the
            // one left on a recycled row, capturing this row's model.
            if (!TextUtils.equals(vinPartModel.getPart_flag(), "1")) {
                viewHolder.ivGotoInfo.setVisibility(View.VISIBLE);
                viewHolder.ivGotoInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PartDetailActivity.class);
                        intent.putExtra("vinPartModel", vinPartModel);
                        intent.putExtra("facNum", facNum);
                        // fromType tells the detail screen which constructor set-up it came from:
                        // 1 when isShowCar is true, 2 (with partmodel) when false.
                        if (isShowCar) {
                            intent.putExtra("fromType", 1);
                        } else {
                            intent.putExtra("fromType", 2);
                            intent.putExtra("partmodel", partmodel);
                        }
                        context.startActivity(intent);
                    }
                });
            } else {
                viewHolder.ivGotoInfo.setVisibility(View.GONE);
            }
            // The cart buttons need a non-empty part number. The buy button posts kind 1 and the
            // sale button kind 2, each carrying this row's model.
            if (!TextUtils.isEmpty(vinPartModel.getPart_number())) {
                viewHolder.ivAddBuycar.setVisibility(View.VISIBLE);
                viewHolder.ivAddSalecar.setVisibility(View.VISIBLE);
                viewHolder.ivAddBuycar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusProvider.getBus().post(new VinPartSelected(vinPartModel, 1));
                    }
                });
                viewHolder.ivAddSalecar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusProvider.getBus().post(new VinPartSelected(vinPartModel, 2));
                    }
                });
            } else {
                viewHolder.ivAddBuycar.setVisibility(View.GONE);
                viewHolder.ivAddSalecar.setVisibility(View.GONE);
            }
        } else {
            // Unchecked rows hide all three buttons and reset the background. Old listeners stay
            // attached but cannot be tapped while the views are gone.
            viewHolder.ivAddBuycar.setVisibility(View.GONE);
            viewHolder.ivAddSalecar.setVisibility(View.GONE);
            viewHolder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorwhite));
            viewHolder.ivGotoInfo.setVisibility(View.GONE);
        }
        // Both branches set the typeface, so a recycled row never keeps bold text from an earlier
        // "1" row.
        if(TextUtils.equals(vinPartModel.getPart_flag(),"1")){
            viewHolder.tvPartNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.tvPartName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            viewHolder.tvPartNum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tvPartName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // For example, a pots number of "12" shows as "#12". Each text view is set in both
        // branches so recycled rows never show stale text.
        if (!TextUtils.isEmpty(vinPartModel.getPots_number())) {
            viewHolder.tvPartNum.setText("#" + vinPartModel.getPots_number());
        } else {
            viewHolder.tvPartNum.setText("");
        }
        if (!TextUtils.isEmpty(vinPartModel.getPart_name_cn())) {
            viewHolder.tvPartName.setText(vinPartModel.getPart_name_cn());
        } else {
            viewHolder.tvPartName.setText("");
        }
        if (!TextUtils.isEmpty(vinPartModel.getPart_number())) {
            viewHolder.tvPartSnName.setText(vinPartModel.getPart_number());
        } else {
            viewHolder.tvPartSnName.setText("");
        }
        if (!TextUtils.isEmpty(vinPartModel.getPart_qty())) {
            // The quantity label is always shown. An empty quantity leaves just the label with
            // nothing after it.
            viewHolder.tvPartUseName.setText("用量：" + vinPartModel.getPart_qty());
        } else {
            viewHolder.tvPartUseName.setText("用量：");

        }
        // The price is appended without an emptiness check, so a null price shows as the label
        // followed by "null".
        viewHolder.tvPart4sPrice.setText("4S售价：" + vinPartModel.getPart_salprice());
        return convertView;
    }

    /**
     * Its fields stay null until ButterKnife.bind fills them through the binding class above.
     */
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
        @BindView(R.id.iv_add_buycar)
        ImageView ivAddBuycar;
        @BindView(R.id.iv_add_salecar)
        ImageView ivAddSalecar;

        /**
         * The bind must come first, because tvPartNum is null before it. The fake-bold paint flag
         * then stays for the holder's life, on top of the typeface getView sets.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            tvPartNum.getPaint().setFakeBoldText(true);
        }
    }
}
