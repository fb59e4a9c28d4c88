/*
 * Shows a screen with the activity_my_car layout whose title bar back view closes the activity;
 * event bus and data binding are both turned off.
 */
package com.evrolio.zxx.pages.mine;

import android.view.View;
import android.widget.TextView;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.BaseActivity;

public class MyCarActivity extends BaseActivity{

    private View titlebar_black;
    private TextView title_text;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_car;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titlebar_black = findViewById(R.id.titlebar_black);
        title_text = (TextView) findViewById(R.id.title_text);
    }

    @Override
    protected void initEvent() {
        // Needs initView to have run first, since both views are assigned there and a null view
        // here would throw.
        titlebar_black.setOnClickListener(view -> finish());
        title_text.setText("我的购物车");
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected boolean enableDataBinder() {
        return false;
    }
}
