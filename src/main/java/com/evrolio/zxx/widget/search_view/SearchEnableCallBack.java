/*
 * Callback for clicks on a search input that cannot be edited.
 */
package com.evrolio.zxx.widget.search_view;

public interface SearchEnableCallBack {
    /**
     * 当输入框不可编辑时，
     * 点击输入框时
     */
    void onEditorClick();
}
