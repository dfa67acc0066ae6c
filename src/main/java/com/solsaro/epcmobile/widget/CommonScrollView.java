/*
 * A vertical ScrollView that reports each change of scroll position to one optional listener. It
 * never scrolls by itself to bring a child's rectangle into view.
 */
package com.solsaro.epcmobile.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

//竖向ScrollView
public class CommonScrollView extends ScrollView {

    /**
     * Returning 0 means focus changes and child rectangle requests cause no automatic scroll. Only
     * the user or explicit scroll calls move the view.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }

    public interface OnScrollListener {
        void onScroll(int y);
    }

    private int lastScrollY;

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t,  oldl, oldt);
        // The listener gets only t, the new vertical offset in pixels.
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    private OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }


    public CommonScrollView(Context context) {
        this(context, null);
    }

    public CommonScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
