/*
 * Loads the test list for the logged-in user and keeps it in one list that the fragment's adapter
 * shares. getAllPaperThroughNet posts the user id; a reply in mode 1101 is parsed into new
 * TestPaperModle entries and then reported through onTaskSuccess. updatePaperResult patches loaded
 * entries after a test ends, so the list is correct without a reload.
 */
package com.evrolio.zxx.pages.test.papers;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.test.TestPaperModle;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestPaperDataHelper extends BaseAsyncDataHelper {
    //region 网络请求
    private final String GetAllPaperUrl = "v1/evaluation/paper_list";
    //endregion

    private final List<TestPaperModle> paperList;

    /**
     * The list is created once and never replaced, so an adapter holding getPaperList keeps seeing
     * every refill.
     */
    public TestPaperDataHelper() {
        paperList = new ArrayList<>();
    }

    @Override
    protected void doDatabaseOperation(int mode) {

    }

    @Override
    protected void onRequestSuccess(int mode, JSONObject jsonObject) throws JSONException {
        //1101: 获取所有测评
        if (1101 == mode) {
            parsePaperResult(mode, getArrayData(jsonObject));
        }
    }

    //region 请求所有测评
    public void getAllPaperThroughNet(AppCompatActivity activity, int requestState, boolean hasDialog) {
        UserModle userModle = TheApp.Application.getUserModle();
        // Without a user no request is sent, and the failure is reported under the same
        // requestState through onTaskFail.
        if (userModle == null) {
            onTaskFail(requestState, "未登录");
            return;
        }

        Map map = new HashMap();
        map.put("userid", userModle.getId());

        NetWork.Manager.doPostRequest(activity, GetAllPaperUrl, requestState, getParamBodyBuilder(requestState, map), this, hasDialog);
    }

    private void parsePaperResult(int mode, JSONArray paperArray) throws JSONException {
        // Cleared before refilling, so a repeated load replaces the entries instead of appending.
        paperList.clear();
        for (int i = 0; i < paperArray.length(); i++) {
            paperList.add(new TestPaperModle().fromJson(paperArray.getJSONObject(i)));
        }
        onTaskSuccess(mode);
    }
    //endregion

    //region 测评完成后更新结果
    public void updatePaperResult(int paperId, int resultId) {
        // Every entry with a matching id is updated; an unknown id changes nothing.
        for (TestPaperModle modle : paperList) {
            if (modle.getId() == paperId) {
                modle.updateResultId(resultId);
            }
        }
    }
    //endregion

    public List<TestPaperModle> getPaperList() {
        return paperList;
    }
}
