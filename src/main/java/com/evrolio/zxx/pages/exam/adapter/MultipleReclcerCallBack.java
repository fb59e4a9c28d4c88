/*
 * Reports a tap on a grid cell: the row index, the cell index and the question id.
 */
package com.evrolio.zxx.pages.exam.adapter;

public interface MultipleReclcerCallBack {
    void onSubItemClick(int topIndex, int subIndex, long questionId);
}
