/*
 * Holds the question list and answering position for one test paper, and moves data between the
 * server, the local database and the question screen. A caller binds the paper and type ids, then
 * fetches questions with mode 1102. It then reads saved answers with mode -1006 into a separate
 * list, which is merged into the fetched questions only when the user resumes. The current index
 * moves by goNext, goLast and changeIndex, each answer is saved per question, and the whole list
 * is posted back with mode 1103, whose reply supplies the result id. Outcomes go out through
 * onTaskSuccess and onTaskFail, keyed by those mode numbers.
 */
package com.evrolio.zxx.pages.test.questions;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.test.TestQuestionModle;
import com.evrolio.zxx.modle.test.TestQuestionModle_;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestQuestionDataHelper extends BaseAsyncDataHelper {
    //region 网络请求
    private final String GetQuestionUrl = "v1/evaluation/questions_list";
    private final String UpdateAnswerUrl = "v1/evaluation/save_answer";
    //endregion

    private final List<TestQuestionModle> questionList,finishedList;
    /**
     * paperId and paperTypeId stay 0 until bindData, and the request methods refuse the value -1;
     * resultId keeps -1 until a 1103 reply supplies one.
     */
    private int paperId,paperTypeId,currentIndex = 0,resultId = -1;

    //region 初始化
    public TestQuestionDataHelper(){
        questionList = new ArrayList<>();
        finishedList = new ArrayList<>();
    }
    public void bindData(int paperId,int paperTypeId){
        this.paperId = paperId;
        this.paperTypeId = paperTypeId;
    }
    //endregion

    //region 网络请求分支
    @Override
    protected void onRequestSuccess(int mode, JSONObject jsonObject) throws JSONException {
        // Data for 1102 is read as an array and data for 1103 as an object; any other mode is
        // ignored.
        switch (mode){
            //1102: 获取测试题, 1103: 提交答案
            case 1102: parsePaperQuestionResult(mode,getArrayData(jsonObject));break;
            case 1103:parseUpdateAnswerResult(mode,getObjectData(jsonObject));break;
        }
    }
    //endregion

    //region 本地数据库分支
    @Override
    protected void doDatabaseOperation(int mode) {
        //-1006: 查询本地答题记录
        if(-1006 == mode){
            //获取Typeid匹配的数据
            List <TestQuestionModle> tempList = DataBase.Manager.getTargetBox(TestQuestionModle.class)
                    .query().equal(TestQuestionModle_.paperTypeId,paperTypeId).build().find();

            // Only answers whose paperTypeId matches the bound type are loaded. They replace the
            // earlier saved answers rather than being appended, so repeated queries do not pile up
            // duplicates.
            finishedList.clear();
            finishedList.addAll(tempList);
        }
    }
    //endregion

    //region 获取数据库中本地答题记录
    public void queryFinishedQuestionsFromDatabase(AppCompatActivity activity,boolean hasDialog){
        DataBase.Manager.doOperationImmediately(activity,-1006,this,hasDialog);
    }
    //endregion

    //region 请求该领域或类型下的测试题
    public void getPaperQuestionThroughNet(AppCompatActivity activity,int requestState,boolean hasDialog){
        UserModle userModle = TheApp.Application.getUserModle();
        // Both checks report failure and return before any request is sent.
        if(userModle == null){
            onTaskFail(requestState,"未登录");
            return;
        }
        if(paperId == -1 || paperTypeId == -1){
            onTaskFail(requestState,"测试题数据异常");
            return;
        }

        Map map = new HashMap();
        map.put("userid",userModle.getId());
        map.put("exampaper_id",paperId);
        map.put("cateid",paperTypeId);

        NetWork.Manager.doPostRequest(activity,GetQuestionUrl,requestState,getParamBodyBuilder(requestState,map),this,hasDialog);
    }
    private void parsePaperQuestionResult(int mode,JSONArray questionsArray) throws JSONException {
        // The fetched list replaces any earlier one, and each entry is built with the bound type
        // id so its saved copy can later be found by the type query.
        questionList.clear();

        for(int i = 0; i < questionsArray.length(); i++){
            JSONObject object = questionsArray.getJSONObject(i);
            TestQuestionModle modle = new TestQuestionModle().fromJson(paperTypeId,object);
            questionList.add(modle);
        }

        onTaskSuccess(mode);
    }
    //endregion

    //region 更新答案并生成结果
    public void updateAnswersThroughNet(AppCompatActivity activity, int requestState, boolean hasDialog){
        UserModle userModle = TheApp.Application.getUserModle();
        if(userModle == null){
            onTaskFail(1101,"未登录");
            return;
        }
        if(paperId == -1 || paperTypeId == -1){
            onTaskFail(requestState,"测试题数据异常");
            return;
        }

        // Unlike the fetch, the ids are sent as strings here, and the answers held in questionList
        // go into the questions field through parseListToJson.
        Map map = new HashMap();
        map.put("userid",userModle.getId());
        map.put("exampaper_id",paperId+"");
        map.put("cateid",paperTypeId+"");
        map.put("finished","1");
        map.put("questions",parseListToJson(requestState,questionList));

        NetWork.Manager.doPostRequest(activity,UpdateAnswerUrl,requestState,getParamBodyBuilder(requestState,map),this,hasDialog);
    }
    private void parseUpdateAnswerResult(int mode,JSONObject resultObject) throws JSONException {
        // Success needs result equal to 1 plus a result_id, which is stored for getResultId before
        // success is reported. A result of 1 without result_id, or any other result value, reports
        // a failure.
        if(resultObject.has("result")){
            if(1 == resultObject.getInt("result")){
                if( resultObject.has("result_id")){
                    resultId = resultObject.getInt("result_id");
                    onTaskSuccess(mode);
                }else{
                    onTaskFail(mode,"结果缺失");
                }
            }else{
                onTaskFail(mode,"生成测评结果失败");
            }
        }
    }
    //endregion

    //region 本地数据库操作
    public void saveDataToDataBase(){DataBase.Manager.getTargetBox(TestQuestionModle.class).put(getCurrentQuestion());}

    public void clearTargetTypeDataFromDataBase(){
        //移除所有数据,不关乎答题类型
        DataBase.Manager.getTargetBox(TestQuestionModle.class).removeAll();
    }
    //endregion

    //region 继续测试判断相关

    public boolean checkIsHaveStarted(){
        // A test counts as started if any fetched question is already answered or, failing that,
        // if any saved answers were loaded for this type.
        for(TestQuestionModle modle:questionList){
            if(modle.isAnswered()){
                return true;
            }
        }
        return finishedList.size() == 0 ? false:true;
    }
    public void jumpToLastTimeIndex(){
        // Saved answers must be merged first, or no question would appear answered.
        syncLocalData();

        // The index ends one past the highest answered question, or on that question when it is
        // the last. Example with five questions where 0, 1 and 2 are answered: currentIndex
        // becomes 3. With all five answered it becomes 4, and with none answered it is left
        // unchanged.
        for(int i = 0; i < questionList.size(); i++){
            if(questionList.get(i).isAnswered()){
                if(i == questionList.size()-1){
                    currentIndex = i;
                }else{
                    currentIndex = i+1;
                }
            }
        }
    }
    private void syncLocalData(){
        // Saved answers are matched to fetched questions by id; a saved answer whose id is not in
        // the fetched list is dropped.
        for(TestQuestionModle modleSave:finishedList){
            for(TestQuestionModle modle:questionList){
                if(modle.getId() == modleSave.getId()) {
                    modle.updateToFinished(modleSave);
                    break;
                }
            }
        }
        // Once this list is cleared, a later checkIsHaveStarted relies only on the answers held in
        // questionList.
        finishedList.clear();
    }
    public int getCurrentAnsweredIndex(){
        // Returns the first unanswered index, or the last index when all are answered; an empty
        // list gives -1.
        for(int i = 0; i < questionList.size(); i++){
            if(!questionList.get(i).isAnswered()){
               return i;
            }
        }

        return questionList.size()-1;
    }
    public void startNewTest(){
        // Wipes every stored answer and the loaded copy, leaving questionList as fetched.
        clearTargetTypeDataFromDataBase();
        finishedList.clear();
    }
    //endregion

    //region 题目索引相关
    public void changeIndex(int index){
        currentIndex = index;
    }
    public String goNext(){
        int lastIndex = questionList.size()-1;

        // At the last question the index stays put and the message signals that answering is
        // complete; callers treat a null return as a successful move.
        if(currentIndex == lastIndex){
            return "答题结束";
        }

        currentIndex++;
        return null;
    }
    public String goLast(){
        // At index 0 nothing moves and the message is returned for display instead.
        if(currentIndex == 0){
            return "已经在第一道题了";
        }
        currentIndex--;
        return null;
    }
    public boolean checkFinishState(){
        // True only while the last question is current, whether or not it has been answered.
        return currentIndex == questionList.size()-1;
    }
    //endregion

    //getter
    public TestQuestionModle getCurrentQuestion(){return questionList.get(currentIndex);}
    public int getPaperId(){return paperId;}
    public int getPaperTypeId(){return paperTypeId;}
    public List<TestQuestionModle> getQuestionList(){return questionList;}
    public int getCurrentIndex() {
        return currentIndex;
    }
    public int getResultId(){return resultId;}
}
