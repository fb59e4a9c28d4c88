/*
 * Lets an intro page ask its host to leave for the main or test screen.
 */
package com.evrolio.zxx.pages.navigate;

public interface NevigateCallBack {
    void onToMainClick();
    void onToTestClick();
}
