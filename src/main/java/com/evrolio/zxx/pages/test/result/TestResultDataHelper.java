/*
 * Holds the ids for one test result and fetches that result's detail by posting result_id through
 * NetWork.Manager. Callers call bindData first and then getResultThroughNet. The base class passes
 * the response to onRequestSuccess, which parses request code 1104 into a TestResultModle and
 * reports success; getResultModle returns it after that.
 */
package com.evrolio.zxx.pages.test.result;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.test.TestResultModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TestResultDataHelper extends BaseAsyncDataHelper {

    private final String GetTestResultUrl = "index.php/v1/evaluation/result_detail";
    /**
     * Only resultId starts at the -1 sentinel that getResultThroughNet treats as missing; paperId
     * and paperTypeId stay 0 until bindData runs.
     */
    private int paperId, paperTypeId, resultId = -1;
    private TestResultModle resultModle;

    public TestResultDataHelper() {
    }

    @Override
    protected void doDatabaseOperation(int code) {

    }

    public void bindData(int paperId, int paperTypeId, int resultId) {
        this.paperId = paperId;
        this.paperTypeId = paperTypeId;
        this.resultId = resultId;
    }

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject jsonObject) throws JSONException {
        // Only code 1104 is parsed; for any other code this method reports neither success nor
        // failure.
        if (requestCode == 1104) {
            parseResultResult(requestCode, getObjectData(jsonObject));
        }
    }

    public void getResultThroughNet(AppCompatActivity activity, int requestCode, boolean showDialog) {
        // Without a bound result id no request is sent, and the failure goes straight to
        // onTaskFail with the same request code.
        if (resultId == -1) {
            onTaskFail(requestCode, "结果缺失");
            return;
        }
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("result_id", resultId);

        NetWork.Manager.doPostRequest(activity, GetTestResultUrl, requestCode, getParamBodyBuilder(requestCode, dataMap), this, showDialog);
    }

    private void parseResultResult(int requestCode, JSONObject object) throws JSONException {
        resultModle = new TestResultModle().fromJson(object);
        onTaskSuccess(requestCode);
    }

    public int getResultId() {
        return resultId;
    }

    public TestResultModle getResultModle() {
        return resultModle;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getPaperTypeId() {
        return paperTypeId;
    }
}
