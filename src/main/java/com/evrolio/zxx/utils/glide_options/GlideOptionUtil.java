/*
 * Builds Glide RequestOptions presets for avatars, occupation icons, banners and white
 * rounded-corner images. Each call returns a new RequestOptions with its own placeholder and error
 * drawables. Both rounded variants go through getDefaultWhiteOption with a corner size in dp.
 */
package com.evrolio.zxx.utils.glide_options;

import android.content.res.Resources;
import android.util.TypedValue;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evrolio.zxx.R;

/**
 * Glide 加载图片的常用配置
 */
public class GlideOptionUtil {

    // 小圆角、中圆角(dp)
    private static final float SmallCornerDp = 4f;
    private static final float MiddleCornerDp = 8f;

    /**
     * 用户头像:加载中与失败时显示默认头像
     */
    public static RequestOptions getUserIconOption() {
        return new RequestOptions()
                .placeholder(R.drawable.default_user_icon)
                .error(R.drawable.default_user_icon)
                .centerCrop();
    }

    /**
     * 职业图标:加载中与失败时显示灰色占位图
     */
    public static RequestOptions getOccupationIconOption() {
        return new RequestOptions()
                .placeholder(R.drawable.img_holder_middle_gray)
                .error(R.drawable.img_holder_middle_gray)
                .centerCrop();
    }

    /**
     * 白色占位,小圆角
     */
    public static RequestOptions getDefaultWhiteSmallOption() {
        return getDefaultWhiteOption(SmallCornerDp);
    }

    /**
     * 白色占位,中圆角
     */
    public static RequestOptions getDefaultWhiteMiddleOption() {
        return getDefaultWhiteOption(MiddleCornerDp);
    }

    /**
     * 轮播图:加载中与失败的占位图
     */
    public static RequestOptions getBannerOption() {
        return new RequestOptions()
                .placeholder(R.drawable.banner_top_loading)
                .error(R.drawable.banner_top_error)
                .centerCrop();
    }

    /**
     * Converts dp to pixels with the system display metrics; for example, 4dp at density 3.0 gives
     * a radius of 12. Math.max keeps the radius at least 1 pixel. The transformations run in
     * order: the image is center-cropped first, then its corners are rounded, so the rounding
     * applies to the cropped result.
     */
    private static RequestOptions getDefaultWhiteOption(float cornerDp) {
        int radius = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                cornerDp, Resources.getSystem().getDisplayMetrics())));
        return new RequestOptions()
                .placeholder(R.color.white)
                .error(R.color.white)
                .transform(new CenterCrop(), new RoundedCorners(radius));
    }
}
