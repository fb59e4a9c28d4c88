/*
 * Keeps the major and university picked from a search list apart from free text typed in the
 * field. A pick sets clickTextChange, so the next input-change callback keeps the pick and clears
 * the flag, while any other input change resets the matching selection to null.
 */
package com.evrolio.zxx.pages.user.query;

import com.evrolio.zxx.base.data_helper.user_option.UserOperationDataHelper;
import com.evrolio.zxx.modle.foundation.MajorModle;
import com.evrolio.zxx.modle.foundation.UniversityModle;

public class QueryUserInfoDataHelper extends UserOperationDataHelper {

    private MajorModle selectedMajor = null;
    private UniversityModle selectedUniversity = null;
    /**
     * One flag serves both lists, so after a major pick the next university input change consumes
     * the flag and keeps the university selection.
     */
    private boolean clickTextChange = false;

    @Override
    protected void onMajorInputChange() {
        super.onMajorInputChange();
        if (!clickTextChange) {
            selectedMajor = null;
        }
        clickTextChange = false;
    }

    public void updateSelectedMajor(int pos) {
        clickTextChange = true;
        // pos must index the current majorList, and an index outside it throws.
        selectedMajor = majorList.get(pos);
    }

    @Override
    protected void onUniversityInputChange() {
        super.onUniversityInputChange();
        if (!clickTextChange) {
            selectedUniversity = null;
        }
        clickTextChange = false;
    }

    public void updateSelectedUniversity(int pos) {
        clickTextChange = true;
        selectedUniversity = universityList.get(pos);
    }

    public UniversityModle getSelectedUniversity() {
        return selectedUniversity;
    }

    public MajorModle getSelectedMajor() {
        return selectedMajor;
    }
}
