/*
 * Base screen that adds shared lifecycle steps and a fragment stack on top of LayoutActivity.
 * onCreate first lets LayoutActivity set the content view. It then registers with EventBus, binds
 * data, and calls the subclass hooks initView, initEvent and initData in that order. push,
 * pushAndHide, pop, popUntil and replace drive the support FragmentManager back stack and mirror
 * it in tagList, where index 0 is the topmost tag; getLastFragment and onKeyDown read that list to
 * find the current fragment. onDestroy undoes the EventBus registration and the data binding.
 */
package com.evrolio.zxx.base.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evrolio.data_binder.Binder;
import com.evrolio.zxx.application.DataBinder;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.base.fragment.BaseFragment;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends LayoutActivity
{
    public static final String RootFragment = "RootFragment";

    protected CustomDataBinder dataBinder;

    protected boolean pageExist = true;

    /**
     * Tags of fragments added through this class, newest at index 0. It must stay in step with the
     * back stack, because back-key handling and pushAndHide find the top fragment through
     * tagList.get(0).
     */
    private List<String> tagList = new ArrayList<String>();

    /**
     * super.onCreate runs LayoutActivity first, so pageRootView is already set when initDataBinder
     * hands it to the binder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageExist = true;
        initEventBus();
        initDataBinder();
        initView();
        initEvent();
        initData();
    }

    public String getActivityTag(){
        return getClass().getName();
    }


    /**
     * Inflates the layout into pageRootView but returns null. LayoutActivity.initContentView then
     * sets pageRootView back to null, falls back to setContentView(initLayout()) and takes the
     * first child of the content frame as pageRootView; that child is the view bound in
     * initDataBinder.
     */
    @Override
    public View initPageRootView() {
        if (enableDataBinder()) {
            pageRootView = getLayoutInflater().inflate(initLayout(), null, false);
        }
        return null;
    }

    private void initDataBinder() {
        if (enableDataBinder()) {
            // The cast assumes the manager returns a CustomDataBinder, and onDataBinded runs only
            // when a binder was returned.
            this.dataBinder = (CustomDataBinder) DataBinder.Manager.bindData(this, getLayoutInflater(), pageRootView);
            if (dataBinder != null) {
                onDataBinded();
            }
        }
    }

    protected boolean enableDataBinder() {
        return true;
    }

    protected void onDataBinded() {
    }

    private void initEventBus() {
        if (enableEventBus()) {
            EventBus.getDefault().register(BaseActivity.this);
        }
    }

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void initData();

    protected abstract boolean enableEventBus();

    protected final void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    protected final void showToast(String msg) {
        Toast.makeText(TheApp.Application.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected final void showToastLong(String msg) {
        Toast.makeText(TheApp.Application.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    public final void showClickToast() {
        Toast.makeText(TheApp.Application.getApplicationContext(), "请勿频繁点击", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every push uses the same RootFragment tag for both the fragment and its back-stack entry, so
     * fragments added this way cannot be told apart by tag. The new fragment is added over the
     * previous one without hiding it.
     */
    public final void push(BaseFragment fragment) {
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(initFragmentTargetView(), fragment, RootFragment);
        ft.show(fragment);
        ft.addToBackStack(RootFragment);
        ft.commit();

        tagList.add(0, RootFragment);
    }

    public final void pop() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        hideSoftInput(null);
        // With one entry or fewer left, the activity finishes instead of popping, and tagList is
        // left as is.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            tagList.remove(0);
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    public final void popUntil(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Flag 0 pops every entry above the newest one named tag and keeps that entry. Example:
        // tagList [C, B, RootFragment] with tag RootFragment gives index 2, so C and B are removed
        // from the front. A tag not in tagList gives -1 and leaves the list unchanged.
        fragmentManager.popBackStackImmediate(tag, 0);

        int index = tagList.indexOf(tag);
        for (int i = 0; i < index; i++) {
            tagList.remove(0);
        }
    }

    public final void replace(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The inclusive pop removes the entry named RootFragment and everything above it, so the
        // new fragment becomes the only one tracked, matching the cleared tagList.
        fragmentManager.popBackStackImmediate(RootFragment, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(initFragmentTargetView(), fragment, RootFragment);
        ft.addToBackStack(RootFragment);

        tagList.clear();
        tagList.add(0, RootFragment);
        ft.commit();
    }

    public final void pushAndHide(BaseFragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Without a tracked top fragment there is nothing to hide, so this falls back to push and
        // the transaction begun above is not committed.
        Fragment lastFragment = getLastFragment();
        if (lastFragment == null) {
            push(fragment);
        } else {
            ft.hide(lastFragment);
            String currTag = fragment.getFragmentTag() ;
            ft.add(initFragmentTargetView(), fragment, currTag);
            ft.show(fragment);
            ft.addToBackStack(currTag);
            ft.commit();
            tagList.add(0, currTag);
        }
    }

    /**
     * Container view id for every fragment transaction here. View.NO_ID names no container, so
     * subclasses that use the fragment methods override it.
     */
    protected int initFragmentTargetView() {
        return View.NO_ID;
    }

    /**
     * 获取栈顶fragment
     */
    private Fragment getLastFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (tagList.size() > 0) {
            return fragmentManager.findFragmentByTag(tagList.get(0));
        }
        return null;
    }

    public final void popAndPust(BaseFragment fragment) {
        // pop trims tagList at once while popBackStack runs later, so pushAndHide hides the
        // fragment that tagList reports as top after the trim.
        pop();
        pushAndHide(fragment);
    }

    public final void popUntilAndPust(String pophere, BaseFragment fragment) {
        // popUntil pops immediately, so pushAndHide hides the fragment the stack stopped at.
        popUntil(pophere);
        pushAndHide(fragment);
    }

    public final void showSoftInput(final EditText targetView) {
        // The request runs 500 ms later on the view's message queue. Focusable-in-touch-mode is
        // set first so requestFocus can take effect in touch mode.
        targetView.postDelayed(new Runnable() {
            @Override
            public void run() {
                targetView.setFocusableInTouchMode(true);
                targetView.requestFocus();
                //弹出输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(targetView, 0);
            }
        }, 500);
    }

    public final void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (v == null) {
            // With no view given, the window token comes from the first child of the content
            // frame, the page root set by setContentView.
            imm.hideSoftInputFromWindow(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).getWindowToken(), 0);
        } else {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While MotionInterceptUtil reports an intercept, the back key is consumed and only
            // onMotionIntercept runs.
            if (MotionInterceptUtil.checkMotionIntercept()) {
                onMotionIntercept();
                return true;
            } else {
                if (tagList.size() > 0) {
                    final String tag = tagList.get(0);
                    // The top tag's fragment is looked up and cast to BaseFragment; with an empty
                    // tagList both arguments are null.
                    BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
                    return onBackKeyPressed(baseFragment, tag);
                } else {
                    return onBackKeyPressed(null, null);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onMotionIntercept() {
    }

    /**
     * By default this pops one level and consumes the key; subclasses can inspect the top fragment
     * and its tag first.
     */
    protected boolean onBackKeyPressed(BaseFragment baseFragment, String tag) {
        pop();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The system back action is routed to pop as well, so it follows the same stack rules as
        // the key handler.
        pop();
    }

    public Binder getDataBinder() {
        return dataBinder;
    }


    @Override
    protected void onDestroy() {
        // pageExist turns false before any teardown, so code that checks it sees the page as gone
        // during onDestroy.
        pageExist = false;
        super.onDestroy();
        if (enableEventBus()) {
            EventBus.getDefault().unregister(BaseActivity.this);
        }
        // The binder is unbound and dropped, so this activity no longer refers to it.
        if (dataBinder != null) {
            dataBinder.unBind();
            dataBinder = null;
        }
    }
}
