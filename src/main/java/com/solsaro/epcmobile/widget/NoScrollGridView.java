package com.solsaro.epcmobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//嵌在ScrollView里的GridView，全部展开不滚动
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measured with the largest AT_MOST height, so every row is laid out and the enclosing
     * ScrollView does the scrolling.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
