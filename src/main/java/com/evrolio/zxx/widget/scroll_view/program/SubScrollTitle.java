/*
 * A LinearLayout sub-title that passes every intercepted or handled touch to its MotionCallBack.
 * On each parent scroll, it reports the scrolled ratio and its measured size to its
 * ScrollCallBack. It changes no alpha or status bar mode itself, so any hiding or showing is left
 * to the scroll listener.
 */
package com.evrolio.zxx.widget.scroll_view.program;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.evrolio.zxx.widget.scroll_view.MotionCallBack;
import com.evrolio.zxx.widget.scroll_view.MotionIntercepter;
import com.evrolio.zxx.widget.scroll_view.ScrollCallBack;

/**
 * 随着滚动而隐藏显示的内部标题
 */
public class SubScrollTitle extends LinearLayout implements MotionIntercepter {

    /**
     * 滑动监听
     */
    private ScrollCallBack scrollCallBack;
    /**
     * 触摸监听
     */
    private MotionCallBack motionCallBack;

    public SubScrollTitle(Context context) {

        super(context);
    }

    public SubScrollTitle(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public SubScrollTitle(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initMotionCallBack(MotionCallBack callBack) {

        this.motionCallBack = callBack;
    }


    /**
     * Replaces any earlier listener; passing null stops scroll notifications.
     */
    public void initTitleScrollCallBack(ScrollCallBack scrollContainer) {

        this.scrollCallBack = scrollContainer;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public int getViewMeasureHeight() {

        return getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {

        if (motionCallBack != null) {
            motionCallBack.onMotionChange(motionEvent);
        }
        // The listener only observes the event; interception stays with LinearLayout's default
        // behaviour.
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {

        if (motionCallBack != null) {
            motionCallBack.onMotionChange(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void onParentScroll(float scrollY, float currentY) {

        //当前滑动的百分比
        float yPercent = currentY / scrollY;
        //滑动改变时的通知
        if (scrollCallBack != null) {
            // Example: a currentY of 60 with a scrollY of 120 gives 0.5. The width and height sent
            // with it are 0 before the first measure pass.
            scrollCallBack.onParentScroll(this, getMeasuredWidth(), getMeasuredHeight(), yPercent);
        }

    }
}
