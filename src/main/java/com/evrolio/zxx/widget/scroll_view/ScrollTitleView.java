/*
 * Runs a collapsing header layout, with one tagged title child and one content child that scroll
 * together. During a vertical nested pre-scroll, the layout shifts itself up to hideHeight before
 * the content scrolls. When scrolling down, it shifts back only once the content reports offset
 * zero. Each measure pass recomputes hideHeight from the title's height minus the heights that
 * stay visible, then stretches the content child by hideHeight so it fills the view once the
 * header is hidden. Touches on the title come back through onMotionChange and are forwarded to the
 * content. A ValueAnimator drives scrollToTop and reports completion through
 * ParentSmoothScrollCallBack.
 */
package com.evrolio.zxx.widget.scroll_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrolio.zxx.R;

/**
 * Also acts as the title's MotionCallBack and as the listener for its own animator.
 */
public class ScrollTitleView extends FrameLayout implements NestedScrollingParent3, MotionCallBack, ValueAnimator.AnimatorUpdateListener {
    /**
     * The child whose tag matches R.string.scrollTitle; it is cast to MotionIntercepter, so that
     * child must implement it.
     */
    private MotionIntercepter scrollTitle;
    private ScrollContentView contentView;
    private RecyclerView recyclerView;
    private NestedScrollView nestedScrollView;
    /**
     * Selects the content child: 0 RecyclerView, 1 NestedScrollView, 2 ScrollContentView, 3 any
     * other ViewGroup child.
     */
    private int contentViewType = 0;
    private ViewGroup viewGroup;

    /**
     * The attribute value plus the status bar height, fixed once the attributes are read.
     */
    private int remainsHeight = 0;
    /**
     * remainsHeight plus the measured heights of floatingInclude-tagged views inside the title; it
     * is rebuilt on every measure pass.
     */
    private int realRemainsHeight = 0;
    /**
     * The largest scrollY allowed by scrollTo; it stays -1 until the first onMeasure sets it.
     */
    private int hideHeight = -1;

    /**
     * When not -1, pre-scrolls are handled only if they come from the view with this id.
     */
    private int scrollLinkViewId = -1;
    /**
     * In type 3, this names the descendant of viewGroup that receives title touches; when it is
     * -1, motionTargetProvider is used instead.
     */
    private int motionLinkViewId = -1;

    private MotionTargetProvider motionTargetProvider;

    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    /**
     * Only checked in scrollToTop to decide whether an animation is needed.
     */
    private int yNeedToScroll = 0;
    /**
     * While true, every pre-scroll dy is swallowed, so neither this layout nor the content moves.
     */
    private boolean interceptScroll = false;

    /**
     * Skips initAttrs, so contentViewType and remainsHeight stay 0 and the status bar height is
     * not added.
     */
    public ScrollTitleView(@NonNull Context context) {
        super(context);
        initAnimator();
    }

