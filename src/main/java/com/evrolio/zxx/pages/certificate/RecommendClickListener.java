/*
 * Forwards a click to QualificationStudyActivity.handleRecommendClick, passing along the two text
 * views, two layouts, two labels and index captured at construction plus the clicked view, so one
 * activity method can serve many items, each with its own listener instance.
 */
package com.evrolio.zxx.pages.certificate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RecommendClickListener implements View.OnClickListener {
    private final QualificationStudyActivity activity;
    private final TextView titleView;
    private final TextView descView;
    private final RelativeLayout layoutA;
    private final RelativeLayout layoutB;
    private final TextView textA;
    private final TextView textB;
    /**
     * Position of the item this listener was made for; handed back unchanged so the activity can
     * tell items apart.
     */
    private final int index;

    public RecommendClickListener(QualificationStudyActivity activity,
            TextView titleView,
            TextView descView,
            RelativeLayout layoutA,
            RelativeLayout layoutB,
            TextView textA,
            TextView textB,
            int index) {
        this.activity = activity;
        this.titleView = titleView;
        this.descView = descView;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.textA = textA;
        this.textB = textB;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        activity.handleRecommendClick(titleView, descView, layoutA, layoutB, textA, textB, index, view);
    }
}
