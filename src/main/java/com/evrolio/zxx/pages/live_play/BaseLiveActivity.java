/*
 * Base activity for live-play screens. Once the content view exists, it pushes the layout root
 * below a white status bar with dark icons on Android 6.0 and later, and shows network changes as
 * toasts. onPostCreate registers with the default EventBus, then records the root view and its
 * original top padding before initStatusbar uses them; onDestroy unregisters. Helpers cover
 * fullscreen mode, launching activities, main-thread checks and toasts posted from any thread.
 */
package com.evrolio.zxx.pages.live_play;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evrolio.zxx.R;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.netstate.NetStateMessage;
import com.evrolio.zxx.utils.text.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseLiveActivity extends AppCompatActivity {

    private View pageRootView;
    private int statusbarHeight;
    private int rootViewHeight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy, so network messages arrive
        // only between these two callbacks.
        EventBus.getDefault().register(this);
        // Must run before initStatusbar, which dereferences pageRootView and reads the saved
        // padding.
        initRootView();
        initStatusbar();
    }

    private void initRootView() {
        pageRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        statusbarHeight = getStateBarHeight();
        // The original top padding is captured once, so the status bar height is always added to
        // this base value.
        rootViewHeight = pageRootView.getPaddingTop();
    }

    protected final void initStatusbar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // do nothing
        } else {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            // Because the base padding is fixed, repeated calls do not accumulate: a base of 16
            // plus a 72 px status bar gives 88 every time.
            pageRootView.setPadding(pageRootView.getPaddingLeft(), rootViewHeight + statusbarHeight, pageRootView.getPaddingRight(), pageRootView.getPaddingBottom());
            View decor = window.getDecorView();
            /** 两句设置的API要在android 6.0以上使用才有作用 **/
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decor.setSystemUiVisibility(option);
        }

    }

    protected final int getStateBarHeight() {
        // Looks up the platform dimension at runtime; if the resource is absent the identifier is
        // 0 and the height falls back to 0.
        int resources_id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resources_id > 0) {
            return getResources().getDimensionPixelSize(resources_id);
        }
        return 0;
    }

    public void requestFullScreenFeature() {
        // Android requires window features to be requested before the content view is set, so this
        // must be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        hideActionBar();
    }

    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void go(Class classz) {
        startActivity(new Intent(this, classz));
    }

    public void toastOnUiThread(final String msg) {
        // Posting to the UI thread lets background callers show a toast, which must be created on
        // the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
            }
        });
    }

    protected boolean checkOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        return false;
    }

    private void showToast(String msg) {
        if (TextUtil.isEmpty(msg)) {
            return;
        }
        // Uses the application context, so the toast is not tied to this activity.
        Toast.makeText(TheApp.Application.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Delivered on the main thread, so showToast is called directly; the two checks are
     * independent, so one message can show both toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetStateChange(NetStateMessage netStateMessage) {
        if (netStateMessage.isLost()) {
            showToast("网络连接断开");
        }
        if (netStateMessage.isStationConnect()) {
            showToast("正在使用流量播放");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
