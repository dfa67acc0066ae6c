/*
 * Base ListView adapter that serves items from a caller-owned list and leaves row binding to
 * subclasses. getView gets a Viewholder from Viewholder.get, which inflates mItemLayoutId for a
 * new row or returns the holder kept in a recycled row's tag, then calls convert with that
 * position's item and returns the holder's root view.
 */
package com.solsaro.epcmobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solsaro.epcmobile.adapter.viewholder.Viewholder;

import java.util.List;

/**
 * Description : 基于ListView通用适配器
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * Kept by reference and not copied. getCount and getItem read it on each call, so changes to
     * it show after notifyDataSetChanged.
     */
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convert runs on every call, so subclasses must bind all view state from the item here.
        final Viewholder holder = getViewHolder(position, convertView,
                parent);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    private Viewholder getViewHolder(int position, View convertView,
                                    ViewGroup parent) {
        return Viewholder.get(mContext, convertView, parent, mItemLayoutId,
                position);
    }

    /**
     * 将数据绑定到holder的视图上
     */
    public abstract void convert(Viewholder holder, T item);

}
