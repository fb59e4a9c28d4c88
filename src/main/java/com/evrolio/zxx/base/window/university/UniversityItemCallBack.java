/*
 * Callback receiving the list position of a tapped university entry.
 */
package com.evrolio.zxx.base.window.university;

public interface UniversityItemCallBack {

    void onUniversityItemClick(int position);

}
