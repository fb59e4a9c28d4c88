/*
 * Base activity that sets the content view, scales resources through AutoSize, reports page start
 * and end to analytics, and arranges the status bar. onCreate gets a root view from
 * initPageRootView or falls back to initLayout. It then records the status bar height and the root
 * view's original top padding, and applies either a white light status bar or a translucent
 * full-screen one. initStatusbar(int) uses the systemType recorded by initStatusbar() to undo that
 * setup. changeToDarkMode and changeToLightMode switch the icon style for scroll callbacks and
 * track it in statusBarMode.
 */
package com.evrolio.zxx.base.activity;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.evrolio.zxx.R;
import com.evrolio.zxx.widget.scroll_view.program.TitleScrollModeCallBack;

import java.lang.reflect.Field;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class LayoutActivity extends AutoLayoutActivity implements TitleScrollModeCallBack {
    protected View pageRootView;
    /**
     * rootViewHeight holds the root view's top padding before any status bar offset, so that
     * padding can be restored later.
     */
    private int statusbarHeight, rootViewHeight;

    /**
     * 0 means no status bar setup was applied, 1 means padding and system UI flags were used, and
     * 2 means the vendor window flag was set by reflection.
     */
    private int systemType = 0;
    // 1：深色模式，0：浅色模式
    private int statusBarMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        statusbarHeight = getStateBarHeight();
        // This is read after setContentView, so pageRootView is set; initStatusbar adds the bar
        // height to this saved value rather than to the current padding.
        rootViewHeight = pageRootView.getPaddingTop();

        if (useSystemStatusBar()) {
            initStatusbar();
        } else {
            setTransStatusBar();
        }
    }

    public boolean useSystemStatusBar() {
        return true;
    }

    protected void initContentView() {
        View view = initPageRootView();
        this.pageRootView = view;
        if (view != null) {
            setContentView(view);
        } else {
            setContentView(initLayout());
            // pageRootView becomes the first child of android.R.id.content, which is the root of
            // the inflated layout.
            this.pageRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
    }

    public abstract View initPageRootView();

    protected abstract int initLayout();


    private void setTransStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Content is laid out under the status bar, which gets the black_85 color; below API
            // 21 nothing changes.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black_85));
        }
    }


    protected final void initStatusbar() {
        // Below API 23 nothing is done and systemType stays 0. Example of the fallback branch: an
        // original top padding of 0 and a status bar height of 72 px give a top padding of 72.
        // That keeps content clear of the bar, which LAYOUT_FULLSCREEN draws over it, and
        // LIGHT_STATUS_BAR gives dark icons on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            if (FlymeSetStatusBarLightMode(getWindow(), true)) {
                systemType = 2;
            } else {
                this.pageRootView.setPadding(pageRootView.getPaddingLeft(), rootViewHeight + statusbarHeight,
                        pageRootView.getPaddingRight(), pageRootView.getPaddingBottom());
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                systemType = 1;
            }
        }
    }

    protected final void initStatusbar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only undoes what initStatusbar() did: systemType 2 clears the vendor flag, while
            // systemType 1 restores the original top padding and resets the system UI flags. color
            // is a color resource id.
            if (systemType != 0) {
                Window window = getWindow();
                window.setStatusBarColor(ContextCompat.getColor(this, color));

                if (systemType == 2) {
                    FlymeSetStatusBarLightMode(getWindow(), false);
                } else if (systemType == 1) {
                    this.pageRootView.setPadding(pageRootView.getPaddingLeft(), rootViewHeight,
                            pageRootView.getPaddingRight(), pageRootView.getPaddingBottom());
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        }
    }


    protected final int getStateBarHeight() {
        int result = 0;
        // Reads the platform status_bar_height dimension. If the id is missing, getIdentifier
        // returns 0 and the height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    private boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Reflection reads a static bit from one vendor-specific field and ORs it into, or
                // clears it from, the per-window flags field, then writes the attributes back. Any
                // exception, such as the fields not existing, leaves result false, so the caller
                // falls back to standard flags.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    @Override
    public int getStatusBarMode() {
        return statusBarMode;
    }

    @Override
    public void changeToDarkMode() {
        // LIGHT_STATUS_BAR draws dark status bar icons, and this is recorded as mode 1.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        statusBarMode = 1;
    }

    @Override
    public void changeToLightMode() {
        // Dropping LIGHT_STATUS_BAR gives light icons while content stays under the bar; this is
        // recorded as mode 0.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        statusBarMode = 0;
    }

    public int getStatusbarHeight() {
        return statusbarHeight;
    }

    @Override
    public Resources getResources() {
        // Density is converted on every call, before the resources are returned, so every lookup
        // uses the AutoSize-adjusted metrics.
        AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        return super.getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pageRootView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics page name is the concrete class name, matching the onPageStart call in
        // onResume.
        MobclickAgent.onPageEnd(getClass().getName());
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getName());
    }

}
