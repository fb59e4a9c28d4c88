/*
 * Loads the current user's courses from "v1/account/my_course" in two shapes and parses the JSON
 * replies into lists held on the helper. getMyCourseTime sends type "1" as task 20026, and its
 * reply fills a flat list of Data. getMyCourseType sends type "2" as task 20028, and its reply
 * fills listDate with TypeData groups that each hold nested Data. Both store page before sending.
 * onRequestSuccess reads page to clear the matching list only for page 1, sets count from
 * totalCount, then calls onTaskSuccess. With no logged-in user, either request reports a failure
 * under task 20010 instead of being sent.
 */
package com.evrolio.zxx.pages.mine;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCurriculumDataHelper extends BaseAsyncDataHelper{

    /**
     * Server-reported total from the latest successful reply of either task, not the size of a
     * list.
     */
    int count;
    /**
     * Page of the most recent request; onRequestSuccess reads it to decide whether to clear before
     * appending.
     */
    int page;
    /**
     * Courses from task 20026, accumulated across pages.
     */
    ArrayList<Data> list = new ArrayList();
    /**
     * Course groups from task 20028, accumulated across pages.
     */
    ArrayList<TypeData> listDate = new ArrayList();

    @Override
    protected void doDatabaseOperation(int taskCode) {

    }

    @Override
    protected void onRequestSuccess(int taskCode, JSONObject oResponse) throws JSONException {

        // Only page 1 clears the list: with 10 entries on page 1 and 10 on page 2, list holds 20
        // after both replies.
        if(taskCode==20026){
            if(page==1){
                list.clear();
            }
            JSONObject jsonData = getObjectData(oResponse);
            // A missing "list" or entry field throws JSONException out of this method before
            // onTaskSuccess, and entries added before the throw stay in the list.
            JSONArray jsonArray = jsonData.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                Data data = new Data();
                data.setId(jsonArray.getJSONObject(i).getString("id"));
                data.setName(jsonArray.getJSONObject(i).getString("name"));
                data.setImg(jsonArray.getJSONObject(i).getString("img"));
                data.setFinish_lesson_num(jsonArray.getJSONObject(i).getString("finish_lesson_num"));
                data.setLesson_num(jsonArray.getJSONObject(i).getString("lesson_num"));
                list.add(data);
            }
            // parseInt throws NumberFormatException, not JSONException, if totalCount is not an
            // integer string.
            count = Integer.parseInt(jsonData.getString("totalCount"));
        }else if(taskCode==20028){
            if(page==1){
                listDate.clear();
            }
            JSONObject jsonData = getObjectData(oResponse);
            JSONArray jsonArray = jsonData.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                TypeData data = new TypeData();
                data.setId(jsonArray.getJSONObject(i).getString("id"));
                data.setName(jsonArray.getJSONObject(i).getString("name"));
                // Each group carries its own "list" of courses, with the same fields as task 20026
                // entries.
                JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONArray("list");
                ArrayList<Data> list1 = new ArrayList<>();
                for (int j = 0; j < jsonArray1.length(); j++) {
                    Data data1 = new Data();
                    data1.setId(jsonArray1.getJSONObject(j).getString("id"));
                    data1.setName(jsonArray1.getJSONObject(j).getString("name"));
                    data1.setImg(jsonArray1.getJSONObject(j).getString("img"));
                    data1.setFinish_lesson_num(jsonArray1.getJSONObject(j).getString("finish_lesson_num"));
                    data1.setLesson_num(jsonArray1.getJSONObject(j).getString("lesson_num"));
                    list1.add(data1);
                }
                data.setList(list1);
                listDate.add(data);
            }
            count = Integer.parseInt(jsonData.getString("totalCount"));

        }

        // Reached for any task code, so a code matching neither branch still reports success with
        // the lists unchanged.
        onTaskSuccess(taskCode);
    }

    // 课时
    protected void getMyCourseTime(AppCompatActivity aty, boolean showProgress,int page){
        // Stored before the login check, so page changes even when the request is refused.
        this.page = page;
        // 获取当前用户信息
        UserModle um = TheApp.Application.getUserModle();
        if(um==null){
            onTaskFail(20010, "未登录");
            return;
        }

        Map fields = new HashMap();
        fields.put("userid",um.getId());
        fields.put("type","1");
        // Sent as a decimal string, e.g. 2 becomes "2".
        fields.put("page",""+page);
        // This helper is passed as the callback, so the reply returns through onRequestSuccess
        // with task code 20026.
        NetWork.Manager.doPostRequest(aty,
                "v1/account/my_course",
                20026,
                this.getParamBodyBuilder(20026,fields),
                this, showProgress);
    }

    // 类型
    protected void getMyCourseType(AppCompatActivity aty, boolean showProgress, int page){
        this.page = page;
        // 获取当前用户信息
        UserModle um = TheApp.Application.getUserModle();
        if(um==null){
            onTaskFail(20010, "未登录");
            return;
        }

        Map fields = new HashMap();
        fields.put("userid",um.getId());
        fields.put("type","2");
        fields.put("page",""+page);
        // Same endpoint as getMyCourseTime; only type "2" and task code 20028 differ, which routes
        // the reply to the grouped parser.
        NetWork.Manager.doPostRequest(aty,
                "v1/account/my_course",
                20028,
                this.getParamBodyBuilder(20028,fields),
                this, showProgress);
    }

    /**
     * One course entry. All fields, the lesson counts included, are kept as strings, so numeric
     * use needs parsing.
     */
    class Data{
        private String id;
        private String name;
        private String img;
        private String finish_lesson_num;
        private String lesson_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getFinish_lesson_num() {
            return finish_lesson_num;
        }

        public void setFinish_lesson_num(String finish_lesson_num) {
            this.finish_lesson_num = finish_lesson_num;
        }

        public String getLesson_num() {
            return lesson_num;
        }

        public void setLesson_num(String lesson_num) {
            this.lesson_num = lesson_num;
        }
    }
    /**
     * A named group from task 20028 holding its own list of courses.
     */
    class TypeData{
        private String id;
        private String name;
        private ArrayList<Data> list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;

        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<MyCurriculumDataHelper.Data> getList() {
            return list;
        }

        public void setList(ArrayList<MyCurriculumDataHelper.Data> list) {
            this.list = list;
        }
    }
}
