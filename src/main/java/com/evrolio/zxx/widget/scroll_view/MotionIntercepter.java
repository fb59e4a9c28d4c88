/*
 * Contract for a view that follows its parent list's scrolling and touch events and reports its
 * measured height.
 */
package com.evrolio.zxx.widget.scroll_view;

public interface MotionIntercepter {
    void onParentScroll(float progress, float positionY);  //ParentRecyclerView的滑动事件分发
    void initMotionCallBack(MotionCallBack callBack);      //ParentRecyclerView上的触摸事件回调,以持续改变拦截体控制状态
    int getViewMeasureHeight();                            //获取控件底部所在的位置
}
