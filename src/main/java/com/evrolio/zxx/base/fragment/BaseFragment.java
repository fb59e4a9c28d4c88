/*
 * Provides the shared lifecycle for the app's fragments. onCreateView inflates the subclass layout
 * once and scales it with AutoUtils. It then optionally binds data, queues the status-bar margin
 * adjustment, and calls initView, initEvent and initData in that order. Later onCreateView calls
 * reuse the cached root view and detach it from its old parent, so the init hooks run once until
 * onDestroy drops the view. On resume or when shown again, the fragment reapplies its status-bar
 * mode and runs refreshPage if a refresh was requested. Navigation, keyboard and toast helpers
 * delegate to the hosting BaseActivity or the application context.
 */
package com.evrolio.zxx.base.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zhy.autolayout.utils.AutoUtils;
import com.evrolio.zxx.R;
import com.evrolio.zxx.application.DataBinder;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.activity.BaseActivity;
import com.evrolio.zxx.base.activity.media.MediaActivity;
import com.evrolio.zxx.base.activity.media.MediaInterface;
import com.evrolio.zxx.base.activity.permission.PermissionActivity;
import com.evrolio.zxx.base.data_binder.CustomDataBinder;
import com.evrolio.zxx.widget.scroll_view.program.TitleScrollModeCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础Fragment
 */
