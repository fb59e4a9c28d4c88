/*
 * Base for popup windows sized from a page's root view minus four margins. The constructor
 * inflates the subclass layout, applies size, animation, a transparent background and the activity
 * alpha, then calls initView and initEvent. Each overridden show method first applies AutoSize
 * density conversion. dismiss hides the keyboard, releases the activity and root view, then lets
 * the subclass drop its data through disposeData.
 */
package com.evrolio.zxx.base.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.R;

import me.jessyan.autosize.AutoSize;

public abstract class BaseWindow extends PopupWindow {

    protected AppCompatActivity activity;
    protected View pageRootView;

    private int left , top , right , bottom = 0;

    public BaseWindow(AppCompatActivity activity , View pageRootView , int left , int top , int right , int bottom) {
        super(activity);

        this.activity = activity;
        this.pageRootView = pageRootView;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;

        // initLayout, initWindowMode, initView and initEvent all run from here, before subclass
        // field initializers, so a subclass field with an explicit initializer would overwrite
        // whatever initView stored in it.
        ViewGroup parent = (ViewGroup) getContentView();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(initLayout(),parent,false);
        setContentView(view);

        initWindowMode(view);
        initView(view);
        initEvent();
    }

    protected abstract int initLayout();

    protected void initWindowMode(View view){
        initWindowSize();
        setAnimationStyle(initAnim());
        // 0xffffff has a zero alpha byte, so the background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0xffffff));
        backgroundAlpha(getWindowAlpha());
    }

    private void initWindowSize(){
        // Uses measured sizes, so pageRootView must already be laid out; e.g. a 1080 px wide root
        // with left 24 and right 24 gives a 1032 px wide popup.
        int w = pageRootView.getMeasuredWidth()-this.left-this.right;
        int h = pageRootView.getMeasuredHeight()-this.top-this.bottom;
        setWidth(w);
        setHeight(h);
    }

    protected float getWindowAlpha(){
        return 1f;
    }

    protected int initAnim(){
        return R.style.FadeInAnim;
    }

    /**
     * Changes the activity's own window, not the popup; the default alpha of 1f leaves it
     * unchanged.
     */
    protected void backgroundAlpha(float alpha){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    protected abstract void disposeData();

    @Override
    public void dismiss() {
        // Runs before the fields are cleared because it reads both activity and pageRootView; once
        // they are null, calling hideSoftInput again throws NullPointerException.
        hideSoftInput();
        super.dismiss();
        activity = null;
        pageRootView = null;
        disposeData();
    }

    @Override
    public void showAsDropDown(View anchor) {
        //适配AutoSize
        AutoSize.autoConvertDensityOfGlobal(activity);

        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        //适配AutoSize
        AutoSize.autoConvertDensityOfGlobal(activity);

        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        //适配AutoSize
        AutoSize.autoConvertDensityOfGlobal(activity);

        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        //适配AutoSize
        AutoSize.autoConvertDensityOfGlobal(activity);

        super.showAtLocation(parent, gravity, x, y);
    }

    protected abstract void initView(View view);

    protected abstract void initEvent();

    public final void hideSoftInput(){
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                pageRootView.getWindowToken(), 0);
    }
}
