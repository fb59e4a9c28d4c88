/*
 * A RecyclerView layout manager that places items left to right and wraps to a new line when the
 * next item would pass the right padding. It scrolls vertically only. onLayoutChildren gets,
 * measures and places every item on each pass, with no recycling of off-screen views, then records
 * totalHeight and clamps verticalOffset. scrollVerticallyBy shifts the attached children and keeps
 * verticalOffset between 0 and totalHeight minus the view height.
 */
package com.evrolio.zxx.widget.flow_layout_manager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局管理器: 子项从左到右排列，一行放不下时换行，可竖直滚动
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int verticalOffset = 0;//已滚动的距离
    private int totalHeight = 0;//内容总高度

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Auto-measure lets RecyclerView run this layout while measuring, so a wrap_content height
     * follows the content.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all views are removed and the scroll state resets to the top.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            verticalOffset = 0;
            totalHeight = 0;
            return;
        }
        // Pre-layout is skipped, so there are no predictive item animations.
        if (state.isPreLayout()) {
            return;
        }
        // Every attached view goes to scrap and is fetched again below, so existing views are
        // reused instead of being created anew.
        detachAndScrapAttachedViews(recycler);

        int lineStart = getPaddingLeft();
        int lineEnd = getWidth() - getPaddingRight();
        int left = lineStart;
        int top = getPaddingTop();
        int lineHeight = 0;

        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;

            //当前行放不下，换行
            if (left + width > lineEnd && left > lineStart) {
                left = lineStart;
                top += lineHeight;
                lineHeight = 0;
            }

            // Subtracting verticalOffset keeps the current scroll position across a re-layout.
            layoutDecoratedWithMargins(child, left, top - verticalOffset,
                    left + width, top + height - verticalOffset);

            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
        // Example: top padding 10, line heights 50 and 60, bottom padding 10. The last line starts
        // at top = 60, so totalHeight = 60 + 60 + 10 = 130.
        totalHeight = top + lineHeight + getPaddingBottom();

        //内容变少时修正滚动距离
        int maxOffset = Math.max(0, totalHeight - getHeight());
        if (verticalOffset > maxOffset) {
            offsetChildrenVertical(verticalOffset - maxOffset);
            verticalOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, totalHeight - getHeight());
        // Example: offset 20, maxOffset 30 and dy 50 give a target of 30 and consume 10. Returning
        // less than dy tells RecyclerView the edge was reached.
        int target = Math.min(Math.max(verticalOffset + dy, 0), maxOffset);
        int consumed = target - verticalOffset;
        verticalOffset = target;
        // The sign is flipped because a positive dy (scrolling down) moves the content up.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
