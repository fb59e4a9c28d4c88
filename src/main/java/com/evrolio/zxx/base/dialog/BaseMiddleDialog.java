/*
 * Dialog base at the window's default position: 0.8 of display width, wrap-content height, with
 * the FadeInAnim style applied before the base class sets behaviour.
 */
package com.evrolio.zxx.base.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.AppValues;

/**
 * 中间显示的对话框
 */
public abstract class BaseMiddleDialog extends BaseDialog {
    @Override
    protected Double widthPercent() {
        // On a 720-pixel-wide display this gives a 576-pixel dialog.
        return 0.8d;
    }

    @Override
    protected Double heightPercent() {
        return AppValues.Wrap_Content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //确定动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.FadeInAnim;
        super.onActivityCreated(savedInstanceState);
    }
}
