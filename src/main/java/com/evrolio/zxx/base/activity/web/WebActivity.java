/*
 * Base activity that sets up a WebView supplied by a subclass: JavaScript, DOM storage and
 * wide-viewport settings are on, and navigation stays inside the view. Loading progress is
 * reported through a CustomWebChromeClient bound to the subclass's progress bar. On destroy it
 * stops and destroys the WebView and disposes the chrome client before the base class's onDestroy
 * runs.
 */
package com.evrolio.zxx.base.activity.web;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.evrolio.zxx.base.activity.BaseActivity;

/**
 * 网页基础页面
 * <p>
 * 子类提供WebView与进度条
 */
public abstract class WebActivity extends BaseActivity {

    private CustomWebChromeClient webChromeClient;

    protected abstract WebView getWebView();

    protected abstract ProgressBar getProgressBar();

    @Override
    protected void initView() {
        // getWebView and getProgressBar must already return non-null here, so a subclass has to
        // bind its views before calling super.initView.
        WebView webView = getWebView();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        //页面内跳转仍在本页面打开
        webView.setWebViewClient(new WebViewClient());

        webChromeClient = new CustomWebChromeClient(getProgressBar());
        webView.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        //先于解除绑定释放WebView
        WebView webView = getWebView();
        // getWebView may return null, and then the WebView teardown is skipped.
        if (webView != null) {
            webView.stopLoading();
            // Detaches the chrome client before destroy so the WebView no longer holds a reference
            // to it.
            webView.setWebChromeClient(null);
            webView.destroy();
        }
        if (webChromeClient != null) {
            webChromeClient.disposeClient();
            // Cleared so a second onDestroy pass does not dispose the client twice.
            webChromeClient = null;
        }
        super.onDestroy();
    }
}