public abstract class BaseFragment extends Fragment implements TitleScrollModeCallBack, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 保存数据binder
     */
    protected CustomDataBinder dataBinder;
    /**
     * 标记页面视图是否存在
     */
    protected boolean pageExist=true;



    /**
     * Uses the fully qualified class name, so every instance of the same fragment class returns
     * the same tag.
     */
    public String getFragmentTag(){
        return this.getClass().getName();
    }

    /****** 基本生命周期相关 ******/
    protected View rootView=null;                                                               //当前页面的根布局

    public BaseFragment() {
        this.rootView=null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, and both are gated by
        // enableEventBus. That method must therefore return the same value for the fragment's
        // whole life.
        initEventBus();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // On open, the entering fragment uses right_in_anim and the leaving one fade_out_anim. On
        // close, the revealed fragment fades in and the closing one uses right_out_anim. Other
        // transits fall back to the default.
        if(transit== FragmentTransaction.TRANSIT_FRAGMENT_OPEN){
            if(enter){
                return AnimationUtils.loadAnimation(getContext(),R.anim.right_in_anim);
            }else{
                return AnimationUtils.loadAnimation(getContext(),R.anim.fade_out_anim);
            }
        }else if(transit== FragmentTransaction.TRANSIT_FRAGMENT_CLOSE){
            if(enter){
                return AnimationUtils.loadAnimation(getContext(),R.anim.fade_in_anim);
            }else{
                return AnimationUtils.loadAnimation(getContext(),R.anim.right_out_anim);
            }
        }else{
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set true whenever a view is handed out, including a reused one; onDestroyView resets it
        // to false.
        pageExist=true;
        // Inflation and the init hooks happen only while no view is cached. For example, returning
        // from the back stack reuses the same views and their state.
        if(rootView==null){
            rootView=inflater.inflate(initLayout(),container,false);
            AutoUtils.autoSize(rootView);                                                           //加载自适应尺寸

            initDataBinder(inflater);                                                               //加载DataBinder(开启数据绑定)
            // addMarginTopViewList is called here, before initView. Subclasses must look up the
            // views they add themselves rather than rely on fields that initView assigns.
            setTopViewMargin();                                                                     //调整上边距

            initView(rootView);
            initEvent();
            initData();
        }else{
            // The cached view may still be attached to the container from an earlier creation.
            // Android refuses to add a view that already has a parent, so it is detached first.
            ViewGroup parent=(ViewGroup) rootView.getParent();
            if(parent!=null){
                parent.removeView(rootView);
            }
        }


        return rootView;
    }

    private void initDataBinder(LayoutInflater inflater){
        // dataBinder is assigned inside the condition. onDataBinded runs only when binding is
        // enabled and bindData returns a non-null binder.
        if(enableDataBinder()
                &&null!=(dataBinder=(CustomDataBinder) DataBinder.Manager.bindData(this,inflater,rootView))){
            onDataBinded();
        }
    }

    private void initEventBus(){
        if(enableEventBus()){
            EventBus.getDefault().register(this);
        }
    }

    private void setTopViewMargin(){
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        addMarginTopViewList(marginTopViewList);
    }

    /*******  生命周期方法 *******/

    /**
     * 全局布局监听
     */
    @Override
    public void onGlobalLayout() {
        // Runs on the first layout pass and then removes itself, so each listed view's top margin
        // grows by the status bar height once. For example, a topMargin of 10 with a status bar
        // height of 24 becomes 34. Listed views need MarginLayoutParams or the cast fails. When
        // the system status bar is used, no margin changes and the list is kept.
        if(!getBaseActivity().useSystemStatusBar()){
            int paddingHeight=getBaseActivity().getStatusbarHeight();
            for(View marginTopView:marginTopViewList){
                ViewGroup.MarginLayoutParams layoutParams=(ViewGroup.MarginLayoutParams) marginTopView.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin,layoutParams.topMargin+paddingHeight,layoutParams.rightMargin,layoutParams.bottomMargin);
                marginTopView.setLayoutParams(layoutParams);
            }
            // Emptying the list makes sure no later pass can add the height twice.
            marginTopViewList.clear();
        }
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);                          //布局调整完成后移除监听
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.i("AAA","Resume"+this.getClass().getSimpleName());
        // Asks the subclass for its mode each time, treating 1 as dark and any other value as
        // light. Nothing changes when the activity uses the system status bar or
        // couldTriggerModeChange returns false.
        if(!getBaseActivity().useSystemStatusBar()){
            if(couldTriggerModeChange()){
                statusBarMode=initStatusbarMode();    //修改状态栏仅在没有使用系统样式得前提下
                if(1==statusBarMode){
                    changeToDarkMode();
                }else{
                    changeToLightMode();
                }
            }
        }

        // The flag is cleared before refreshPage runs, so a refreshPage that calls
        // setPageNeedToRefresh again schedules the next refresh instead of being lost.
        if(pageRefreshFlag){
            pageRefreshFlag=false;
            refreshPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("AAA","Pause"+this.getClass().getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment hidden by a transaction does not resume it again, so this repeats the
        // status-bar and refresh handling of onResume.
        if(!hidden){
            if(!getBaseActivity().useSystemStatusBar()) {
                if(couldTriggerModeChange()){
                    statusBarMode=initStatusbarMode();
                    if(1==statusBarMode){
                        changeToDarkMode();
                    }else{
                        changeToLightMode();
                    }
                }
            }
        }

        if(!hidden&&pageRefreshFlag){
            pageRefreshFlag=false;
            refreshPage();
        }
    }

    @Override
    public void onDestroyView() {
        pageExist=false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // disposeData runs first, while the data binder and root view still exist. After it, the
        // bus registration, the binder, the cached view and the margin list are released.
        disposeData();
        super.onDestroy();
        if(enableEventBus()){
            EventBus.getDefault().unregister(this);
        }
        if(null!=dataBinder){
            dataBinder.unBind();
            dataBinder=null;
        }
        rootView=null;
        marginTopViewList.clear();
    }

    /*******  对外开放的方法 *******/
    protected final BaseActivity getBaseActivity(){
        // The cast is unchecked, so the host must be a BaseActivity. When the fragment is not
        // attached, getActivity() returns null and every delegating helper below throws.
        return (BaseActivity)getActivity();
    }


    /**
     * Filled by addMarginTopViewList during the first view creation and emptied once
     * onGlobalLayout has applied the margins.
     */
    private final List<View> marginTopViewList=new ArrayList<>();

    /**
     * A value of 1 means dark and 0 means light. It starts at 1, matching the default of
     * initStatusbarMode.
     */
    private int statusBarMode = 1;

    /**
     * 状态栏样式-获取样式
     */
    @Override
    public int getStatusBarMode(){
        return statusBarMode;
    }

    /**
     * 状态栏样式-修改为亮色调
     */
    @Override
    public void changeToLightMode(){
        // The mode is recorded before delegating, so getStatusBarMode reports what this fragment
        // last requested.
        statusBarMode=0;
        getBaseActivity().changeToLightMode();
    }

    /**
     * 状态栏样式-修改为深色调
     */
    @Override
    public void changeToDarkMode(){
        statusBarMode= 1;
        getBaseActivity().changeToDarkMode();
    }

    /**
     * 界面跳转-PUSH
     */
    protected final void pushAndHide(BaseFragment fragment){
        getBaseActivity().pushAndHide(fragment);
    }

    /**
     * 界面跳转-POP & PUSH
     */
    protected final void popAndPust(BaseFragment fragment){
        getBaseActivity().popAndPust(fragment);
    }

    /**
     * 界面跳转-POP到指定Fragment
     */
    public final void popUntil(String fragmentTag){getBaseActivity().popUntil(fragmentTag);}

    /**
     * 界面跳转-POP到指定Fragment + PUSH
     */
    protected final void popUntilAndPust(String tag,BaseFragment fragment){
        getBaseActivity().popUntilAndPust(tag,fragment);
    }

    /**
     * 界面跳转-REPLACE
     */
    protected final void replace(BaseFragment fragment){
        getBaseActivity().replace(fragment);
    }

    /**
     * 界面跳转-POP
     */
    protected final void pop(){
        getBaseActivity().pop();
    }

    /**
     * 展开键盘
     */
    protected final void showSoftInput(EditText editText){
        getBaseActivity().showSoftInput(editText);
    }

    /**
     * 收起键盘
     */
    protected final void hideSoftInput(View editText){
        getBaseActivity().hideSoftInput(editText);
    }

    /**
     * 获取媒体控制能力
     */
    protected final MediaInterface getMediaController(){
        BaseActivity activity=getBaseActivity();
        // Returns null when the host activity is not a MediaActivity, so callers must check before
        // use.
        if(activity instanceof MediaActivity){                                                      //判断有无媒体控制支持
            return (MediaInterface)activity;
        }else{
            return null;
        }
    }

    /**
     * 获取权限处理方法
     */
    protected final PermissionActivity getPermissionActivity(){
        BaseActivity activity=getBaseActivity();
        if(activity instanceof PermissionActivity){
            return (PermissionActivity)activity;
        }else{
            return null;
        }
    }

    public final void showClickToast(){
        // Uses the application context, so the toast does not depend on the fragment still being
        // attached.
        Toast.makeText(TheApp.Application.getApplicationContext(),"请勿频繁点击",Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast
     */
    protected final void showToast(String message){
        Toast.makeText(TheApp.Application.getApplicationContext(),message,Toast.LENGTH_SHORT).show();

    }

    protected final void showToastLong(String message){
        Toast.makeText(TheApp.Application.getApplicationContext(),message,Toast.LENGTH_LONG).show();
    }

    /**
     * 发送事件
     */
    protected final void postEvent(Object event){
        EventBus.getDefault().post(event);
    }


    /**
     * Set by setPageNeedToRefresh and consumed by the next resume or unhide. Several requests
     * before then still give one refresh.
     */
    private boolean pageRefreshFlag=false;

    protected final void setPageNeedToRefresh(){
        this.pageRefreshFlag=true;
    }

    protected final boolean isPageNeedToRefresh(){
        return pageRefreshFlag;
    }


    /**
     * 刷新页面
     */
    protected void refreshPage(){

    }




    /*******  子类需重写以及定义的方法 *******/

    /**
     * 处理相关数据
     */
    protected void disposeData(){

    }
    /**
     * 加载布局
     */
    protected abstract int initLayout();

    /**
     * 初始化View
     */
    protected abstract void initView(View view);

    /**
     * 定义View参与调整页边距(Margin-Top)
     */
    protected abstract void addMarginTopViewList(List<View> marginTopViewList);

    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 状态栏样式(默认黑色)
     */
    protected int initStatusbarMode(){
        return 1;
    }

    /**
     * 是否支持触发栏状态栏样式修改
     */
    protected boolean couldTriggerModeChange(){
        return true;
    }

    /**
     * 是否支持数据绑定
     */
    protected boolean enableDataBinder(){
        // Even when this returns true, binding is skipped quietly if bindData returns null, and
        // onDataBinded is then not called.
        return true;
    }

    /**
     * 是否使用事件绑定总线
     */
    protected abstract boolean enableEventBus();

    /**
     * 数据绑定完成时
     */
    protected void onDataBinded(){

    }

}
