/*
 * Captures one subject entry's title view, three layouts, five labels and its index, and on click
 * forwards all of them with the clicked view to QualificationStudyActivity.handleSubjectClick,
 * letting one handler update whichever views belong to the tapped entry.
 */
package com.evrolio.zxx.pages.certificate;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SubjectClickListener implements View.OnClickListener {
    private final QualificationStudyActivity activity;
    private final TextView titleView;
    private final RelativeLayout layoutA;
    private final RelativeLayout layoutB;
    private final RelativeLayout layoutC;
    private final TextView textA;
    private final TextView textB;
    private final TextView textC;
    private final TextView textD;
    private final TextView textE;
    /**
     * Index of the subject entry; passed through unchanged so handleSubjectClick knows which entry
     * was tapped.
     */
    private final int index;

    public SubjectClickListener(QualificationStudyActivity activity,
            TextView titleView,
            RelativeLayout layoutA,
            RelativeLayout layoutB,
            RelativeLayout layoutC,
            TextView textA,
            TextView textB,
            TextView textC,
            TextView textD,
            TextView textE,
            int index) {
        this.activity = activity;
        this.titleView = titleView;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Argument order must match handleSubjectClick's parameter list; swapping two TextViews
        // would still compile but update the wrong view.
        activity.handleSubjectClick(titleView, layoutA, layoutB, layoutC, textA, textB, textC, textD, textE, index, view);
    }
}
