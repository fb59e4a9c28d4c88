/*
 * Caches the industry list read from the database, tracks which industry is checked and copies
 * that industry's fields into a second list, and remembers the occupation picked from the search
 * results. Task -1004, run through doDatabaseOperation, refills the industry cache and checks the
 * first entry, which also fills the field list. Both lists are final and are refilled in place, so
 * anyone holding them from the getters sees the new contents. A flag set by
 * updateSelectedOccupation lets the next input change keep that pick, while any other input change
 * clears it.
 */
package com.evrolio.zxx.pages.occupation.navigate;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.base.data_helper.user_option.UserOperationDataHelper;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.foundation.FieldModle;
import com.evrolio.zxx.modle.foundation.IndustryModle;
import com.evrolio.zxx.modle.foundation.OccupationModle;

import java.util.ArrayList;
import java.util.List;

public class OccupationNavigateDataHelper extends UserOperationDataHelper {

    // 行业列表缓存
    private final List<IndustryModle> industryList = new ArrayList<>();
    // 领域列表缓存
    private final List<FieldModle> currentFieldList = new ArrayList<>();
    // 当前选中的职业信息
    private OccupationModle selectedOccupation = null;

    /**
     * 更换当前选中的行业
     */
    public void updateIndustryListCheckState(int checkPosition) {
        // Clears every check before setting one, so exactly one industry ends up checked;
        // checkPosition must be a valid index into industryList.
        for (IndustryModle industryModle : industryList) {
            industryModle.setUnChecked();
        }
        IndustryModle checkModle = industryList.get(checkPosition);
        checkModle.setChecked();

        // Replaces the field list with the chosen industry's field links, so picking the industry
        // at index 2 leaves only that industry's fields.
        currentFieldList.clear();
        currentFieldList.addAll(checkModle.getFieldLink());
    }

    @Override
    protected void doDatabaseOperation(int taskCode) {
        super.doDatabaseOperation(taskCode);

        // -1004：读取行业及领域列表
        if (-1004 == taskCode) {
            List<IndustryModle> allIndustrys = DataBase.Manager
                    .getTargetBox(IndustryModle.class).getAll();

            industryList.clear();
            industryList.addAll(allIndustrys);

            // Checking index 0 right after loading also fills currentFieldList, so the page opens
            // showing the first industry's fields.
            updateIndustryListCheckState(0);
        }
    }

    public void getAllDataFromDatabase(AppCompatActivity context, int taskCode, boolean isSpecialTaskCode) {
        DataBase.Manager.doOperationDelay(context, taskCode, this, isSpecialTaskCode);
    }

    /**
     * True only between updateSelectedOccupation and the next input change.
     */
    private boolean clickTextChange = false;

    @Override
    protected void onOccupationInputChange() {
        super.onOccupationInputChange();
        // 如果不是点击窗口的item修改了输入框文本，那么说明用户有在界面上手动输入，则清空之前的职业选取
        if (!clickTextChange) {
            selectedOccupation = null;
        }
        // Reset on every call, so the flag covers just one text change.
        clickTextChange = false;
    }

    public void updateSelectedOccupation(int selectedPosition) {
        clickTextChange = true;
        // occupationList is the inherited list of search results, and selectedPosition indexes
        // into it.
        selectedOccupation = occupationList.get(selectedPosition);
    }

    public List<IndustryModle> getIndustryList() {
        return industryList;
    }

    public List<FieldModle> getCurrentFieldList() {
        return currentFieldList;
    }

    public OccupationModle getSelectedOccupation() {
        return selectedOccupation;
    }

}
