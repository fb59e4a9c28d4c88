/*
 * A static screen that shows a fixed title and closes when the back view in the title bar is
 * tapped. It loads no data and turns off both data binding and the event bus.
 */
package com.evrolio.zxx.pages.certificate;

import android.view.View;
import android.widget.TextView;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.BaseActivity;

public class RecommendAdmonitionActivity extends BaseActivity {

    private View titlebar_black;
    private TextView title_text;

    @Override
    protected int initLayout() {
        return R.layout.activity_recommend_admonition;
    }

    @Override
    protected boolean enableDataBinder() {
        return false;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected void initView() {
        titlebar_black=findViewById(R.id.titlebar_black);
        title_text=findViewById(R.id.title_text);

    }

    @Override
    protected void initEvent() {
        titlebar_black.setOnClickListener(v->finish());
        title_text.setText("小新荐语");

    }

    @Override
    protected void initData() {

    }

}
