/*
 * Single-line TextView whose text scrolls as a marquee that repeats without limit. It runs by
 * reporting itself as focused until stopMarquee is called. Each constructor sets the flag before
 * configuring the view, so the marquee starts without real focus.
 */
package com.evrolio.zxx.widget.marquee_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 轮播文字TextView
 */

public class MarqueeTextView extends AppCompatTextView {
    /**
     * Returned by isFocused; true from construction and cleared only by stopMarquee.
     */
    private boolean doMarquee;

    public MarqueeTextView(Context context) {
        super(context);
        doMarquee = true;
        initTextView();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doMarquee = true;
        initTextView();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        doMarquee = true;
        initTextView();
    }

    private void initTextView(){
        this.setSingleLine();
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee forever.
        this.setMarqueeRepeatLimit(-1);
    }

    /**
     * TextView runs a marquee only while focused, so overriding this starts it without taking
     * input focus.
     */
    @Override
    public boolean isFocused() {
        return doMarquee;
    }

    public void stopMarquee(){
        this.doMarquee = false;
    }
}
