/*
 * Callback receiving the list position of a tapped major entry.
 */
package com.evrolio.zxx.base.window.major;

public interface MajorItemCallBack {

    void onMajorItemClick(int position);

}
