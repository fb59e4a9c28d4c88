/*
 * Callback that receives the list position of the tapped education row.
 */
package com.evrolio.zxx.pages.recommend.edit.dialog;

public interface EducationItemCallBack {

    void onEducationItemClick(int position);
}
