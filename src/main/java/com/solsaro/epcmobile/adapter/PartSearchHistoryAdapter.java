/*
 * Shows the part search history as a list of part numbers. It keeps the caller's list of
 * PartEntity rows. getView inflates each row once and binds its views through ButterKnife into a
 * ViewHolder kept in the row's tag. On every call it writes that entry's part number into the row.
 */
package com.solsaro.epcmobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsaro.epcmobile.db.entity.PartEntity;
import com.car1fg000.epcmobile.R;

import java.util.List;

/**
 * 配件号搜索历史适配器
 */
public class PartSearchHistoryAdapter extends BaseAdapter {

    /**
     * Kept by reference. The caller clears and refills this same list, then calls
     * notifyDataSetChanged.
     */
    private List<PartEntity> data;
    private Context context;

    public PartSearchHistoryAdapter(Context context, List<PartEntity> list) {
        this.context = context;
        this.data = list;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PartEntity getItem(int position) {
        return data.get(position);
    }

    /**
     * Ids are positions, so after the list is refilled in another order the same id names a
     * different entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.tv_part_number)
        TextView tvPartNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching lets the parent apply the row root's
            // layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_part_search_history, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is stored in the view's tag so a reused row skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the text differs per row, so a reused row needs nothing else reset.
        holder.tvPartNumber.setText(data.get(position).getPartNumber());
        return convertView;
    }
}
