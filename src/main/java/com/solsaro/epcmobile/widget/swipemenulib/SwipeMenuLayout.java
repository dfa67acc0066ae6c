package com.solsaro.epcmobile.widget.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 侧滑菜单布局：第一个子控件是内容，其后的子控件是左滑时露出的菜单（如删除按钮）
 */
public class SwipeMenuLayout extends ViewGroup {

    private static final int ANIM_DURATION = 200;

    private final int touchSlop;
    private final Scroller scroller;
    /**
     * Sum of the menu children's widths, which is also the largest scroll offset.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * True once a gesture has moved further sideways than the touch slop and more sideways than
     * down. Only then does the layout take the touch away from its children.
     */
    private boolean swiping;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * The content takes the width given by the parent and sets the height. Each menu child is as
     * tall as the content, with its own width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();

        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width);
            menu.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * The menus sit in a row just right of the content, outside the visible area until the layout
     * is scrolled.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        int left = content.getMeasuredWidth();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
            left += menu.getMeasuredWidth();
        }
        // A shrunken menu must not leave the row scrolled past it.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                swiping = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // While the menu is open, a touch on the visible part of the content only closes
                // the menu; the content does not get it. Touches on the menu reach the menu.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSwipeIfSideways(ev)) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (swiping || startSwipeIfSideways(ev)) {
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A swipe that ends past half the menu opens it; anything else, a tap included,
                // closes it.
                if (swiping && getScrollX() > menuWidth / 2) {
                    smoothScrollTo(menuWidth);
                } else {
                    smoothClose();
                }
                swiping = false;
                return true;
        }
        return true;
    }

    private boolean startSwipeIfSideways(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            swiping = true;
            lastX = ev.getX();
            // Keeps the list from taking the gesture as a vertical scroll.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    /**
     * 平滑关闭菜单。Does nothing visible when the menu is already closed.
     */
    public void smoothClose() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, ANIM_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
