/*
 * Renders an HTML string into a TextView, loading its img images from the network. parseTarget
 * parses with HtmlCompat through NetImageGetter, strips trailing whitespace and sets the text. For
 * each img tag, the getter immediately returns an empty ImageHolderDrawable and starts a Glide
 * load. When an image arrives, the holder takes its size, scaled down to the view's content width,
 * and the text is set again so the layout picks up the new bounds, but only if the view still
 * shows the same text.
 */
package com.evrolio.zxx.utils.ritch_text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evrolio.zxx.utils.text.TextUtil;

/**
 * 富文本解析
 * 将服务端返回的HTML文本解析后显示到TextView中,其中的图片(img)由Glide异步加载
 */
public class RitchTextParseUtil {

    /**
     * 解析富文本并显示
     *
     * @param context    页面
     * @param ritchText  HTML文本
     * @param targetView 显示的TextView
     */
    public static void parseTarget(Context context, String ritchText, TextView targetView) {
        // Null, empty or whitespace-only input clears the view instead of being parsed.
        if (TextUtil.isEmpty(ritchText)) {
            targetView.setText("");
            return;
        }
        // With the application context, Glide ties these loads to the application rather than to a
        // page.
        NetImageGetter imageGetter = new NetImageGetter(context.getApplicationContext(), targetView);
        Spanned spanned = HtmlCompat.fromHtml(ritchText, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null);
        // shownText is stored so the image callbacks can check whether the view still shows this
        // parse's text.
        imageGetter.shownText = trimEnd(spanned);
        targetView.setText(imageGetter.shownText);
    }

    // 去掉段落标签在末尾留下的空行
    private static CharSequence trimEnd(Spanned spanned) {
        int end = spanned.length();
        // Example: "<p>Hi</p>" in legacy mode yields "Hi" followed by two newlines, and this trims
        // it to "Hi". The object-replacement character used for images is not whitespace, so a
        // trailing image is kept.
        while (end > 0 && Character.isWhitespace(spanned.charAt(end - 1))) {
            end--;
        }
        return spanned.subSequence(0, end);
    }

    /**
     * 图片加载:先返回空的占位,加载完成后按TextView宽度缩放并刷新文本
     */
    private static class NetImageGetter implements Html.ImageGetter {
        private final Context context;
        private final TextView targetView;
        // 解析后显示的文本
        CharSequence shownText;

        NetImageGetter(Context context, TextView targetView) {
            this.context = context;
            this.targetView = targetView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Each img tag gets its own holder. An empty src returns a holder with zero bounds
            // that never draws anything.
            final ImageHolderDrawable holder = new ImageHolderDrawable();
            if (TextUtil.isEmpty(source)) {
                return holder;
            }
            Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int width = resource.getIntrinsicWidth();
                    int height = resource.getIntrinsicHeight();
                    // This is the content width. Before the view is laid out, getWidth is 0, so
                    // maxWidth is not positive and the intrinsic size is kept.
                    int maxWidth = targetView.getWidth() - targetView.getPaddingLeft() - targetView.getPaddingRight();
                    if (maxWidth > 0 && width > maxWidth) {
                        // Example: a 1600x900 image with 800 px of content width gives height
                        // 900*800/1600 = 450 and width 800. Multiplying before dividing avoids
                        // integer truncation to 0. Intrinsic sizes of -1 become 0 in the call
                        // below.
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    holder.setImage(resource, Math.max(width, 0), Math.max(height, 0));
                    // TextView仍显示本段文本时,重新设置文本使图片尺寸生效
                    CharSequence currentText = targetView.getText();
                    // Setting the text again forces the TextView to re-measure with the holder's
                    // new bounds. The content comparison skips this when the view has since been
                    // given other text, though a second parse of identical HTML would also match.
                    if (shownText != null && TextUtils.equals(currentText.toString(), shownText.toString())) {
                        targetView.setText(currentText);
                    }
                }

                // Nothing is released here; the holder keeps any image it already received.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return holder;
        }
    }

    /**
     * 图片占位,加载完成后绘制真实图片
     */
    private static class ImageHolderDrawable extends Drawable {
        private Drawable image;

        /**
         * Both the wrapped image and the holder get the same bounds, because text layout reads the
         * holder's bounds. invalidateSelf asks the attached view to redraw.
         */
        void setImage(Drawable image, int width, int height) {
            this.image = image;
            image.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            invalidateSelf();
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) image.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            if (image != null) image.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as TRANSLUCENT because the holder draws nothing before loading and the
            // image may contain transparency.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
