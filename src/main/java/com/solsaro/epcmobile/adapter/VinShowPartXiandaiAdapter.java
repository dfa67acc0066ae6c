/*
 * Feeds an expandable list with two levels of part rows taken from one list of VinPartModel. Each
 * top-level model is a group, and its getContentChildBeans list supplies that group's children.
 * Group and child rows are built by getGroupView and getChildView, which reuse recycled rows
 * through tagged holders. Each row is styled first by the model's flag value and then by its check
 * state, with the check state applied last. Selected rows show buttons that open
 * PartDetailActivity or post a VinPartSelected event on the bus. The arrow click is passed to the
 * listener given to the constructor, and that listener finds the group through the view tag.
 * Children can be filled in later through setChildData.
 */
package com.solsaro.epcmobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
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

public class VinShowPartXiandaiAdapter extends BaseExpandableListAdapter {

    /**
     * Shared by every group row's arrow; it tells the groups apart only through the group position
     * stored in the arrow's tag.
     */
    private View.OnClickListener onClickListener;

    /**
     * Replaces the contents of the existing list in place rather than swapping the reference, so
     * the list passed to the constructor stays the one being shown. The list is then redrawn.
     */
    public void addAllData(List<VinPartModel> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made by the caller show up after the next
     * notifyDataSetChanged.
     */
    public List<VinPartModel> getAllData() {
        return data;
    }

    /**
     * Holds the views of a group row. It is created once per inflated row and kept in the row's
     * tag for reuse.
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
        @BindView(R.id.iv_arrow_child)
        ImageView ivArrowChild;
        @BindView(R.id.iv_add_buycar)
        ImageView ivAddBuycar;
        @BindView(R.id.iv_add_salecar)
        ImageView ivAddSalecar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Set once when the holder is built. It only changes the paint, so it is separate from
            // the Typeface set later in getGroupView.
            tvPartNum.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Holds the views of a child row; the layout is the same as a group row except that it has no
     * expand arrow.
     */
    static class ViewHolderChild {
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

        ViewHolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Top-level groups; index i here is group position i in the list view.
     */
    private List<VinPartModel> data;
    private Context context;
    /**
     * Passed on unchanged to PartDetailActivity as the "facNum" extra.
     */
    private String facNum;

    /**
     * Keeps the caller's list itself, not a copy, which addAllData and setChildData later change
     * in place.
     */
    public VinShowPartXiandaiAdapter(Context context, List<VinPartModel> data,String facNum, View.OnClickListener onClickListener) {
        this.data = data;
        this.context = context;
        this.facNum = facNum;
        this.onClickListener = onClickListener;
    }

    @Override
    public VinPartModel getChild(int groupPosition, int childPosition) {
        // Fails with an exception if the group has no child list; getChildrenCount only reports
        // zero in that case, so the list never asks for children there.
        return data.get(groupPosition).getContentChildBeans().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Returns the group position, so every child of a group shares the same id.
        return groupPosition;
    }

    /**
     * Builds or refreshes one child row. The colours are first set from flag, then overridden by
     * the check state, and finally the texts are filled. Because the row may be recycled from
     * another child, every branch sets each property it touches, such as the visibility of the
     * flag icon and the buttons, again.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View v, ViewGroup viewGroup) {
        ViewHolderChild viewHolderChild;
        // A null v means there is no recycled row; inflate a new one and store its holder in the
        // tag so later calls can skip the lookups.
        if(v==null){
            v = LayoutInflater.from(context).inflate(R.layout.item_vin_show_part_xiandai_child, null);
            viewHolderChild = new ViewHolderChild(v);
            v.setTag(viewHolderChild);
        }else{
            viewHolderChild = (ViewHolderChild)v.getTag();
        }
        VinPartModel childPart = data.get(groupPosition).getContentChildBeans().get(childPosition);
        // A flag of 1 or 2 shows the icon with a different image in each case, with the same text
        // colour. Any other value hides the icon and uses the other colour.
        if(childPart.getFlag()==1){
            if(viewHolderChild.ivPartFlag.getVisibility()==View.GONE){
                viewHolderChild.ivPartFlag.setVisibility(View.VISIBLE);
            }
            viewHolderChild.ivPartFlag.setImageResource(R.mipmap.icon_pic_green_gou);
            viewHolderChild.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolderChild.tvPartName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolderChild.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolderChild.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolderChild.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolderChild.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        } else if(childPart.getFlag()==2){
            if(viewHolderChild.ivPartFlag.getVisibility()==View.GONE){
                viewHolderChild.ivPartFlag.setVisibility(View.VISIBLE);
            }
            viewHolderChild.ivPartFlag.setImageResource(R.mipmap.icon_pic_yellow_gou);
            viewHolderChild.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolderChild.tvPartName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolderChild.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolderChild.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolderChild.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolderChild.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        } else {
            if(viewHolderChild.ivPartFlag.getVisibility()==View.VISIBLE){
                viewHolderChild.ivPartFlag.setVisibility(View.GONE);
            }
            viewHolderChild.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolderChild.tvPartName.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolderChild.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolderChild.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolderChild.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolderChild.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorccc));
        }

        // Runs after the flag block so the white text set here wins over the flag colours for a
        // checked row.
        if(childPart.isCheck()){
            viewHolderChild.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorselect));
            viewHolderChild.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolderChild.tvPartName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolderChild.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolderChild.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolderChild.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolderChild.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorwhite));

            viewHolderChild.ivGotoInfo.setVisibility(View.VISIBLE);
            // The listener keeps this childPart, so a tap opens the detail screen for the part
            // shown when the row was last bound.
            viewHolderChild.ivGotoInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,PartDetailActivity.class);
                    intent.putExtra("vinPartModel",childPart);
                    intent.putExtra("facNum",facNum);
                    // A fromType of 1 is sent by both the group and the child rows of this
                    // adapter.
                    intent.putExtra("fromType",1);
                    context.startActivity(intent);
                }
            });

            // The two add buttons are shown only when the part has a part number. The 1 and 2
            // posted with the event are the only thing that tells the two buttons apart.
            if (!TextUtils.isEmpty(childPart.getPart_number())){
                viewHolderChild.ivAddBuycar.setVisibility(View.VISIBLE);
                viewHolderChild.ivAddSalecar.setVisibility(View.VISIBLE);

                viewHolderChild.ivAddBuycar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusProvider.getBus().post(new VinPartSelected(childPart,1));
                    }
                });

                viewHolderChild.ivAddSalecar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusProvider.getBus().post(new VinPartSelected(childPart,2));
                    }
                });
            }else{
                viewHolderChild.ivAddBuycar.setVisibility(View.GONE);
                viewHolderChild.ivAddSalecar.setVisibility(View.GONE);
            }
        }else{
            // An unchecked row hides all three action icons and goes back to a white background,
            // so that a recycled row that was checked does not keep its buttons.
            viewHolderChild.ivAddBuycar.setVisibility(View.GONE);
            viewHolderChild.ivAddSalecar.setVisibility(View.GONE);
            viewHolderChild.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorwhite));
            viewHolderChild.ivGotoInfo.setVisibility(View.GONE);
        }

        // The child row always shows an empty number field, while group rows show "#" plus the
        // pots number there.
        viewHolderChild.tvPartNum.setText("");

        if(!TextUtils.isEmpty(childPart.getPart_name_cn())){
            viewHolderChild.tvPartName.setText(childPart.getPart_name_cn());
        }else{
            viewHolderChild.tvPartName.setText("");
        }
        if(!TextUtils.isEmpty(childPart.getPart_number())){
            viewHolderChild.tvPartSnName.setText(childPart.getPart_number());
        }else{
            viewHolderChild.tvPartSnName.setText("");
        }
        if(!TextUtils.isEmpty(childPart.getPart_qty())){
            // Empty or null quantities still show the fixed label with nothing after it, so the
            // row keeps the same layout.
            viewHolderChild.tvPartUseName.setText("用量："+childPart.getPart_qty());
        }else{
            viewHolderChild.tvPartUseName.setText("用量：");
        }
        return v;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children, so such a group shows no children instead of
        // throwing.
        return data.get(groupPosition).getContentChildBeans() != null ? data.get(groupPosition).getContentChildBeans().size() : 0;
    }

    @Override
    public VinPartModel getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position is used as the id; hasStableIds returns false, so the list does not rely on
        // ids staying the same across changes.
        return groupPosition;
    }

    /**
     * Builds or refreshes one group row: the arrow image from isExpand, colours from flag and then
     * the check state, the typeface from part_flag, and the texts. Last, it tags the arrow with
     * the group position.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View v, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(v==null){
            v = LayoutInflater.from(context).inflate(R.layout.item_vin_show_part_xiandai, null);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)v.getTag();
        }
        // The arrow image follows the expanded state that the list passes in, not anything stored
        // in the model.
        if(isExpand){
            viewHolder.ivArrowChild.setImageResource(R.mipmap.icon_vin_part_top);
        }else{
            viewHolder.ivArrowChild.setImageResource(R.mipmap.icon_vin_part_bottom);
        }

        final VinPartModel vinPartModel = data.get(groupPosition);
        // The flag values 1, 2, 0 and 3 each have their own branch. A value outside these leaves
        // the colours and icon that a recycled row already had.
        if(vinPartModel.getFlag()==1){
            if(viewHolder.ivPartFlag.getVisibility()==View.GONE){
                viewHolder.ivPartFlag.setVisibility(View.VISIBLE);
            }

            viewHolder.ivPartFlag.setImageResource(R.mipmap.icon_pic_green_gou);
            viewHolder.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        } else if(vinPartModel.getFlag()==2){
            if(viewHolder.ivPartFlag.getVisibility()==View.GONE){
                viewHolder.ivPartFlag.setVisibility(View.VISIBLE);
            }

            viewHolder.ivPartFlag.setImageResource(R.mipmap.icon_pic_yellow_gou);
            viewHolder.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        } else if(vinPartModel.getFlag()==0){
            if(viewHolder.ivPartFlag.getVisibility()==View.VISIBLE){
                viewHolder.ivPartFlag.setVisibility(View.GONE);
            }

            viewHolder.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolder.tvPartName.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolder.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolder.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolder.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorccc));
            viewHolder.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorccc));
        } else if(vinPartModel.getFlag()==3){
            if(viewHolder.ivPartFlag.getVisibility()==View.GONE){
                viewHolder.ivPartFlag.setVisibility(View.VISIBLE);
            }

            // Resource id 0 clears the image, so flag 3 shows an empty flag view that still takes
            // up its space, unlike flag 0, which hides it.
            viewHolder.ivPartFlag.setImageResource(0);
            viewHolder.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorvingroup));
            viewHolder.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorvingroup));
        }

        // Applied after the flag colours so a checked group always shows white text on the
        // selected background.
        if(vinPartModel.isCheck()){
            viewHolder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorselect));
            viewHolder.tvPartNum.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolder.tvPartName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolder.tvPartGroupName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolder.tvPartSnName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolder.tvPartUseName.setTextColor(context.getResources().getColor(R.color.colorwhite));
            viewHolder.tvPart4sPrice.setTextColor(context.getResources().getColor(R.color.colorwhite));

            // The detail button is offered only when part_flag is not "1"; a group whose part_flag
            // is "1" is shown in bold further down instead.
            if(!TextUtils.equals(vinPartModel.getPart_flag(),"1")){
                viewHolder.ivGotoInfo.setVisibility(View.VISIBLE);
                viewHolder.ivGotoInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PartDetailActivity.class);
                        intent.putExtra("vinPartModel",vinPartModel);
                        intent.putExtra("facNum",facNum);
                        intent.putExtra("fromType",1);
                        context.startActivity(intent);
                    }
                });
            }else{
                viewHolder.ivGotoInfo.setVisibility(View.GONE);
            }


            // The add buttons need a part number. The event carries 1 for one button and 2 for the
            // other, with the same model.
            if (!TextUtils.isEmpty(vinPartModel.getPart_number())){
                viewHolder.ivAddBuycar.setVisibility(View.VISIBLE);
                viewHolder.ivAddSalecar.setVisibility(View.VISIBLE);

                viewHolder.ivAddBuycar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusProvider.getBus().post(new VinPartSelected(vinPartModel,1));
                    }
                });

                viewHolder.ivAddSalecar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BusProvider.getBus().post(new VinPartSelected(vinPartModel,2));
                    }
                });
            }else{
                viewHolder.ivAddBuycar.setVisibility(View.GONE);
                viewHolder.ivAddSalecar.setVisibility(View.GONE);
            }
        }else{
            viewHolder.ivAddBuycar.setVisibility(View.GONE);
            viewHolder.ivAddSalecar.setVisibility(View.GONE);
            viewHolder.ivGotoInfo.setVisibility(View.GONE);
            // The background of an unchecked group depends on whether it is expanded, so open
            // groups stand apart from closed ones.
            if(isExpand){
                viewHolder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorfa));
            }else{
                viewHolder.rlRootView.setBackgroundColor(context.getResources().getColor(R.color.colorwhite));
            }
        }

        // TextUtils.equals handles null, so a missing part_flag counts as "not 1" and gives the
        // normal typeface.
        if(TextUtils.equals(vinPartModel.getPart_flag(),"1")){
            viewHolder.tvPartNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewHolder.tvPartName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            viewHolder.tvPartNum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewHolder.tvPartName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // A pots number of "12" is shown as "#12"; an empty or null value leaves the field blank.
        if(!TextUtils.isEmpty(vinPartModel.getPots_number())){
            viewHolder.tvPartNum.setText("#"+vinPartModel.getPots_number());
        }else{
            viewHolder.tvPartNum.setText("");
        }

        if(!TextUtils.isEmpty(vinPartModel.getPart_name_cn())){
            viewHolder.tvPartName.setText(vinPartModel.getPart_name_cn());
        }else{
            viewHolder.tvPartName.setText("");
        }

        if(!TextUtils.isEmpty(vinPartModel.getPart_number())){
            viewHolder.tvPartSnName.setText(vinPartModel.getPart_number());
        }else{
            viewHolder.tvPartSnName.setText("");
        }

        if(!TextUtils.isEmpty(vinPartModel.getPart_qty())){
            viewHolder.tvPartUseName.setText("用量："+vinPartModel.getPart_qty());
        }else{
            viewHolder.tvPartUseName.setText("用量：");
        }

        // Unlike the other fields, the price has no emptiness check; its value is joined straight
        // after the fixed label.
        viewHolder.tvPart4sPrice.setText("4S售价："+vinPartModel.getPart_salprice());

        // The tag tells the shared onClickListener which group's arrow was tapped, for example 3
        // for the fourth group. It is set on every bind because recycled rows move between
        // positions.
        viewHolder.ivArrowChild.setTag(groupPosition);
        viewHolder.ivArrowChild.setOnClickListener(onClickListener);
        return v;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Attaches a child list to the group at index and redraws, so a group's children can be loaded
     * after the groups are shown. The index must be a valid group position or the get call throws.
     */
    public void setChildData(int index,List<VinPartModel> vinPartModels){
        data.get(index).setContentChildBeans(vinPartModels);
        notifyDataSetChanged();
    }

}
