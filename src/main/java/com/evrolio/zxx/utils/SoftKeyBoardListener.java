/*
 * Detects the soft keyboard being shown or hidden by watching the visible height of an activity's
 * window. setListener registers a new instance on the decor view's tree observer. Each layout pass
 * compares the visible frame height with the last accepted height.
 */
package com.evrolio.zxx.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示与隐藏的监听
 * 根据页面可见区域高度的变化判断软键盘的状态
 */
public class SoftKeyBoardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    // 可见高度变化超过该值(像素)视为软键盘弹出或收起
    private static final int KeyBoardMinHeight = 200;

    private final Activity activity;
    private final View rootView;
    private final OnSoftKeyBoardChangeListener listener;
    // 页面可见区域的高度
    private int rootViewVisibleHeight = 0;

    /**
     * Private, so instances are made only through setListener, which registers them.
     */
    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.activity = activity;
        this.rootView = activity.getWindow().getDecorView();
        this.listener = listener;
    }

    /**
     * 为页面设置软键盘监听
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener keyBoardListener = new SoftKeyBoardListener(activity, listener);
        keyBoardListener.rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyBoardListener);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        // The first layout pass only records the baseline height and reports nothing.
        if (rootViewVisibleHeight == 0) {
            rootViewVisibleHeight = visibleHeight;
            return;
        }
        if (rootViewVisibleHeight == visibleHeight) {
            return;
        }
        // Changes of 200 pixels or less are ignored and do not move the baseline. E.g. from 1800,
        // a drop to 1000 reports a show of 800, and a rise back to 1800 then reports a hide of
        // 800.
        if (rootViewVisibleHeight - visibleHeight > KeyBoardMinHeight) {
            // 软键盘弹出
            listener.keyBoardShow(activity, rootViewVisibleHeight - visibleHeight);
            rootViewVisibleHeight = visibleHeight;
        } else if (visibleHeight - rootViewVisibleHeight > KeyBoardMinHeight) {
            // 软键盘收起
            listener.keyBoardHide(activity, visibleHeight - rootViewVisibleHeight);
            rootViewVisibleHeight = visibleHeight;
        }
    }

    /**
     * 软键盘状态回调
     */
    public interface OnSoftKeyBoardChangeListener {
        // 软键盘弹出,windowChangeSize 为可见区域减少的高度
        void keyBoardShow(Activity activity, int windowChangeSize);

        // 软键盘收起,windowChangeSize 为可见区域增加的高度
        void keyBoardHide(Activity activity, int windowChangeSize);
    }
}
