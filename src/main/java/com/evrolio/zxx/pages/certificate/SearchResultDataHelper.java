/*
 * Runs a name-contains query over stored CertificateModle records and keeps the matches in
 * certificateList. fuzzyQueryCertificateDataFromDatabase stores the text, then asks
 * DataBase.Manager to run task -2004 with this helper, whose doDatabaseOperation replaces the
 * list. Empty text clears the list and reports -2004 at once.
 */
package com.evrolio.zxx.pages.certificate;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.foundation.CertificateModle_;
import com.evrolio.zxx.utils.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultDataHelper extends BaseAsyncDataHelper {

    /**
     * Set before the database task starts, so doDatabaseOperation reads the latest text. Null
     * means there is no active search.
     */
    private String inputCertificateText = null;
    protected final List<CertificateModle>   certificateList    = new ArrayList<>();

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject result) throws JSONException {
        onTaskSuccess(requestCode);
    }

    @Override
    protected void doDatabaseOperation(int taskCode) {

        // A record matches when its name contains the text; for example, "safety" matches "Work
        // safety certificate". The list is cleared before refilling, so it holds only the latest
        // results.
        if (-2004 == taskCode) {

            if (inputCertificateText != null) {
                List<CertificateModle> certificateModleList = DataBase
                        .Manager
                        .getTargetBox(CertificateModle.class)
                        .query()
                        .contains(CertificateModle_.name, inputCertificateText)
                        .build()
                        .find();
                certificateList.clear();
                certificateList.addAll(certificateModleList);
            } else
                certificateList.clear();
        }

    }

    /**
     * 在数据库中查询搜索资格证数据
     */
    public final void fuzzyQueryCertificateDataFromDatabase(AppCompatActivity target, boolean showProgressOnTarget, @Nullable String inputCertificateText) {
        // Empty or null input skips the database and reports success right away, with the list
        // already emptied.
        if (TextUtil.isEmpty(inputCertificateText)) {
            clearCertificateSearch();
            onTaskSuccess(-2004);
        } else {
            this.inputCertificateText = inputCertificateText;//提供给doDatabaseOperation方法使用
            DataBase.Manager.doOperationImmediately(target, -2004, this, showProgressOnTarget);
        }
    }

    public final void clearCertificateSearch() {
        inputCertificateText = null;
        certificateList.clear();
    }
}
