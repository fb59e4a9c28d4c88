/*
 * Fetches and holds one user's answer-card record for an exam paper, and picks which question the
 * result page opens for analysis. getExamCardDataThroughNet posts the user and paper ids.
 * onRequestSuccess sends the 1202 response to parseExamCardResult, which stores the card and
 * appends its type list to the inherited cardTypeList before reporting success.
 * updateTargetQuestionId lets a caller remember a question before the question list is loaded, and
 * findTargetQuestion resolves it afterwards.
 */
package com.evrolio.zxx.pages.exam.result;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.modle.exam.card.ExamCardModle;
import com.evrolio.zxx.modle.exam.question.ExamQuestionModle;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.pages.exam.question_data.ExamQuestionDataHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamResultDataHelper extends ExamQuestionDataHelper {
    private final String GetExamCardUrl = "v1/tiku/exam_record";
    /**
     * -1 means no question was chosen, so findTargetQuestion falls back to the first question.
     */
    private long targetQuestionId = -1;
    private ExamCardModle cardModle;

    public void bindData(int paperId) {
        super.bindData(paperId,0, -1);
    }

    @Override
    protected void onRequestSuccess(int tag, JSONObject response) throws JSONException {
        super.onRequestSuccess(tag, response);
        // 1202 is the code the result fragment passes for the card request, and the superclass
        // handles the response first.
        if (tag == 1202) {
            parseExamCardResult(tag, getObjectData(response));
        }
    }

    public void getExamCardDataThroughNet(AppCompatActivity activity, int requestCode, boolean dislogShow) {
        UserModle userModle = TheApp.Application.getUserModle();

        // Either failure goes through onTaskFail with the caller's request code, and no request is
        // sent.
        if (userModle == null) {
            onTaskFail(requestCode, "未登录");
            return;
        } else if(paperId == -1) {
            onTaskFail(requestCode, "测试题数据异常");
            return;
        }

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userid", userModle.getId());
        paramsMap.put("paperid", paperId);
        NetWork.Manager.doPostRequest(activity, GetExamCardUrl, requestCode, getParamBodyBuilder(requestCode,paramsMap), this, dislogShow);
    }

    private void parseExamCardResult(int requestCode, JSONObject obj) throws JSONException {
        cardModle = new ExamCardModle().fromJson(obj);
        cardTypeList.addAll(cardModle.getTypeList());

        onTaskSuccess(requestCode);
    }

    public ExamQuestionModle findTargetQuestion() {
        // With no target this needs questionList to hold at least one question; a target id that
        // is not found returns whatever findQuestionById gives, which the fragment checks for
        // null.
        if (targetQuestionId == -1)
            return questionList.get(0);
        else return findQuestionById(targetQuestionId);
    }

    public ExamCardModle getCardModle() {
        return cardModle;
    }

    public void updateTargetQuestionId(long questionId) {
        this.targetQuestionId = questionId;
    }
}
