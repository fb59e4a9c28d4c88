/*
 * Callback contract that a clickable text span invokes when its text is tapped.
 */
package com.evrolio.zxx.widget.clickable_text;

public interface ClickTextCallBack {
    void onTextClick();
}
