/*
 * Mirrors a WebView's page-load progress onto a ProgressBar, hiding the bar at 100 and otherwise
 * showing it with the current value. disposeClient drops the bar reference, so call it only once
 * no more progress events can arrive.
 */
package com.evrolio.zxx.base.activity.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class CustomWebChromeClient extends WebChromeClient {

    private ProgressBar progressBar;

    public CustomWebChromeClient(ProgressBar progressBar) {

        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        if (newProgress == 100) {

            progressBar.setVisibility(View.GONE);
        } else {

            // Re-shows the bar when a new load starts after an earlier one hit 100, e.g. 100 then
            // 10.
            if (progressBar.getVisibility() == View.GONE) {

                progressBar.setVisibility(View.VISIBLE);
            }

            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    public void disposeClient() {

        this.progressBar = null;
    }
}
