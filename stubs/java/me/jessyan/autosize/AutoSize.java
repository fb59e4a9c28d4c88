// Stand-in for AutoSize (me.jessyan.autosize, not served by the registry): sets the display density so that the
// screen width equals the design width in dp declared by <meta-data android:name="design_width_in_dp"> in the
// manifest; without that meta-data the density stays as it is (scale 1).
package me.jessyan.autosize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {
    //设计图宽度(dp)，-1 为尚未读取，0 为未声明
    private static int designWidthInDp = -1;

    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        readDesignWidth(activity);
        autoConvertDensity(activity.getResources());
        autoConvertDensity(activity.getApplication() == null ? null : activity.getApplication().getResources());
    }

    static void readDesignWidth(Context context) {
        if (designWidthInDp != -1 || context == null) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            designWidthInDp = info.metaData == null ? 0 : info.metaData.getInt("design_width_in_dp", 0);
        } catch (PackageManager.NameNotFoundException e) {
            designWidthInDp = 0;
        }
    }

    static boolean designWidthRead() {
        return designWidthInDp != -1;
    }

    static void autoConvertDensity(Resources resources) {
        if (resources == null || designWidthInDp <= 0) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float targetDensity = system.widthPixels * 1f / designWidthInDp;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = targetDensity;
        metrics.densityDpi = (int) (targetDensity * 160);
        metrics.scaledDensity = targetDensity * (system.scaledDensity / system.density);
    }
}
