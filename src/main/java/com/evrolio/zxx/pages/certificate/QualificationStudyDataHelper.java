/*
 * Fetches a certificate subject list, and the papers, courses and books for a subject, through
 * POST requests, then turns each JSON response into in-memory rows. Each get method sends an id
 * with its own task code and passes this helper as the callback. onRequestSuccess branches on that
 * code to fill dataList (subjects) or contentDatas (papers, courses and books), then reports the
 * same code through onTaskSuccess. Rows in contentDatas carry a type of 0, 1 or 2, so one list can
 * hold all three kinds.
 */
package com.evrolio.zxx.pages.certificate;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QualificationStudyDataHelper extends BaseAsyncDataHelper {
    // 请求专业数据
    private static final int REQUEST_SUBJECT_LIST = 20006;
    // 请求试卷数据
    private static final int REQUEST_SUBJECT_PAPER = 20007;
    // 请求课程数据
    private static final int REQUEST_SUBJECT_COURSE = 20008;
    // 请求书籍数据
    private static final int REQUEST_SUBJECT_BOOK = 20009;

    /**
     * Subject rows from the subject-list response. The list is emptied before each refill, so it
     * holds only the latest response.
     */
    ArrayList<RecyclerData> dataList = new ArrayList<>();
    /**
     * Papers, courses and books share this list. Their handlers only append, so rows from
     * successive responses pile up and are told apart by type.
     */
    ArrayList<ListData> contentDatas = new ArrayList<>();

    /**
     * Left empty: this helper takes all its data from the network responses handled below.
     */
    @Override
    protected void doDatabaseOperation(int taskCode) {

    }

    @Override
    protected void onRequestSuccess(int taskCode, JSONObject result) throws JSONException {

        // Subject list. Each element needs both id and name, or getString throws JSONException,
        // which propagates out of this method.
        if (taskCode == REQUEST_SUBJECT_LIST) {
            dataList.clear();
            JSONArray dataArray = getArrayData(result);
            for (int i = 0; i < dataArray.length(); i++) {
                // Re-parses the element from its string form. An element that is not a JSON object
                // makes this constructor throw JSONException.
                JSONObject dataObject=new JSONObject(dataArray.get(i).toString());
                RecyclerData  recyclerData=new RecyclerData();
                recyclerData.setId(dataObject.getString("id"));
                recyclerData.setName(dataObject.getString("name"));
                dataList.add(recyclerData);
            }

        } else if (taskCode == REQUEST_SUBJECT_PAPER){
            JSONArray dataArray = getArrayData(result);
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject=new JSONObject(dataArray.get(i).toString());
                ListData tempData =new ListData();
                //type为0，试卷统一一样的格式
                tempData.setType(0);
                tempData.setId(dataObject.getString("id"));
                // Papers take the display name from "title" and the count from "hits", and set no
                // price or picture.
                tempData.setName(dataObject.getString("title"));
                tempData.setNumber(dataObject.getString("hits"));
                contentDatas.add(tempData);
            }

        } else if (taskCode == REQUEST_SUBJECT_COURSE){
            JSONArray dataArray = getArrayData(result);
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject=new JSONObject(dataArray.get(i).toString());
                ListData tempData =new ListData();
                //type为1，课程都一样
                tempData.setType(1);
                tempData.setId(dataObject.getString("id"));
                tempData.setName(dataObject.getString("name"));
                tempData.setHint(dataObject.getString("description"));
                // price is stored as the old amount and true_price as the current one. getString
                // turns a numeric JSON value into text, so 99 becomes "99".
                tempData.setOldAmt(dataObject.getString("price"));
                tempData.setAmt(dataObject.getString("true_price"));
                tempData.setNumber(dataObject.getString("hits"));
                tempData.setPicAddr(dataObject.getString("img1"));
                contentDatas.add(tempData);
            }

        } else if (taskCode == REQUEST_SUBJECT_BOOK) {
            JSONArray dataArray = getArrayData(result);
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject=new JSONObject(dataArray.get(i).toString());
                ListData tempData =new ListData();
                //type为2，书籍都一样
                tempData.setType(2);
                tempData.setId(dataObject.getString("id"));
                tempData.setHint(dataObject.getString("description"));
                tempData.setName(dataObject.getString("name"));
                tempData.setOldAmt(dataObject.getString("price"));
                tempData.setAmt(dataObject.getString("true_price"));
                tempData.setPicAddr(dataObject.getString("img1"));
                // Books take their count from buy_count rather than hits.
                tempData.setNumber(dataObject.getString("buy_count"));
                contentDatas.add(tempData);
            }
        }
        // Reached only when every getString above succeeded. A task code that matches no branch
        // still reports success, with both lists unchanged.
        onTaskSuccess(taskCode);
    }


    /**
     * Posts spec_id under the key subject_id with REQUEST_SUBJECT_PAPER, so the response is parsed
     * by the type-0 branch. showProgress is handed to the network manager unchanged.
     */
    protected void getSubjectPaper(AppCompatActivity activity, boolean showProgress, String spec_id) {

        Map<String, Object> param = new HashMap<>();
        param.put("subject_id",spec_id);

        NetWork.Manager.doPostRequest(activity, "v1/certificate/subject_paper", REQUEST_SUBJECT_PAPER, getParamBodyBuilder(REQUEST_SUBJECT_PAPER,param), this, showProgress);

    }

    /**
     * Same as getSubjectPaper but with the course endpoint and code, producing type-1 rows.
     */
    protected void getSubjectCourse(AppCompatActivity activity, boolean showProgress, String spec_id) {


        Map<String, Object> param = new HashMap<>();
        param.put("subject_id",spec_id);

        NetWork.Manager.doPostRequest(activity, "v1/certificate/subject_course", REQUEST_SUBJECT_COURSE, getParamBodyBuilder(REQUEST_SUBJECT_COURSE,param), this, showProgress);
    }


    /**
     * Same pattern for books, producing type-2 rows.
     */
    protected void getSubjectBook(AppCompatActivity activity, boolean showProgress, String spec_id) {

        Map<String, Object> param = new HashMap<>();
        param.put("subject_id",spec_id);

        NetWork.Manager.doPostRequest(activity, "v1/certificate/subject_book", REQUEST_SUBJECT_BOOK, getParamBodyBuilder(REQUEST_SUBJECT_BOOK,param), this, showProgress);
    }


    /**
     * Requests subjects for an info id. Unlike the per-subject requests, it also sends the current
     * time in milliseconds as timestamp.
     */
    protected void getSpecialList(AppCompatActivity activity, boolean showProgress, String id) {

        Map<String, Object> param = new HashMap<>();

        param.put("info_id",id);
        param.put("timestamp", System.currentTimeMillis());

        NetWork.Manager.doPostRequest(activity, "v1/certificate/subject_list", REQUEST_SUBJECT_LIST, getParamBodyBuilder(REQUEST_SUBJECT_LIST,param), this, showProgress);
    }

    /**
     * Subject row. isSelect starts false, and the parser above never changes it.
     */
    class RecyclerData {
        private String name;
        private String id;

        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One paper, course or book row. Type 0 fills id, name and number; types 1 and 2 also fill
     * hint, both amounts and picAddr. Nothing in this class sets nameSchool or picSchool.
     */
    class ListData {
        private int type;
        private String id;
        private String name;
        private String nameSchool;
        private String amt;
        private String oldAmt;
        private String number;
        private String picAddr;
        private String picSchool;
        private String hint;


        public String getOldAmt() {
            return oldAmt;
        }

        public void setOldAmt(String oldAmt) {
            this.oldAmt = oldAmt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicAddr() {
            return picAddr;
        }

        public void setPicAddr(String picAddr) {
            this.picAddr = picAddr;
        }

        public String getPicSchool() {
            return picSchool;
        }

        public void setPicSchool(String picSchool) {
            this.picSchool = picSchool;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getNameSchool() {
            return nameSchool;
        }

        public void setNameSchool(String nameSchool) {
            this.nameSchool = nameSchool;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
