/*
 * Holds the recommendation form's state: an education list loaded under operation id -1005, plus
 * the chosen education, major and certificate. The major and certificate lists come from the
 * parent helper. A shared flag keeps a list pick from being cleared by the input change that
 * follows it, while plain typing clears the pick. checkEdit validates the choices, and the id
 * getters return -1 when nothing is chosen.
 */
package com.evrolio.zxx.pages.recommend.edit;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.base.data_helper.user_option.UserOperationDataHelper;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.foundation.EducationModle;
import com.evrolio.zxx.modle.foundation.MajorModle;

import java.util.ArrayList;
import java.util.List;

public class RecommendEditDataHelper extends UserOperationDataHelper {

    private final List<EducationModle> educationList = new ArrayList<>();
    private EducationModle selectedEducation;
    private MajorModle selectedMajor;
    private CertificateModle selectedCertificate;
    private boolean clickTextChange = false;

    @Override
    protected void doDatabaseOperation(int operationId) {
        // The parent runs first, so its own operation ids are still handled alongside -1005.
        super.doDatabaseOperation(operationId);
        // -1005: query all education records
        if (-1005 == operationId) {
            final List<EducationModle> allEducation = DataBase.Manager.getTargetBox(EducationModle.class)
                    .getAll();
            // Clearing before adding replaces the list, so running the query twice does not
            // duplicate records.
            educationList.clear();
            educationList.addAll(allEducation);
        }
    }

    public void queryAllEducationDataFromDatabase(AppCompatActivity context, boolean delay) {
        DataBase.Manager.doOperationDelay(context, -1005, this, delay);
    }

    public void updateSelectedEducation(int index) {
        // The index must fall within educationList. Before the -1005 query has filled the list it
        // is empty, so any index throws.
        selectedEducation = educationList.get(index);
    }

    @Override
    protected void onMajorInputChange() {
        super.onMajorInputChange();
        // Suppose updateSelectedMajor(2) sets the flag and the pick. The next change keeps that
        // pick and resets the flag. A later keystroke finds the flag false and clears
        // selectedMajor. The certificate path shares this one flag.
        if (!clickTextChange) {
            selectedMajor = null;
        }
        clickTextChange = false;
    }

    public void updateSelectedMajor(int index) {
        this.clickTextChange = true;
        selectedMajor = majorList.get(index);
    }

    @Override
    protected void onCertificateInputChange() {
        super.onCertificateInputChange();
        if (!clickTextChange) {
            selectedCertificate = null;
        }
        clickTextChange = false;
    }

    public void updateSelectedCertificate(int index) {
        this.clickTextChange = true;
        selectedCertificate = certificateList.get(index);
    }

    public boolean educationHaveMajor() {
        if (null == selectedEducation) {
            // With no education chosen, a major is treated as required.
            return true;
        }
        return selectedEducation.isHaveMajor();
    }

    public String checkEdit() {
        if (null == selectedEducation) {
            return "学历未填写";
        }
        // If the chosen education's isHaveMajor is false, a missing major passes and null is
        // returned.
        if (educationHaveMajor() && null == selectedMajor) {
            return "专业未填写";
        }
        return null;
    }

    public long getSelectedCertificateId() {
        // -1L stands for no certificate chosen.
        return null == selectedCertificate ? -1L : selectedCertificate.getId();
    }

    public long getSelectedMajorId() {
        return null == selectedMajor ? -1L : selectedMajor.getId();
    }

    @Override
    public List<MajorModle> getMajorList() {
        return majorList;
    }

    @Override
    public List<CertificateModle> getCertificateList() {
        return certificateList;
    }

    public List<EducationModle> getEducationList() {
        return educationList;
    }

    public EducationModle getSelectedEducation() {
        return selectedEducation;
    }

    public CertificateModle getSelectedCertificate() {
        return selectedCertificate;
    }

    public MajorModle getSelectedMajor() {
        return selectedMajor;
    }
}
