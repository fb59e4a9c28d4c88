/*
 * Holds the questions of one exam paper and moves them between the server, a local database box
 * and an answer card. A network fetch fills questionTypeList and the flat questionList, and an
 * answer upload posts the answered questions and keeps the returned result id. Database event
 * -1008 stores the answered questions, and -1007 loads this paper's stored ones into finishedList,
 * which jumpToLastTimeIndex later merges into questionList. bindData sets paperId first: both
 * network calls refuse to run while it is -1. The card methods copy questions into cardTypeList
 * and copy card states back.
 */
package com.evrolio.zxx.pages.exam.question_data;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.exam.card.ExamCardQuestionItemModle;
import com.evrolio.zxx.modle.exam.card.ExamCardQuestionTypeModle;
import com.evrolio.zxx.modle.exam.question.ExamQuestionModle;
import com.evrolio.zxx.modle.exam.question.ExamQuestionModle_;
import com.evrolio.zxx.modle.exam.question.ExamQuestionTypeModle;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamQuestionDataHelper extends BaseAsyncDataHelper {

    
    //region DataHelper Interface

    private final String GetPaperQuestionUrl = "v1/tiku/question";
    /**
     * Parsing runs only when the eventCode given to a network method is 1203 (an array payload of
     * question types) or 1204 (an object payload with the result id). Any other code is ignored
     * here.
     */
    @Override
    protected void onRequestSuccess(int eventCode, JSONObject json) throws JSONException {
        switch (eventCode) {
            case 1203:
                JSONArray array = getArrayData(json);
                this.parseGetQuestionResult(eventCode,array);
                break;
            case 1204:
                JSONObject objectData = getObjectData(json);
                this.parseUpdateAnswerResult(eventCode,objectData);
                break;
        }
    }

    /**
     * Runs for the codes that the two database methods below pass to
     * DataBase.Manager.doOperationImmediately.
     */
    @Override
    protected void doDatabaseOperation(int eventCode) {
        switch (eventCode) {
            //测试题作答数据保存
            case -1008:
                // Only questions that report isAnswerFinished are written. Unanswered ones are not
                // stored.
                List<ExamQuestionModle> finishList = new ArrayList<>();
                for (ExamQuestionModle question : questionList) {
                    if (question.isAnswerFinished()){
                        finishList.add(question);
                    }
                }

                DataBase.Manager.getTargetBox(ExamQuestionModle.class).put(finishList);
                break;
            case -1007:
                // The previous contents of finishedList are replaced with every stored row whose
                // paperId equals this paper.
                List<ExamQuestionModle> list = DataBase.Manager.getTargetBox(ExamQuestionModle.class).query().equal(ExamQuestionModle_.paperId,paperId).build().find();
                finishedList.clear();
                finishedList.addAll(list);

                break;
        }
    }

    //endregion

    //region Database

    public void saveAnsweredQuestionToDataBase(AppCompatActivity activity,boolean showLoading){

        DataBase.Manager.doOperationImmediately(activity,-1008,this,showLoading);
    }

    public void queryFinishedExamQuestionsFromDatabase(AppCompatActivity activity,boolean showLoading){

        DataBase.Manager.doOperationImmediately(activity,-1007,this,showLoading);

    }

    //endregion

    //region Net Work
    public void getPaperQuestionThroughNet(AppCompatActivity activity,int eventCode,boolean needCache){

        // Each failed check reports through onTaskFail with the caller's eventCode and returns
        // before any request is sent.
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

        NetWork.Manager.doPostRequest(activity,GetPaperQuestionUrl,eventCode,getParamBodyBuilder(eventCode,bodyMap),this,needCache);
    }

    /**
     * Each array element is one question type. Its questions are appended in type order, so
     * questionList is their concatenation. For example, types holding 3 and 2 questions give a
     * list of 5.
     */
    private void parseGetQuestionResult(int eventCode, JSONArray array) throws JSONException {
        this.questionList.clear();
        this.questionTypeList.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            ExamQuestionTypeModle typeModle = new ExamQuestionTypeModle().fromJson(jsonObject);
            this.questionTypeList.add(typeModle);
            this.questionList.addAll(typeModle.getQuestionList());
        }
        //设置默认排序
        for (int i = 0; i < questionList.size(); i++) {
            ExamQuestionModle modle = questionList.get(i);
            modle.initIndexInList(i);
        }


        this.onTaskSuccess(eventCode);
    }


    private final String UpdateExamAnswerUrl = "v1/tiku/save_answer";
    public void updateAnswerThroughNet(AppCompatActivity activity, int eventCode, boolean needCache, boolean isFinish, int spendTime){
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
        // The boolean is sent as 1 or 0.
        bodyMap.put("is_finish",isFinish?1:0);
        // Only answered questions go into the payload. The array comes from parseListToJson.
        bodyMap.put("questions",formUpdateAnswerJson(eventCode));
        bodyMap.put("spend_time",spendTime);

        NetWork.Manager.doPostRequest(activity,UpdateExamAnswerUrl,eventCode,getParamBodyBuilder(eventCode,bodyMap),this,needCache);
    }

    private JSONArray formUpdateAnswerJson(int eventCode){
        List<ExamQuestionModle> finishModleList = new ArrayList<>();
        for (ExamQuestionModle modle : questionList) {
            if (modle.isAnswerFinished()){
                finishModleList.add(modle);
            }
        }

        return this.parseListToJson(eventCode,finishModleList);
    }

    private int examResultId = -1; //考试结果Id

    private void parseUpdateAnswerResult(int eventCode, JSONObject data) throws JSONException {
        // A missing or non-integer "result" throws JSONException, and onTaskSuccess is then not
        // reached.
        this.examResultId = data.getInt("result");

        this.onTaskSuccess(eventCode);
    }


    //endregion

    //region Logic

    //从测试题转换为题卡
    public void transformToCardData(){

        // Rebuilt from scratch on each call. The type's position i is handed to each card type.
        this.cardTypeList.clear();

        for (int i = 0; i < questionTypeList.size(); i++) {
            ExamQuestionTypeModle typeModle = questionTypeList.get(i);
            ExamCardQuestionTypeModle cardTypeModle = new ExamCardQuestionTypeModle().fromQuestionTypeModle(i,typeModle);
            this.cardTypeList.add(cardTypeModle);
        }

    }

    //将卡片信息同步到测试题上面
    public void syncCardItemToExamQuestion(){

        // Keyed by question id. Items whose state is 0 are left out, so those questions keep their
        // current data. If an id repeats, the later item wins.
        Map<Long,ExamCardQuestionItemModle> trnsMap = new HashMap<>();

        for (ExamCardQuestionTypeModle typeModle : cardTypeList) {
            for (ExamCardQuestionItemModle item : typeModle.getQuestionList()) {
                if (item.getQuestionState()!=0) {
                    long code = item.getQuestionId();
                    trnsMap.put(code, item);
                }
            }
        }

        //修改列表内容
        for (ExamQuestionModle modle : questionList) {
            long id = modle.getId();
            // Questions without a matching non-zero card item are left unchanged.
            if (trnsMap.containsKey(id)){
                ExamCardQuestionItemModle item = trnsMap.get(id);
                modle.updateFromCardItem(item);
            }
        }

        trnsMap.clear();
    }

    //如果重新答题，则上一次答题信息清空
    public void clearTargetPaperDataFromDataBase() {

        // Runs directly on the calling thread rather than through doOperationImmediately. It
        // deletes every stored row for the current paperId.
        DataBase.Manager.getTargetBox(ExamQuestionModle.class).query().equal(ExamQuestionModle_.paperId,paperId).build().remove();
    }

    /**
     * Reports a started paper if any in-memory question is answered, or if the last -1007 load
     * found stored rows.
     */
    public boolean checkIsHaveStarted() {

        for (ExamQuestionModle modle : questionList) {
            if (modle.isAnswerFinished()){
                return true;
            }
        }

        if (finishedList.size()==0){
            return false;
        }else {
            return true;
        }
    }

    public void jumpToLastTimeIndex() {

        this.syncLocalData();

        // The loop does not stop at the first match, so currentIndex ends just after the last
        // answered question. With 5 questions answered at 0 and 2, it becomes 3. If index 4 is
        // answered, it stays 4. With none answered, the value from bindData is kept.
        for (int i = 0; i < questionList.size(); i++) {
            ExamQuestionModle modle = questionList.get(i);
            if (modle.isAnswerFinished()){
                if (i==questionList.size()-1){
                    //跟上一次一样，选择最后一题
                    currentIndex=i;
                }else {
                    currentIndex=i+1;
                }
            }
        }
    }

    private void syncLocalData() {
        // Stored entries are matched by id. Entries with no matching question are skipped.
        for (ExamQuestionModle localItem : finishedList) {
            for (ExamQuestionModle question : questionList) {
                if (question.getId()==localItem.getId()){
                    //匹配成功，进行数据同步
                    question.updateToFinished(localItem);
                    break;
                }
            }
        }
        // Cleared after merging, so a second call does not reapply the same data.
        this.finishedList.clear();
    }

    public void startNewTest(){
        // Deletes the stored rows and forgets the loaded ones, so checkIsHaveStarted then depends
        // only on in-memory answers.
        this.clearTargetPaperDataFromDataBase();
        finishedList.clear();
    }

    public String goNext(){
        // Returns a message when already at the last index. It returns null after moving forward.
        int limitIndex = questionList.size()-1;
        if (currentIndex==limitIndex){
            return "已经是最后一题了";
        }else {
            currentIndex++;
            return null;
        }
    }
    public String goLast(){
        // Returns a message at index 0. It returns null after moving back.
        if (currentIndex==0){
            return "已经在第一道题了";
        }else {
            currentIndex--;
            return null;
        }
    }

    //endregion

    //region Getter And Setter

    protected int paperId=-1; //试卷ID

    protected final List<ExamQuestionTypeModle> questionTypeList = new ArrayList<>(); //包含题型的试题列表
    protected final List<ExamQuestionModle> questionList = new ArrayList<>(); //题目列表

    public ExamQuestionModle findQuestionById(long id){
        for (ExamQuestionModle modle : questionList) {
            if (modle.getId()==id){
                return modle;
            }
        }
        return null;
    }

    public boolean haveQuestionData(){
        // True when at least one question is loaded.
        return this.questionList.size()==0?false:true;
    }

    protected List<ExamCardQuestionTypeModle> cardTypeList = new ArrayList<>(); //题卡列表

    private final List<ExamQuestionModle> finishedList = new ArrayList<>(); //已经完成的题目列表

    /**
     * Set by bindData, goNext, goLast and updateCurrentIndex. None of these compare it against the
     * list size.
     */
    private int currentIndex = 0; //答题指针

    private int timeLimit = 0;


    public int getPaperId() {
        return paperId;
    }

    public List<ExamQuestionTypeModle> getQuestionTypeList() {
        return questionTypeList;
    }

    public List<ExamQuestionModle> getQuestionList() {
        return questionList;
    }

    public List<ExamCardQuestionTypeModle> getCardTypeList() {
        return cardTypeList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void updateCurrentIndex(int chosenPosition) {
        this.currentIndex=chosenPosition;
    }

    public ExamQuestionModle getTargetQuestion(int index){
        // Uses List.get, so an index outside questionList throws IndexOutOfBoundsException.
        return this.questionList.get(index);
    }

    public int getExamResultId() {
        return examResultId;
    }

    public boolean checkFinishState(){
        // Starts true, so an empty questionList counts as finished.
        boolean finish = true;
        for (ExamQuestionModle question : questionList) {
            if (!question.isAnswerFinished()){
                finish = false;
                break;
            }
        }
        return finish;
    }

    public int getFinishNumber(){
        int finish = 0;
        for (ExamQuestionModle question : questionList) {
            if (question.isAnswerFinished()){
                finish++;
            }
        }
        return finish;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public String getGetPaperQuestionUrl() {
        return GetPaperQuestionUrl;
    }

    /**
     * methodIndex becomes the starting currentIndex. jumpToLastTimeIndex may later move it past
     * the last answered question.
     */
    public void bindData(int paperId,int methodIndex,int timeLimit){
        this.paperId=paperId;
        this.currentIndex=methodIndex;
        this.timeLimit = timeLimit;
    }
    //endregion
}
