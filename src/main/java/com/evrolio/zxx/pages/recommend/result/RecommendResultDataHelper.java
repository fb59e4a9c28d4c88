/*
 * Builds and sends the career recommendation request from the edit ids, then turns the reply into
 * the two-level rows that the result page shows. bindData must run first; otherwise educationId
 * stays -1 and the request fails locally with an error message. A reply for task 1501 is parsed
 * into recyclerDataList, which is cleared and refilled in place, and then onTaskSuccess is raised.
 * The collect and uncollect calls remember the tapped occupation so that its state can be flipped
 * once the server confirms.
 */
package com.evrolio.zxx.pages.recommend.result;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.user_option.UserOperationDataHelper;
import com.evrolio.zxx.modle.foundation.FieldModle;
import com.evrolio.zxx.modle.foundation.OccupationModle;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.pages.recommend.result.adapter.ItemModle.ItemModle;
import com.evrolio.zxx.pages.recommend.result.adapter.ItemModle.SubItemModle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendResultDataHelper extends UserOperationDataHelper {

    /**
     * Final and reused because the result page's adapter is built over this same list object.
     */
    private final List<MultiItemEntity> recyclerDataList = new ArrayList<>();

    //请求推荐结果链接
    private final String GetRecommendResultUrl = "v1/my_info/my_r_profession";
    /**
     * -1 marks an id that was not chosen; majorId and certificateId may stay -1, but educationId
     * may not.
     */
    private int educationId = -1, majorId = -1, certificateId = -1;
    private OccupationModle clickOccupation = null;

    public RecommendResultDataHelper() {
    }

    public void bindData(int educationId, int majorId, int certificateId) {
        this.educationId = educationId;
        this.majorId = majorId;
        this.certificateId = certificateId;
    }

    @Override
    protected void onRequestSuccess(int taskId, JSONObject returnObject) throws JSONException {
        super.onRequestSuccess(taskId, returnObject);
        // Only task 1501 carries the recommendation array, and super still handles every task
        // first.
        if (1501 == taskId) {
            parseRecommendResult(taskId, getArrayData(returnObject));
        }
    }

    public void collectOccupationThroughNet(AppCompatActivity activity, int taskId, boolean showPop, OccupationModle clickOccupation) {
        this.clickOccupation = clickOccupation;
        // The long id is narrowed to int, so ids above Integer.MAX_VALUE would wrap.
        collectDataThroughNet(activity, taskId, showPop, (int) clickOccupation.getId(), 3);
    }

    public void unCollectOccupationThroughNet(AppCompatActivity activity, int taskId, boolean showPop, OccupationModle clickOccupation) {
        this.clickOccupation = clickOccupation;
        unCollectDataThroughNet(activity, taskId, showPop, (int) clickOccupation.getId(), 3);
    }

    public void getRecommendResultThroughNet(AppCompatActivity activity, int taskId, boolean isRefresh) {
        UserModle userModle = TheApp.Application.getUserModle();
        if (userModle == null) {
            onTaskFail(taskId, "未登录");
            return;
        }
        if (educationId == -1) {
            onTaskFail(taskId, "编辑数据异常");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userid", userModle.getId());
        params.put("education_id", educationId);
        // Example: bindData(2, -1, 5) posts userid, education_id=2 and certified_id=5, with no
        // major_id key.
        if (majorId != -1)
            params.put("major_id", majorId);
        if (certificateId != -1)
            params.put("certified_id", certificateId);

        NetWork.Manager.doPostRequest(activity, GetRecommendResultUrl, taskId, getParamBodyBuilder(taskId, params), this, isRefresh);
    }

    @Override
    protected void doDatabaseOperation(int taskId) {
    }

    //解析推荐列表
    private void parseRecommendResult(int taskId, JSONArray recommendArray) throws JSONException {
        // Clearing first makes a repeated request replace the old rows instead of appending to
        // them.
        recyclerDataList.clear();
        for (int i = 0; i < recommendArray.length(); i++) {
            JSONObject jsonObject = recommendArray.getJSONObject(i);
            //解析出一个八分类对象
            FieldModle fieldModle = new FieldModle().fromRecommendJson(jsonObject);
            //并将此对象生成一个分类item
            ItemModle itemModle = new ItemModle().fromFieldModle(fieldModle);

            //解析其下所有二级分类
            List<OccupationModle> occupationLinkList = fieldModle.getOccupationLink();
            // A field with no occupation link still produces a group row, just with no sub rows.
            if (occupationLinkList != null) {
                //生成二级分类列表item
                for (OccupationModle occupationModle : occupationLinkList) {
                    itemModle.addSubItem(new SubItemModle().fromOccupationModle(occupationModle));
                }
            }
            recyclerDataList.add(itemModle);
        }
        // Raised only after the whole array is parsed; a JSONException from any element stops
        // parsing before this call.
        onTaskSuccess(taskId);
    }

    public void changeTargetOccupationCollectState() {
        // The stored occupation is cleared afterwards, so a second call flips nothing.
        if (clickOccupation != null)
            clickOccupation.changeCollectState();
        clickOccupation = null;
    }

    public List<MultiItemEntity> getRecyclerDataList() {
        return recyclerDataList;
    }

    public int getEducationId() {
        return educationId;
    }

    public int getMajorId() {
        return majorId;
    }

    public int getCertificateId() {
        return certificateId;
    }
}
