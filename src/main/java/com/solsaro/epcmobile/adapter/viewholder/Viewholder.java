package com.solsaro.epcmobile.adapter.viewholder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Description : 通用适配器的ViewHolder，按id缓存列表项里的控件
 */
public class Viewholder {
    /**
     * Views already looked up in this row, by id, so a recycled row skips findViewById.
     */
    private final SparseArray<View> mViews;
    private View mConvertView;

    private Viewholder(Context context, ViewGroup parent, int layoutId) {
        this.mViews = new SparseArray<View>();
        // Inflated against the parent without attaching, so the root's layout params apply.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The holder is kept in the row's tag, so the row's root view must not get another tag.
        mConvertView.setTag(this);
    }

    /**
     * Returns the holder of a recycled row, or inflates layoutId into a new one when convertView is
     * null. position is accepted for the adapters' calls; the holder does not keep it.
     */
    public static Viewholder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new Viewholder(context, parent, layoutId);
        }
        return (Viewholder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * The id may also be the row's root id, since findViewById matches the view itself.
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * The id must belong to a TextView (or subclass) in the row.
     */
    public Viewholder setText(int viewId, String text) {
        TextView view = (TextView) getView(viewId);
        view.setText(text);
        return this;
    }
}
