/*
 * Bottom-anchored dialog base: full screen width, window gravity set to bottom and the
 * BottomInAnim style applied before the base class sets behaviour; subclasses still supply
 * heightPercent.
 */
package com.evrolio.zxx.base.dialog;

import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.evrolio.zxx.R;

/**
 * 底部对话框
 */
public abstract class BaseBottomDialog extends BaseDialog {

    @Override
    protected Double widthPercent() {
        return 1d;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // 确定位置
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        //确定动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomInAnim;
        super.onActivityCreated(savedInstanceState);
    }
}
