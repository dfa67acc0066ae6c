/*
 * A RelativeLayout that measures as a square, as wide as its width spec allows.
 */
package com.solsaro.epcmobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class HEquesWView extends RelativeLayout {

    public HEquesWView(Context context) {
        super(context);
    }

    public HEquesWView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HEquesWView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Square layout: height is forced to match the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec's size for EXACTLY or AT_MOST and 0 for UNSPECIFIED. A 300
        // px width limit therefore gives 300 x 300, and an unbounded width gives 0 x 0. The height
        // spec is ignored.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),  getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();

        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
