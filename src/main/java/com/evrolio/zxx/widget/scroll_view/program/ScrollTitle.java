/*
 * A RelativeLayout title bar that reacts to its parent's scroll. onParentScroll turns the scrolled
 * offset into a ratio and reports it, with the measured size, to the ScrollCallBack. When a
 * TitleScrollModeCallBack is set, it also fades the registered child views and switches the status
 * bar mode around the halfway point. Touch events, whether intercepted or handled, are copied to
 * the MotionCallBack before normal RelativeLayout processing. Callbacks and faded views are
 * registered through the init methods, and any callback left unset is skipped.
 */
package com.evrolio.zxx.widget.scroll_view.program;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrolio.zxx.widget.scroll_view.MotionCallBack;
import com.evrolio.zxx.widget.scroll_view.MotionIntercepter;
import com.evrolio.zxx.widget.scroll_view.ScrollCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 可滑动标题
 */
public class ScrollTitle extends RelativeLayout implements MotionIntercepter {

    /**
     * 滑动监听
     */
    private ScrollCallBack scrollCallBack;

    /**
     * 触摸监听
     */
    private MotionCallBack motionCallBack;
    /**
     * 滑动时切换展示方式回掉、
     */
    private TitleScrollModeCallBack modeCallBack;

    /**
     * 子view集合，改变透明度
     */
    private List<View> childViewArray = new ArrayList<>();

    public ScrollTitle(Context context) {

        super(context);
    }

    public ScrollTitle(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public ScrollTitle(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }

    public ScrollTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 初始化实现渐变效果的控件
     *
     * @param views
     */
    public void initModeChildViews(View... views) {

        // A null array is ignored. Views are appended, so repeated calls build up the list, and
        // duplicates are kept and faded together.
        if (views != null) {
            for (int i = 0; i < views.length; i++) {
                childViewArray.add(views[i]);
            }
        }
    }


    @Override
    public void initMotionCallBack(MotionCallBack callBack) {

        this.motionCallBack = callBack;
    }

    /**
     * 初始化
     *
     * @param modeCallBack
     * @param scrollContainer
     */
    public void initTitleScrollCallBack(TitleScrollModeCallBack modeCallBack, ScrollCallBack scrollContainer) {

        this.modeCallBack = modeCallBack;
        this.scrollCallBack = scrollContainer;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public int getViewMeasureHeight() {

        // Returns the last measured height, so the result is 0 before the first measure pass.
        return getMeasuredHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {

        if (motionCallBack != null) {
            motionCallBack.onMotionChange(motionEvent);
        }
        // The event goes to the listener, but the decision to intercept stays with
        // RelativeLayout's default, so the listener cannot take touches away from children.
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
            // Example: a currentY of 30 with a scrollY of 120 gives 0.25, which is sent together
            // with this view's measured width and height.
            scrollCallBack.onParentScroll(this, getMeasuredWidth(), getMeasuredHeight(), yPercent);
        }
        //随滑动的百分比改变view的显示方式
        if (modeCallBack != null) {
            // Fading and mode switching run only when a mode callback was supplied; otherwise
            // views registered through initModeChildViews keep their alpha.
            changeViewModesByAlpha(yPercent);
        }
    }

    /**
     * 根据滑动透明度改变view显示方式
     *
     * @param yPercent alpha
     */
    private void changeViewModesByAlpha(float yPercent) {

        // The switch happens only when the reported mode is 0 (for dark) or 1 (for light), so
        // repeated scroll events on the same side do not fire it again. For example, 0.6 with mode
        // 0 calls changeToDarkMode. Exactly 0.5 changes nothing.
        if (yPercent > 0.5 && modeCallBack.getStatusBarMode() == 0) {
            //状态栏改为深色模式
            modeCallBack.changeToDarkMode();
        } else if (yPercent < 0.5 && 1 == modeCallBack.getStatusBarMode()) {
            //状态栏改为浅色模式
            modeCallBack.changeToLightMode();
        }
        for (View view : childViewArray) {
            if (view != null) {
                // The ratio is used directly as alpha, so 0 hides the view and 1 shows it fully.
                // Null entries are skipped.
                view.setAlpha(yPercent);
            }
        }
    }
}
