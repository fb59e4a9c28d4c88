/*
 * Activity that shows a web page in the agreement layout, taking its title and URL from the intent
 * extras "title" and "url". The view binding is created in initView before the base WebView setup,
 * and the page loads in initData. Data binding and the event bus are turned off for this page.
 */
package com.evrolio.zxx.base.activity.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.evrolio.zxx.R;
import com.evrolio.zxx.databinding.ActivityAgreementBinding;
import com.evrolio.zxx.utils.motion.MotionInterceptUtil;

/**
 * 链接页面(标题:title 链接:url)
 * <p>
 * 与协议页面使用同一布局
 */
public class WebViewActivity extends WebActivity {

    private ActivityAgreementBinding viewBinder;

    @Override
    protected boolean enableDataBinder() {
        return false;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected WebView getWebView() {
        // Null before initView binds the layout and after onDestroy clears it;
        // WebActivity.onDestroy checks for that null.
        return viewBinder == null ? null : viewBinder.webView;
    }

    @Override
    protected ProgressBar getProgressBar() {
        // Unlike getWebView this has no null check, so it is only valid after initView has bound
        // the layout.
        return viewBinder.progressView;
    }

    @Override
    protected void initView() {
        // The binding must exist before super.initView, which asks for the WebView and the
        // progress bar.
        viewBinder = ActivityAgreementBinding.bind(pageRootView);
        super.initView();

        String title = getIntent().getStringExtra("title");
        // A missing title shows as empty text rather than the string "null".
        viewBinder.titleView.setText(title == null ? "" : title);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        viewBinder.topbackView.setOnClickListener((View v) -> {
            if (MotionInterceptUtil.checkMotionIntercept()) {
                return;
            }
            onBackPressed();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        String url = getIntent().getStringExtra("url");
        // A null URL and an empty URL both show a toast and leave the page blank.
        if (TextUtils.isEmpty(url)) {
            showToast("链接地址为空");
            return;
        }
        viewBinder.webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first because WebActivity's teardown reaches the WebView through
        // viewBinder; clearing the binding earlier would make getWebView return null and skip
        // destroying the WebView.
        super.onDestroy();
        viewBinder = null;
    }
}
