/*
 * Base for dialog fragments: subclasses supply the layout, view and event binding, width and
 * height ratios and data release, and the base wires them into the fragment lifecycle.
 * onCreateDialog drops the title bar, onCreateView inflates and then binds views before events,
 * onActivityCreated applies dialog behaviour, and each onResume resizes the window from the two
 * ratios. showDialog toggles: an added dialog is removed, and otherwise it is shown with its class
 * name as tag. disposeData can run several times for one close, from dismissDialog, dismiss and
 * onDestroyView, so implementations must tolerate repeats.
 */
package com.evrolio.zxx.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evrolio.zxx.application.AppValues;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.eventbus.EventBus;

/**
 * 对话框基类
 */
public abstract class BaseDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself.
        View view = inflater.inflate(initLayout(), container, false);

        // 控件绑定
        initView(view);

        // 事件绑定
        initEvent();

        return view;
    }

    /**
     * 加载布局文件
     */
    protected abstract int initLayout();

    /**
     * 控件属性设置
     */
    protected abstract void initView(View view);


    /**
     * 初始化事件监听器
     */
    protected abstract void initEvent();

    /**
     * 对话框占容器宽比
     */
    protected abstract Double widthPercent();

    /**
     * 对话框占容器高比
     */
    protected abstract Double heightPercent();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, so behaviour is applied
        // only when one exists.
        if (getDialog() != null) {
            // 对话框特殊性设定
            initDialogBehavior();
        }
        super.onActivityCreated(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 设置样式(须在对话框设置内容之前)
        initDialogStyle(dialog);
        return dialog;
    }

    /**
     * 设置是否需要标题栏
     */
    private void initDialogStyle(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 对话框动作处理
     */
    protected void initDialogBehavior() {
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * 设定Dialog占据屏幕宽高
     */
    private void initDialogSize() {
        int width, height;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);  //获得屏幕的大小。

        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setAttributes(params);
        // Each ratio is compared with AppValues.Match_Parent and AppValues.Wrap_Content; any other
        // value is a fraction of the display size, e.g. 0.8 on a 1080-pixel-wide display gives 864
        // pixels after intValue truncation.
        width = widthPercent() == AppValues.Match_Parent ? ViewGroup.LayoutParams.MATCH_PARENT : widthPercent() != AppValues.Wrap_Content ? ((Double) (size.x * widthPercent())).intValue() : ViewGroup.LayoutParams.WRAP_CONTENT;
        height = heightPercent() != AppValues.Match_Parent ? heightPercent() != AppValues.Wrap_Content ? ((Double) (size.y * heightPercent())).intValue() : ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onResume() {
        // Sizing runs on every resume, once the window exists, so it follows the current display
        // size.
        super.onResume();

        // 设定大小
        initDialogSize();
    }

    /**
     * 展示本对话框
     */
    public void showDialog(Activity container, FragmentManager fm) {
        // Calling while already added removes the dialog instead, so a second call hides it; a
        // dialog being removed or still visible is not shown again.
        if (isAdded()) {
            fm.beginTransaction().remove(this).commit();
        } else if (!isAdded() && !isRemoving() && !isVisible()) {
            // Reapplies AutoSize density adaptation for the host activity before the layout is
            // inflated.
            AutoSize.autoConvertDensityOfGlobal(container);
            setCancelable(true);
            show(fm.beginTransaction(), getClass().getName());
        }
    }

    /**
     * 展示可否点击自动取消本对话框
     * @param autoCancel 是否可取消
     */
    public void showDialog(Activity container, FragmentManager fm, boolean autoCancel) {
        // Same as the other overload, except autoCancel decides whether the dialog can be
        // cancelled.
        if (isAdded()) {
            fm.beginTransaction().remove(this).commit();
        } else if (!isAdded() && !isRemoving() && !isVisible()) {
            AutoSize.autoConvertDensityOfGlobal(container);
            setCancelable(autoCancel);
            show(fm.beginTransaction(), getClass().getName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 释放持有的数据
        disposeData();
    }

    /**
     * 释放持有的数据
     */
    protected abstract void disposeData();

    /**
     * 关闭本对话框
     */
    public void dismissDialog() {
        if (isVisible() || !isRemoving())// 当前可见,或者当前不是被移除的状态
        {
            // disposeData runs here and again inside dismiss.
            disposeData();
            dismiss();
        }
    }

    /**
     * 发布事件
     * @param event 事件
     */
    protected final void postEvent(@NonNull Object event) {
        // Only subscribers registered on the default EventBus receive the event.
        EventBus.getDefault().post(event);
    }

    @Override   // 这里销毁
    public void dismiss() {
        // Data is released before the base dismiss runs.
        disposeData();
        super.dismiss();
    }
}
