/*
 * Implements a vertically collapsing container. A tagged title child can be scrolled out of view,
 * up to hideHeight pixels. Below it sits one content child: a RecyclerView, a NestedScrollView,
 * another ScrollContentView or any ViewGroup, chosen by contentViewType. Each measure pass finds
 * these children and recomputes hideHeight. During nested scrolling, this view acts as parent to
 * the content and as child to its own parent: each vertical delta is split among the outer parent,
 * this view's own offset and the content. Touch events that land on the title come back through
 * onMotionChange and go on to the content. scrollToTop animates the title fully out, then hands
 * the same callback down the chain of nested ScrollContentView instances.
 */
package com.evrolio.zxx.widget.scroll_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrolio.zxx.R;

/**
 * 支持子布局滑动，子布局滑动时，负责向父容器分发滑动事件
 * 同样接收父布局的分发的滑动事件，并根据滑动类型做处理
 * contentView 布局代表了，内嵌内容的范围
 * viewGroup 里面可以塞任意的东西
 * scrollTitle 滑动时会隐藏
 * recyclerView 、 nestedScrollView、ScrollContentView 等内容布局负责滑动
 */

public class ScrollContentView extends LinearLayout implements NestedScrollingParent3, NestedScrollingChild3, MotionCallBack,
        ValueAnimator.AnimatorUpdateListener {
    /**
     * Child whose tag equals the scrollTitle string resource; it is found again on every measure
     * pass and told about offset changes through onParentScroll.
     */
    private MotionIntercepter scrollTitle;
    private ScrollContentView contentView;
    private RecyclerView recyclerView;
    private NestedScrollView nestedScrollView;
    private ViewGroup viewGroup;
    //content view type
    private int contentViewType = 1;
    //剩余多少高度， layout xml 中设置的值
    private int remainsHeight = 0;
    //实际剩余高度
    private int realRemainsHeight = 0;
    //内容隐藏的高度
    private int hideHeight = -1;
    /**
     * When set, only nested scrolls whose target has this id are handled in onNestedPreScroll;
     * deltas from other targets are left untouched.
     */
    private int scrollLinkViewId = -1;

    /**
     * Id searched inside the type-3 ViewGroup to find the view that receives forwarded title
     * touches.
     */
    private int motionLinkViewId = -1;
    //滑动展示动画
    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    //实现真实的嵌套滑动
    private final NestedScrollingChildHelper scrollingChildHelper = new NestedScrollingChildHelper(this);

    /**
     * Only reported by isNestedScrollingEnabled; the helper's own enabled state is set separately
     * in initViewDatas.
     */
    private boolean scrollEnable = true;
    //平滑滚动需要滚动的y
    private int yNeedToScroll = 0;
    //平滑滚动回调
    private ParentSmoothScrollCallBack smoothScrollCallBack;

    /**
     * While true, every pre-scroll delta is consumed, so neither this view nor its content moves;
     * the flag also passes down the chain of nested instances.
     */
    private boolean interceptScroll = false;
    //提供触摸事件转发目标
    private MotionTargetProvider motionTargetProvider;

    public ScrollContentView(Context context) {
        super(context);
        initViewDatas(context);
        initAnimator();
    }

    public ScrollContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0, 0);
        initViewDatas(context);
        initAnimator();
    }

    public ScrollContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr, 0);
        initViewDatas(context);
        initAnimator();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ScrollContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs, defStyleAttr, defStyleRes);
        initAnimator();
    }

    //从xml 中加载配置参数
    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attributes are read once at construction; contentViewType keeps the raw data of the
        // typed value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollContentView, defStyleAttr, defStyleRes);
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(R.styleable.ScrollContentView_contentViewType, typedValue);
        contentViewType = typedValue.data;
        remainsHeight = (int) typedArray.getDimension(R.styleable.ScrollContentView_remainsHeight, 0);
        // The starting point for the floating-include heights that initChildViews adds on each
        // measure.
        realRemainsHeight = remainsHeight;
        scrollLinkViewId = typedArray.getResourceId(R.styleable.ScrollContentView_scrollLinkViewId, -1);
        motionLinkViewId = typedArray.getResourceId(R.styleable.ScrollContentView_motionLinkViewId, -1);
        typedArray.recycle();
    }

    private void initAnimator() {
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // A nested content view (type 2) runs a shorter collapse animation, because another
        // collapse may follow it in the chain.
        if (contentViewType == 2) {
            animator.setDuration(80);
        } else {
            animator.setDuration(150);
        }
        // This view listens to its own animator; onAnimationUpdate turns each animated fraction
        // into a scroll offset.
        animator.addUpdateListener(this);
    }

    //初始化一些滑动的东西
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initViewDatas(Context context) {
        scrollingChildHelper.setNestedScrollingEnabled(true);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.scrollEnable = enabled;
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return scrollEnable;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return scrollingChildHelper.startNestedScroll(axes);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return scrollingChildHelper.startNestedScroll(axes, type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow,
                                     int type, @NonNull int[] consumed) {
        scrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return scrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return scrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return scrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return scrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public void stopNestedScroll() {
        scrollingChildHelper.stopNestedScroll();
    }

    @Override
    public void stopNestedScroll(int type) {
        scrollingChildHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return scrollingChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return scrollingChildHelper.hasNestedScrollingParent(type);
    }

    /**
     * Accepts a nested scroll from the content only if the helper could start one with an outer
     * parent; the axes are passed through unchanged.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return startNestedScroll(axes);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {

    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        stopNestedScroll();
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public int getNestedScrollAxes() {
        return SCROLL_AXIS_VERTICAL;
    }

    /**
     * Starts a matching nested scroll upward so deltas can be offered to the outer parent. The
     * nested scroll is accepted only when axes is exactly the vertical flag, whatever the parent's
     * answer.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        Log.i("ScrollContentView", "StartContentScroll");
        startNestedScroll(axes, type);
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {

    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        Log.i("ScrollContentView", "StopContentScroll");
        stopNestedScroll(type);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {

    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {

    }

    /**
     * The legacy overload only forwards the delta to the outer parent, without collapsing the
     * title.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        dispatchNestedPreScroll(dx, dy, consumed, null);
    }

    //可能需要向父布局 PreScroll ，在PreScroll还有多余的值的时候，自己才需要 隐藏
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        Log.i("ScrollContentView", "ContentPreScroll --- " + dy);
        // A delta from any view other than the linked one returns with consumed untouched, so the
        // target scrolls it fully.
        if (scrollLinkViewId != -1 && scrollLinkViewId != target.getId()) {
            return;
        }
        if (interceptScroll) {
            consumed[1] = dy;
            return;
        }
        // Positive dy moves the content up. The outer parent gets the first chance, then this view
        // collapses the title, and whatever is left reaches the target.
        if (dy > 0) {
            //向上滑动
            int[] selfConsumed = new int[]{0, 0};
            dispatchNestedPreScroll(dx, dy, selfConsumed, null, type);
            // Example: hideHeight 200, scrollY 150, dy 80, and the parent takes 30. That leaves
            // avCan 50 and top 50, so the view scrolls 50 and reports 30 + 50 = 80 consumed.
            if (selfConsumed[1] != 0) {
                int avCan = dy - selfConsumed[1];
                if (avCan == 0) {
                    consumed[1] = dy;
                    return;
                }
                if (getScrollY() < hideHeight) {
                    //先滚动自己
                    int top = hideHeight - getScrollY();
                    if (top > avCan) {
                        scrollBy(0, avCan);
                        consumed[1] = dy;
                    } else {
                        scrollBy(0, top);
                        consumed[1] = selfConsumed[1] + top;
                    }
                    onViewScroll(hideHeight, getScrollY());
                } else {
                    // Already fully collapsed: only the parent's share is reported, and the target
                    // scrolls the remainder.
                    consumed[1] = selfConsumed[1];
                }
            } else {
                // The parent took nothing, so the title collapses by min(top, dy). For example,
                // scrollY 180 and dy 50 give top 20, so 20 is consumed and the target scrolls 30.
                if (getScrollY() < hideHeight) {
                    //先滚动自己
                    int top = hideHeight - getScrollY();
                    if (top > dy) {
                        scrollBy(0, dy);
                        consumed[1] = dy;
                    } else {
                        scrollBy(0, top);
                        consumed[1] = top;
                    }
                    onViewScroll(hideHeight, getScrollY());
                }
            }
        } else {//向下滑动
            if (checkHeadNeedToShow(target, dy)) {
                // headTop is the negative distance needed to show the whole title. If headTop >
                // dy, the gesture is larger than that distance.
                int headTop = -getScrollY();
                if (headTop > dy) {
                    //头部展示不完全 dy < headTop < 0
                    int[] selfConsumed = new int[]{0, 0};
                    // Example: scrollY 40 and dy -100 give headTop -40 and avcan -60, and the
                    // surplus -60 is offered to the outer parent.
                    int avcan = dy - headTop;
                    dispatchNestedPreScroll(dx, avcan, selfConsumed, null, type);
                    // Both values are negative, so this is true when the parent took less than the
                    // surplus. If the parent takes -20, consumed becomes -60 and the target
                    // scrolls -40.
                    if (selfConsumed[1] > avcan) {
                        //自己还需要消费
                        scrollBy(0, headTop);
                        consumed[1] = headTop + selfConsumed[1];
                    } else {
                        //自己不再消费
                        scrollBy(0, headTop);
                        consumed[1] = headTop + avcan;
                    }
                    onViewScroll(hideHeight, getScrollY());
                } else {
                    //滑动自己
                    scrollBy(0, dy);
                    consumed[1] = dy;
                    onViewScroll(hideHeight, getScrollY());
                }
            }
        }
    }

    /**
     * True when the target is at its own top: offset 0 with upward-revealing dy for RecyclerView
     * and NestedScrollView, and scrollY 0 for a nested ScrollContentView whatever dy is. Any other
     * target type returns false, so the title never reappears for it.
     */
    private boolean checkHeadNeedToShow(@NonNull View target, int dy) {
        boolean componentCanScroll = false;
        if (target instanceof RecyclerView) {
            //头部隐藏， 并且向下滑动, 检查
            RecyclerView recyclerView = (RecyclerView) target;
            //1. recyclerView是否滑动到顶部
            int scrollOffset = recyclerView.computeVerticalScrollOffset();
            componentCanScroll = (dy < 0 && scrollOffset == 0);
        } else if (target instanceof NestedScrollView) {
            NestedScrollView scrollView = (NestedScrollView) target;
            int scrollY = scrollView.getScrollY();
            componentCanScroll = (dy < 0 && scrollY == 0);
        } else if (target instanceof ScrollContentView) {
            int scrollY = ((ScrollContentView) target).getScrollY();
            componentCanScroll = (scrollY == 0);
        }
        return componentCanScroll;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        Log.i("ScrollContentView", "ContentFling");
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    /**
     * Flings are neither consumed before the target nor passed to the outer parent, so the target
     * handles them alone.
     */
    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return false;
    }

    /**
     * Clamps every scroll to the range 0..hideHeight, applying the upper bound last, and skips
     * calls that would not change the offset. All scrollBy calls and the animation pass through
     * here.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (y < 0) {
            y = 0;
        }
        if (y > hideHeight) {
            y = hideHeight;
        }
        if (y == getScrollY()) {
            return;
        }
        super.scrollTo(x, y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The children are looked up after super.onMeasure so that their measured heights can feed
        // realRemainsHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both values are reset first because initChildViews adds floating heights on each pass;
        // without the reset they would keep growing.
        realRemainsHeight = remainsHeight;
        hideHeight = -1;
        initChildViews();
        initMotionEvent();
        if (scrollTitle != null) {
            hideHeight = scrollTitle.getViewMeasureHeight() - realRemainsHeight;
        } else {
            hideHeight = 0;
        }
    }

    /**
     * Takes a height in pixels, despite the parameter name. The view is made hideHeight taller so
     * the content fills the screen once the title is collapsed. Example: 1000 given, title 300,
     * realRemainsHeight 100 gives hideHeight 200, a measured height of 1200 and content 900.
     */
    public void reMeasure(int heightMeasureSpec) {
        int measuredHeight = heightMeasureSpec + hideHeight;
        int contentHeight = measuredHeight - scrollTitle.getViewMeasureHeight();
        switch (contentViewType) {
            case 0: {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                layoutParams.height = contentHeight;
                recyclerView.setLayoutParams(layoutParams);
                break;
            }
            case 1: {
                ViewGroup.LayoutParams layoutParams = nestedScrollView.getLayoutParams();
                layoutParams.height = contentHeight;
                nestedScrollView.setLayoutParams(layoutParams);
                break;
            }
            case 2:
                // A nested ScrollContentView resizes itself the same way and adds its own
                // hideHeight on top.
                contentView.reMeasure(contentHeight);
                break;
            case 3: {
                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                layoutParams.height = contentHeight;
                viewGroup.setLayoutParams(layoutParams);
                break;
            }

            default:
                break;

        }
        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }

    /**
     * Tags are compared with string resources. The title child is cast to MotionIntercepter. Among
     * the other children, the last one matching contentViewType becomes the content.
     */
    private void initChildViews() {
        String scrollTitleString = getResources().getString(R.string.scrollTitle);
        String floatingIncludeString = getResources().getString(R.string.floatingInclude);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (scrollTitleString.equals(view.getTag())) {
                scrollTitle = (MotionIntercepter) view;
                if (view instanceof ViewGroup) {
                    for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) {
                        View titleChild = ((ViewGroup) view).getChildAt(j);
                        //支持点击事件
                        titleChild.setClickable(true);
                        if (floatingIncludeString.equals(titleChild.getTag())) {
                            realRemainsHeight = realRemainsHeight + titleChild.getMeasuredHeight();
                        }
                    }
                } else {
                    if (floatingIncludeString.equals(view.getTag())) {
                        realRemainsHeight = realRemainsHeight + view.getMeasuredHeight();
                    }
                }
            } else {
                if (contentViewType == 0 && view instanceof RecyclerView) {
                    this.recyclerView = (RecyclerView) view;
                }
                if (contentViewType == 1 && view instanceof NestedScrollView) {
                    this.nestedScrollView = (NestedScrollView) view;
                }
                if (contentViewType == 2 && view instanceof ScrollContentView) {
                    this.contentView = (ScrollContentView) view;
                }
                if (contentViewType == 3 && view instanceof ViewGroup) {
                    this.viewGroup = (ViewGroup) view;
                }
            }
        }
    }

    /**
     * Passes the total collapsible height and the current offset so the title can update its
     * appearance as it collapses.
     */
    private void onViewScroll(float hideTotal, float y) {
        if (scrollTitle != null) {
            scrollTitle.onParentScroll(hideTotal, y);
        }
    }

    //注册回调，scrollTitle 收到的触摸事件会通过 onMotionChange 转发给内容布局
    private void initMotionEvent() {
        if (scrollTitle != null) {
            scrollTitle.initMotionCallBack(this);
        }
    }

    @Override
    public void onMotionChange(MotionEvent event) {
        // Title touches are replayed on the content so that a drag started on the title scrolls
        // the content too; type 2 recurses down the chain.
        switch (this.contentViewType) {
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
                if (motionLinkViewId != -1) {
                    //绑定到 指定id 的view
                    View view = viewGroup.findViewById(motionLinkViewId);
                    if (view instanceof ScrollContentView) {
                        ((ScrollContentView) view).onMotionChange(event);
                    } else {
                        view.onTouchEvent(event);
                    }
                } else if (motionTargetProvider != null) {
                    View target = motionTargetProvider.getMotionTarget();
                    if (target != null) {
                        target.onTouchEvent(event);
                    }
                    //继续向下拖
                    ScrollContentView scrollContentView = motionTargetProvider.getContentMotionTarget();
                    if (scrollContentView != null) {
                        scrollContentView.onMotionChange(event);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Propagates down the chain of nested content views, so every level stops moving together.
     */
    public void changeToInterceptMode() {
        this.interceptScroll = true;
        if (contentView != null) {
            contentView.changeToInterceptMode();
        }
    }

    public void changeToNormalMode() {
        this.interceptScroll = false;
        if (contentView != null) {
            contentView.changeToNormalMode();
        }
    }

    //滚动到 顶部
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void scrollToTop(ParentSmoothScrollCallBack smoothScrollCallBack) {
        // Positive means the title is not yet fully collapsed, so the animation runs and the
        // callback waits for its last frame.
        yNeedToScroll = hideHeight - getScrollY();
        if (yNeedToScroll > 0) {
            this.smoothScrollCallBack = smoothScrollCallBack;
            animator.start();
        } else {
            // Already collapsed: a nested content view gets the same callback to collapse next,
            // and otherwise the callback fires at once with this view's id.
            if (2 == contentViewType) {
                contentView.scrollToTop(smoothScrollCallBack);
            } else {
                smoothScrollCallBack.onScrollFinished(this.getId());
            }
            this.smoothScrollCallBack = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each frame sets the offset to that fraction of hideHeight; for example, value 0.5 with
        // hideHeight 200 scrolls to 100.
        float value = (float) animator.getAnimatedValue();
        // The last frame pins the offset to hideHeight. The callback is then handed to the nested
        // content view or fired, and cleared so it cannot run twice.
        if (value == 1.0f) {
            //通知View 滚动到顶部的markView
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
                this.smoothScrollCallBack = null;
            }
        } else {
            scrollTo(0, (int) (hideHeight * value));
            if (scrollTitle != null) {
                scrollTitle.onParentScroll(hideHeight, getScrollY());
            }
        }
    }

    /**
     * Returns the XML value only, without the floating-include heights.
     */
    public final int getRemainsHeight() {
        return remainsHeight;
    }


    public final void bindMotionProvider(MotionTargetProvider provider) {
        this.motionTargetProvider = provider;
    }

    /**
     * Clears the provider only if it is the one currently bound, so an unbind for an older
     * provider cannot remove a newer one.
     */
    public final void unbindMotionProvider(MotionTargetProvider provider) {
        if (provider == this.motionTargetProvider) {
            this.motionTargetProvider = null;
        }
    }

    /**
     * Drops child and callback references and stops the animator. A later measure pass finds the
     * children again, but the animator is no longer listened to.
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
        this.motionTargetProvider = null;
    }
}
