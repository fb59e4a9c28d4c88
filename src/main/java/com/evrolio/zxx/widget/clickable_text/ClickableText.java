/*
 * Span that makes part of a text clickable: a tap forwards to the supplied callback, and drawing
 * tints the text with the light blue color resource.
 */
package com.evrolio.zxx.widget.clickable_text;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.evrolio.zxx.R;

public class ClickableText extends ClickableSpan {
    private Context context;
    private ClickTextCallBack callBack;

    public ClickableText(Context context, ClickTextCallBack callBack){
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void onClick(@NonNull View widget) {
        callBack.onTextClick();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The parent method is not called, so only the text color is set here.
        ds.setColor(context.getResources().getColor(R.color.light_blue));
    }

    /**
     * Call only once the span can no longer be drawn or clicked, since onClick and updateDrawState
     * both dereference these fields.
     */
    public void disposeData(){
        this.context = null;
        this.callBack = null;
    }
}
