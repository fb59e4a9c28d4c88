/*
 * An input field for a numeric code with at most CodeLength digits. Every constructor applies the
 * same setup after super.
 */
package com.evrolio.zxx.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.alimuzaffar.lib.pin.PinEntryEditText;

/**
 * 短信验证码输入框(6位数字，输满后回调OnPinEnteredListener)
 */
public class VerificationView extends PinEntryEditText {

    private static final int CodeLength = 6;

    public VerificationView(Context context) {
        super(context);
        init();
    }

    public VerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass constructor in every path, so views created from XML or from code
     * get the same input type and length limit.
     */
    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setMaxLength(CodeLength);
    }
}
