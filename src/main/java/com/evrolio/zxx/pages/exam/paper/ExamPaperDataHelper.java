/*
 * Loads the details of one exam paper for the paper page. bindData stores the paper id, and
 * getTargetPaperThrougnNet checks for a logged-in user and a bound id before posting userid and
 * paperid, with this helper as the callback. A successful response under event code 1201 is parsed
 * into an ExamPaperModle held here, then onTaskSuccess is raised so the caller can read the model
 * through getPaperModle. bindData must therefore run before the request.
 */
package com.evrolio.zxx.pages.exam.paper;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.exam.ExamPaperModle;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamPaperDataHelper extends BaseAsyncDataHelper {
    /**
     * Relative path handed to NetWork.Manager.doPostRequest.
     */
    private final String GetTargetExamPaperUrl="v1/tiku/paper_detail";

    private ExamPaperModle paperModle;

    /**
     * -1 means no paper has been bound, and the request is refused with an error message while it
     * holds.
     */
    private int paperId =-1; //试卷ID

    @Override
    protected void onRequestSuccess(int eventCode, JSONObject json) throws JSONException {
        // Only event code 1201 is parsed, so callers must request with 1201 or the response is
        // dropped here.
        if (eventCode==1201){
            JSONObject data = this.getObjectData(json);
            this.parsePaperResult(eventCode,data);
        }
    }

    @Override
    protected void doDatabaseOperation(int eventCode) {

    }

    public void bindData(int paperId){
        this.paperId=paperId;
    }

    public void getTargetPaperThrougnNet(AppCompatActivity activity, int eventCode, boolean needCache){

        UserModle user = TheApp.Application.getUserModle();
        //验证
        if (user == null){
            this.onTaskFail(eventCode,"未登录");
            return;
        }
        if (paperId==-1){
            this.onTaskFail(eventCode,"测试题数据异常");
            return;
        }
        Map<String,Object> bodyMap = new HashMap<>();
        bodyMap.put("userid",user.getId());
        bodyMap.put("paperid",paperId);

        NetWork.Manager.doPostRequest(activity,GetTargetExamPaperUrl,eventCode,getParamBodyBuilder(eventCode,bodyMap),this,needCache);
    }

    private void parsePaperResult(int eventCode, JSONObject data) throws JSONException {

        // The field is assigned only after fromJson returns, so a JSONException keeps the previous
        // model and skips onTaskSuccess.
        this.paperModle = new ExamPaperModle().fromJson(data);


        this.onTaskSuccess(eventCode);
    }


    //region Gettter And Setter

    public int getPaperId() {
        return paperId;
    }

    public ExamPaperModle getPaperModle() {
        return paperModle;
    }

    //endregion

}
