/*
 * Shows one of three agreement pages in a web view, chosen by an int extra under the key "Whitch"
 * that the static intent factories set to 0, 1 or 2. The base WebActivity gets its layout, web
 * view and progress bar through the overridden hooks. Those hooks read viewBinder, which
 * AgreementActivity_DataBinder fills in. In initView the base setup runs first, then the extra is
 * read, then the title is set and a bundled HTML asset is loaded.
 */
package com.evrolio.zxx.pages.agreement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.evrolio.zxx.R;
import com.evrolio.zxx.base.activity.web.WebActivity;
import com.evrolio.zxx.databinding.ActivityAgreementBinding;

public class AgreementActivity extends WebActivity {

    /**
     * Stays 0 when there is no intent or no extra, so the privacy page is the default.
     */
    private int whitchAgreement = 0;//0:隐私协议  1:服务协议  2:支付协议

    @Override
    protected boolean enableDataBinder() {
        return true;
    }

    @Override
    protected boolean enableEventBus() {
        return false;
    }

    /**
     * Assigned by AgreementActivity_DataBinder.bindViews and set back to null by its unBind, so it
     * must not be used after unbinding.
     */
    ActivityAgreementBinding viewBinder;

    @Override
    protected int initLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    protected WebView getWebView() {
        // Both view getters need viewBinder to be bound before the base class asks for them.
        return viewBinder.webView;
    }

    @Override
    protected ProgressBar getProgressBar() {
        return viewBinder.progressView;
    }

    /**
     * Each factory writes the same "Whitch" key that initIntentData reads, so the key strings must
     * stay identical.
     */
    public static Intent initPrivacyIntent(Activity mActivity) {
        Intent intent = new Intent(mActivity, AgreementActivity.class);
        intent.putExtra("Whitch", 0);
        return intent;
    }

    public static Intent initServerIntent(Activity mActivity) {
        Intent intent = new Intent(mActivity, AgreementActivity.class);
        intent.putExtra("Whitch", 1);
        return intent;
    }

    public static Intent initPayIntent(Activity mActivity) {
        Intent intent = new Intent(mActivity, AgreementActivity.class);
        intent.putExtra("Whitch", 2);
        return intent;
    }


    //获取数据
    private void initIntentData() {
        Intent intent = this.getIntent();
        if (intent == null) return;
        // A value outside 0 to 2 matches no case below, so no title is set and no page is loaded.
        whitchAgreement = intent.getIntExtra("Whitch", 0);
    }

    @Override
    protected void initView() {
        super.initView();

        //获取数据
        initIntentData();

        switch (whitchAgreement) {

            //隐私协议
            case 0:
                viewBinder.titleView.setText("隐私协议");
                viewBinder.webView.loadUrl("file:///android_asset/privacy_agreement.html");
                break;

            //服务协议
            case 1:
                viewBinder.titleView.setText("服务协议");
                viewBinder.webView.loadUrl("file:///android_asset/server_agreement.html");
                break;

            //支付协议
            case 2:
                viewBinder.titleView.setText("支付协议");
                viewBinder.webView.loadUrl("file:///android_asset/pay_agreement.html");
                break;

        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 返回键
     */
    void onBackClick(View v) {
        // Reached from the data binder's click handler for the topback_view button.
        onBackPressed();
    }
}
