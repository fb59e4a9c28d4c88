// Stand-in for AutoLayout (com.zhy.autolayout, not served by the registry): scales a view's pixel sizes from the design
// size declared by <meta-data android:name="design_width"/"design_height"> (px) to the screen; without that
// meta-data the scale is 1.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AutoUtils {
    //设计图宽高(px)，-1 为尚未读取，0 为未声明
    private static int designWidth = -1;
    private static int designHeight = -1;
    //已适配过的 view，避免重复放大
    private static final Set<View> ADAPTED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    //宽按屏宽比例、高按屏高比例换算，每个 view 只换算一次
    public static void autoSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || !ADAPTED.add(view)) {
            return;
        }
        if (params.width > 0) {
            params.width = getPercentWidthSize(view.getContext(), params.width);
        }
        if (params.height > 0) {
            params.height = getPercentHeightSize(view.getContext(), params.height);
        }
    }

    public static int getPercentWidthSize(Context context, int val) {
        readDesignSize(context);
        // Without a design_width entry the value comes back unscaled, while AutoLayout's own
        // config stops with an error when the manifest does not declare the design width and
        // height.
        return designWidth <= 0 ? val : (int) (val * 1.0 * context.getResources().getDisplayMetrics().widthPixels / designWidth);
    }

    public static int getPercentHeightSize(Context context, int val) {
        readDesignSize(context);
        return designHeight <= 0 ? val : (int) (val * 1.0 * context.getResources().getDisplayMetrics().heightPixels / designHeight);
    }

    private static void readDesignSize(Context context) {
        if (designWidth != -1) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            designWidth = meta == null ? 0 : meta.getInt("design_width", 0);
            designHeight = meta == null ? 0 : meta.getInt("design_height", 0);
        } catch (PackageManager.NameNotFoundException e) {
            designWidth = designHeight = 0;
        }
    }
}