    public ScrollTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0, 0);
        initAnimator();
    }

    public ScrollTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr, 0);
        initAnimator();
    }

    public ScrollTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs, defStyleAttr, defStyleRes);
        initAnimator();
    }

    /**
     * Must run before initAnimator, because the animator duration depends on contentViewType.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollTitleView, defStyleAttr, defStyleRes);
        TypedValue typedValue = new TypedValue();
        // The raw data at attribute index 0 becomes contentViewType.
        typedArray.getValue(0, typedValue);
        contentViewType = typedValue.data;

        remainsHeight = (int) typedArray.getDimension(R.styleable.ScrollTitleView_remainsHeight, 0) + getStateBarHeight();
        realRemainsHeight = remainsHeight;

        scrollLinkViewId = typedArray.getResourceId(R.styleable.ScrollTitleView_scrollLinkViewId, -1);
        motionLinkViewId = typedArray.getResourceId(R.styleable.ScrollTitleView_motionLinkViewId, -1);

        typedArray.recycle();
    }

    private void initAnimator() {
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // A ScrollContentView gets an 80 ms animation; every other type gets 150 ms.
        if (contentViewType == 2) {
            animator.setDuration(80);
        } else {
            animator.setDuration(150);
        }
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(this);
    }

    /**
     * All three onNestedScroll overloads only log, so scroll left unconsumed by the child is never
     * taken here.
     */
    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        Log.i("ScrollTitleView", "TitleScroll");
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Log.i("ScrollTitleView", "TitleScroll");
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        Log.i("ScrollTitleView", "TitleScroll");
    }

    /**
     * Accepts only when axes is exactly the vertical flag.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        Log.i("ScrollTitleView", "TitleScroll --- " + child.getClass().getName());
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        Log.i("ScrollTitleView", "TitleStopScroll");
    }

    /**
     * Only this typed overload handles pre-scrolls; it consumes part of dy before the target
     * scrolls.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        Log.i("ScrollTitleView", "TitlePreScroll --- " + dy);
        // Pre-scrolls from any other view pass through untouched.
        if (scrollLinkViewId != -1 && scrollLinkViewId != target.getId()) {
            return;
        }

        // Claiming all of dy leaves the child nothing to scroll.
        if (interceptScroll) {
            consumed[1] = dy;
            return;
        }

        // Example: hideHeight 284, scrollY 250, dy 80 gives dpY 34, so the layout scrolls 34,
        // consumed[1] is 34, and the child scrolls the remaining 46.
        if (dy > 0) {
            if (getScrollY() < hideHeight) {
                int dpY = hideHeight - getScrollY();
                if (dpY > dy) {
                    scrollBy(0, dy);
                    consumed[1] = dy;
                } else {
                    scrollBy(0, dpY);
                    consumed[1] = dpY;
                }
                onViewScroll(hideHeight, getScrollY());
            }
        } else {   //当父布局向上滑动时，判断recyclerView是否进行滑动
            // Example: scrollY 20, dy -30 gives dpY -20, which is greater than -30, so only 20 is
            // consumed and the header stops at 0.
            if (checkHeadNeedToShow(target, dy)) {
                int dpY = -getScrollY();
                if (dpY > dy) {
                    scrollBy(0, dpY);
                    consumed[1] = dpY;
                } else {
                    scrollBy(0, dy);
                    consumed[1] = dy;
                }
                onViewScroll(hideHeight, getScrollY());
            }
        }
    }

    /**
     * Returns true only when the content is already at its own top, so the header comes back only
     * after the content finishes scrolling down.
     */
    private boolean checkHeadNeedToShow(View target, int dy) {
        if (target instanceof RecyclerView) {
            RecyclerView scroll = (RecyclerView) target;
            int offset = scroll.computeVerticalScrollOffset();
            return (dy < 0 && offset == 0);
        } else if (target instanceof NestedScrollView) {
            NestedScrollView scroll = (NestedScrollView) target;
            int offset = scroll.getScrollY();
            return (dy < 0 && offset == 0);
        } else if (target instanceof ScrollContentView) {
            int offset = target.getScrollY();
            return offset == 0;
        } else {
            return false;
        }
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        Log.i("ScrollTitleView", "TitleFling");
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    /**
     * Does nothing; all pre-scroll handling lives in the overload that takes a type.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {

    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {

    }

    /**
     * scrollBy routes through here, so every scroll path is clamped to the range 0..hideHeight and
     * skipped when unchanged.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        if (y > hideHeight) {
            y = hideHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    /**
     * Child sizes must be measured by super.onMeasure first, because initChildViews reads the
     * floating views' measured heights.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Resetting is required, because initChildViews adds to realRemainsHeight; otherwise the
        // value would grow on every measure.
        realRemainsHeight = remainsHeight;
        hideHeight = -1;
        initChildViews();
        initMotionEvent();
        // Example: title 600, remainsHeight 216, one floating view of 100 gives realRemainsHeight
        // 316 and hideHeight 284.
        if (scrollTitle != null) {
            hideHeight = scrollTitle.getViewMeasureHeight() - realRemainsHeight;
        } else {
            hideHeight = 0;
        }
        resetBottomViewHeight(getMeasuredHeight());
    }

    /**
     * The content is resized to this layout's height plus hideHeight, minus its top margin, so
     * after hiding the header the content reaches the bottom edge.
     */
    private void resetBottomViewHeight(int measuredHeight) {
        // Example: measured 1920 and hideHeight 284 give 2204; with a top margin of 600 the
        // content gets 1604.
        int height = measuredHeight + hideHeight;
        switch (contentViewType) {
            case 0://recyclerView
                ViewGroup.LayoutParams recyclerLayoutParams = recyclerView.getLayoutParams();
                // Children of a FrameLayout receive FrameLayout.LayoutParams, which extend
                // MarginLayoutParams, so the cast holds for direct children.
                ViewGroup.MarginLayoutParams recyclerLayoutParams1 = (ViewGroup.MarginLayoutParams) recyclerLayoutParams;
                recyclerLayoutParams.height = height - recyclerLayoutParams1.topMargin;
                recyclerView.setLayoutParams(recyclerLayoutParams);
                break;
            case 1://nestedScrollView
                ViewGroup.LayoutParams nestedLayoutParams = nestedScrollView.getLayoutParams();
                ViewGroup.MarginLayoutParams nestedMarginParams = (ViewGroup.MarginLayoutParams) nestedLayoutParams;
                nestedLayoutParams.height = height - nestedMarginParams.topMargin;
                nestedScrollView.setLayoutParams(nestedLayoutParams);
                break;
            case 2://ScrollContentView
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) layoutParams;
                int contentViewHeight = height - layoutParams1.topMargin;
                contentView.reMeasure(contentViewHeight);
                break;
            case 3:
                ViewGroup.LayoutParams layoutParams2 = viewGroup.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
                layoutParams2.height = height - marginLayoutParams.topMargin;
                viewGroup.setLayoutParams(layoutParams2);
                break;
        }
        // This layout also reports the stretched height. For a type outside 0..3, no child is
        // resized, but the height is still extended.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * Each pass rescans the children; when several match the same content type, the last one wins.
     */
    private void initChildViews() {
        String scrollTitle_tag = getResources().getString(R.string.scrollTitle);
        String floatingInclude_tag = getResources().getString(R.string.floatingInclude);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (scrollTitle_tag.equals(child.getTag())) {
                scrollTitle = (MotionIntercepter) child;
                // The title and its direct children are made clickable so they receive touches,
                // which reach onMotionChange through the MotionIntercepter.
                child.setClickable(true);
                if (child instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) child;
                    for (int j = 0; j < viewGroup.getChildCount(); j++) {
                        View child1 = viewGroup.getChildAt(j);
                        child1.setClickable(true);
                        // Floating views stay on screen, so their heights reduce how far the
                        // header can hide.
                        if (floatingInclude_tag.equals(child1.getTag())) {
                            realRemainsHeight += child1.getMeasuredHeight();
                        }
                    }
                } else {
                    if (floatingInclude_tag.equals(child.getTag())) {
                        realRemainsHeight += child.getMeasuredHeight();
                    }
                }
                continue;
            }
            // In type 3, any ViewGroup child other than the title is taken as the content.
            if (contentViewType == 0 && child instanceof RecyclerView) {
                recyclerView = (RecyclerView) child;
            } else if (contentViewType == 1 && child instanceof NestedScrollView) {
                nestedScrollView = (NestedScrollView) child;
            } else if (contentViewType == 2 && child instanceof ScrollContentView) {
                contentView = (ScrollContentView) child;
            } else if (contentViewType == 3 && child instanceof ViewGroup) {
                viewGroup = (ViewGroup) child;
            }
        }
    }

    private void onViewScroll(float hideScroll, float currentScroll) {
        if (scrollTitle != null) {
            scrollTitle.onParentScroll(hideScroll, currentScroll);
        }
    }

    private void initMotionEvent() {
        if (scrollTitle != null) {
            scrollTitle.initMotionCallBack(this);
        }
    }

    /**
     * Forwards touch events from the title to the content, so a drag that starts on the header
     * still scrolls the content and, through nested scrolling, this layout.
     */
    @Override
    public void onMotionChange(MotionEvent event) {
        switch (contentViewType) {
            case 0:
                recyclerView.onTouchEvent(event);
                break;
            case 1:
                nestedScrollView.onTouchEvent(event);
                break;
            case 2:
                contentView.onMotionChange(event);
                break;
            case 3:
                // The linked view is looked up inside viewGroup on every event.
                if (motionLinkViewId != -1) {
                    View linkView = viewGroup.findViewById(motionLinkViewId);
                    if (linkView instanceof ScrollContentView) {
                        ((ScrollContentView) linkView).onMotionChange(event);
                    } else {
                        linkView.onTouchEvent(event);
                    }
                } else if (motionTargetProvider != null) {
                    View view = motionTargetProvider.getMotionTarget();
                    if (view != null) {
                        view.onTouchEvent(event);
                    }
                    ScrollContentView contentView = motionTargetProvider.getContentMotionTarget();
                    if (contentView != null) {
                        contentView.onMotionChange(event);
                    }
                }
                break;
        }

    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 if it is missing.
     */
    protected final int getStateBarHeight() {
        Resources resources = getResources();
        int statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            return resources.getDimensionPixelSize(statusBarHeightId);
        } else {
            return 0;
        }
    }

    /**
     * Here "top" means the header fully hidden, scrollY equal to hideHeight. The callback fires
     * right away when no scrolling is needed, unless type 2 hands it on to
     * contentView.scrollToTop.
     */
    public final void scrollToTop(ParentSmoothScrollCallBack callBack) {
        yNeedToScroll = hideHeight - getScrollY();
        if (yNeedToScroll > 0) {
            smoothScrollCallBack = callBack;
            animator.start();
        } else {
            // For a ScrollContentView, the content then scrolls itself and calls the callback.
            if (2 == contentViewType) {
                contentView.scrollToTop(callBack);
            } else {
                callBack.onScrollFinished(this.getId());
            }
            smoothScrollCallBack = null;
        }
    }

    /**
     * The final frame (value 1) snaps to hideHeight and then finishes the stored callback once
     * before clearing it.
     */
    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        float value = (float) animator.getAnimatedValue();
        if (value == 1) {
            scrollTo(0, hideHeight);
            if (scrollTitle != null) {
                scrollTitle.onParentScroll(hideHeight, getScrollY());
            }
            if (smoothScrollCallBack != null) {
                if (2 == contentViewType) {
                    contentView.scrollToTop(smoothScrollCallBack);
                } else {
                    smoothScrollCallBack.onScrollFinished(this.getId());
                }
                smoothScrollCallBack = null;
            }
        } else {
            // Positions are taken as fractions of hideHeight, not of the starting offset; for
            // example, value 0.5 with hideHeight 284 scrolls to 142, clamped by scrollTo.
            scrollTo(0, (int) (hideHeight * value));
            if (scrollTitle != null) {
                scrollTitle.onParentScroll(hideHeight, getScrollY());
            }
        }
    }

    /**
     * Switches both this layout and a ScrollContentView, if present, into swallowing scroll.
     */
    public void changeToInterceptMode() {
        interceptScroll = true;
        if (contentView != null) {
            contentView.changeToInterceptMode();
        }
    }

    public void changeToNormalMode() {
        interceptScroll = false;
        if (contentView != null) {
            contentView.changeToNormalMode();
        }
    }

    /**
     * Set only while a scrollToTop animation is pending, and cleared once it is delivered.
     */
    ParentSmoothScrollCallBack smoothScrollCallBack;

    public final int getRemainsHeight() {
        return remainsHeight;
    }

    public final void bindMotionProvider(MotionTargetProvider provider) {
        motionTargetProvider = provider;
    }

    public final void unbindMotionProvider(MotionTargetProvider provider) {
        if (motionTargetProvider == provider) {
            motionTargetProvider = null;
        }
    }

    /**
     * Removes the update listener before cancelling, so cancelling cannot trigger another
     * onAnimationUpdate on released children; the next onMeasure finds the children again.
     */
    public final void disposeData() {
        scrollTitle = null;
        contentView = null;
        recyclerView = null;
        nestedScrollView = null;
        viewGroup = null;
        animator.removeUpdateListener(this);
        animator.cancel();
        smoothScrollCallBack = null;
        motionTargetProvider = null;
    }
}
