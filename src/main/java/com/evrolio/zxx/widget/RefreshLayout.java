/*
 * Adds pull-up load-more to SwipeRefreshLayout for a single child ListView. The ListView is found
 * lazily and gets this layout as its scroll listener. Touch events record the vertical drag, and
 * both a finger lift and every scroll callback check canLoad. loadData sets the loading state,
 * which adds a non-selectable footer, and then calls the listener. The owner must call
 * setLoading(false) when loading ends; that removes the footer unless setIsFooter(true) marked the
 * end of the data.
 */
package com.evrolio.zxx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrolio.zxx.R;

/**
 * 下拉刷新、上拉加载更多的布局(内部放一个ListView)
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    /**
     * 上拉加载监听
     */
    public interface OnLoadListener {
        void onLoad();
    }

    private final int touchSlop;
    private ListView listView;
    private TextView footerView;
    private OnLoadListener loadListener;

    private boolean isLoading = false;
    private boolean isFooter = false;//true: 已没有更多数据
    private float yDown;
    private float lastY;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop is the minimum drag in pixels that counts as a move; isPullUp compares
        // against it.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        //底部加载提示
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        // 12dp of vertical padding; for example, 24 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        footerView.setPadding(0, padding, 0, padding);
        footerView.setTextColor(getResources().getColor(R.color.text_gray));
        footerView.setText("正在加载...");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Children inflated from XML are added after the constructor, so the lookup happens at
        // layout time. Once the ListView is found it is not searched for again.
        if (listView == null) {
            findListView();
        }
    }

    /**
     * 找到内部的ListView并监听其滚动
     */
    private void findListView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ListView) {
                listView = (ListView) child;
                // This replaces any scroll listener already set on the ListView.
                listView.setOnScrollListener(this);
                break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is in screen coordinates, so values stay comparable while the list scrolls
                // under the finger.
                yDown = event.getRawY();
                lastY = yDown;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                lastY = event.getRawY();
                if (canLoad()) {
                    loadData();
                }
                break;
        }
        // Every event still goes to super, so the pull-to-refresh gesture and list scrolling work
        // as usual.
        return super.dispatchTouchEvent(event);
    }

    /**
     * 到底部、是上拉操作、且不在加载/刷新中时可以加载
     */
    private boolean canLoad() {
        return loadListener != null && !isLoading && !isRefreshing() && isBottom() && isPullUp();
    }

    private boolean isBottom() {
        if (listView == null || listView.getAdapter() == null) {
            return false;
        }
        int count = listView.getAdapter().getCount();
        // Example: with 20 items, a last visible position of 19 counts as the bottom. An empty
        // adapter is never at the bottom.
        return count > 0 && listView.getLastVisiblePosition() == count - 1;
    }

    private boolean isPullUp() {
        // The difference is positive when the finger moved up. Example: down at 900 and now at 860
        // with a slop of 24 gives 40, which counts as a pull-up. After setLoading(false) resets
        // both values to 0, scroll callbacks cannot trigger again until a new drag.
        return (yDown - lastY) >= touchSlop;
    }

    private void loadData() {
        setLoading(true);
        loadListener.onLoad();
    }

    /**
     * 设置加载状态
     */
    public void setLoading(boolean loading) {
        // setLoading may run before the first layout, so the lookup is tried here too. If there is
        // still no ListView, only the flag changes.
        if (listView == null) {
            findListView();
        }
        isLoading = loading;
        if (listView == null) {
            return;
        }
        if (isLoading) {
            footerView.setText(isFooter ? "没有更多了" : "正在加载...");
            // Checking the footer count keeps the footer from being added twice. It is added as
            // non-selectable.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(footerView, null, false);
            }
        } else {
            if (isFooter) {
                //没有更多数据: 保留底部提示
                footerView.setText("没有更多了");
            } else {
                listView.removeFooterView(footerView);
            }
            yDown = 0;
            lastY = 0;
        }
    }

    /**
     * 设置是否已到最后(没有更多数据)
     */
    public void setIsFooter(boolean isFooter) {
        this.isFooter = isFooter;
        // The text changes at once, even when the footer is not attached.
        footerView.setText(isFooter ? "没有更多了" : "正在加载...");
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * This fires repeatedly while scrolling, including during a fling. The isLoading check in
     * canLoad stops onLoad from firing again until setLoading(false). The drag distance from the
     * last touch still applies here.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //滑到底部时自动加载
        if (canLoad()) {
            loadData();
        }
    }
}
