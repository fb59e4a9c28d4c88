/*
 * Callback receiving the list position of a tapped occupation entry.
 */
package com.evrolio.zxx.base.window.occupation;

public interface OccupationItemCallBack {

    void onOccupationItemClick(int position);

}
