// Stand-in for AutoSize (me.jessyan.autosize, not served by the registry): the same density change as AutoSize for a
// Resources object (see AutoSize for the design_width_in_dp meta-data it reads).
package me.jessyan.autosize;

import android.content.Context;
import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        if (!AutoSize.designWidthRead()) {
            AutoSize.readDesignWidth(currentApplication());
        }
        AutoSize.autoConvertDensity(resources);
    }

    //原库由 ContentProvider 在启动时取得 Application，这里向 ActivityThread 要
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
