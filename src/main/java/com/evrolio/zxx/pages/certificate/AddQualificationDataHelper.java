/*
 * Loads certificate categories from the network in three levels and runs a local fuzzy search over
 * stored certificate names. Request codes select the branch: 20003 fills topCategoryDatas, 20004
 * fills secondaryClassificationDatas, and 20005 fills thridDatas. getKeywordsData takes a category
 * id and getListInf takes a category id and a keywords id, of the kind the earlier lists hold. The
 * database search uses operation code -2004: inputCertificateText is set first, then
 * doDatabaseOperation reads it and refills certificateList with at most five matches. Every branch
 * finishes by calling onTaskSuccess with its code.
 */
package com.evrolio.zxx.pages.certificate;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.foundation.CertificateModle;
import com.evrolio.zxx.modle.foundation.CertificateModle_;
import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.utils.text.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddQualificationDataHelper extends BaseAsyncDataHelper {

    /**
     * Used for both the top-level and the second-level entries. isSelect starts false and parsing
     * never sets it, so selection state is left to the caller.
     */
    class TopCategoryData{
        private String name;
        private String id;
        private boolean isSelect=false;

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
     * Third-level entry; unlike TopCategoryData it also carries thumb and content, and it has no
     * selection flag.
     */
    class Details{
        private String name;
        private String id;
        private String thumb;
        private String content;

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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Each of these three lists is cleared and fully rebuilt whenever a response with its matching
     * request code arrives.
     */
    ArrayList<TopCategoryData> topCategoryDatas=new ArrayList<TopCategoryData>();
    ArrayList<TopCategoryData> secondaryClassificationDatas=new ArrayList<TopCategoryData>();
    ArrayList<Details> thridDatas=new ArrayList<Details>();

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject data) throws JSONException {
        // Each branch clears its list before parsing. If an element lacks "name", "id" (or
        // "thumb"/"content" for 20005), getString throws JSONException, the list is left holding
        // only the elements read so far, and onTaskSuccess is not reached.
        if(20003==requestCode){
                topCategoryDatas.clear();
                JSONArray array = getArrayData(data);
                for (int i = 0; i < array.length(); i++) {
                    // Each element is turned back into a JSONObject from its string form before
                    // its fields are read.
                    JSONObject child=new JSONObject(array.get(i).toString());
                    TopCategoryData topCategoryData=new TopCategoryData();
                    topCategoryData.setName(child.getString("name"));
                    topCategoryData.setId(child.getString("id"));
                    topCategoryDatas.add(topCategoryData);
                }
        }else if(20004==requestCode){
                secondaryClassificationDatas.clear();
                JSONArray array = getArrayData(data);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject child=new JSONObject(array.get(i).toString());
                    TopCategoryData topCategoryData=new TopCategoryData();
                    topCategoryData.setName(child.getString("name"));
                    topCategoryData.setId(child.getString("id"));
                    secondaryClassificationDatas.add(topCategoryData);
                }
        }else if(20005==requestCode){
                thridDatas.clear();
                JSONArray array = getArrayData(data);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject child=new JSONObject(array.get(i).toString());
                    Details topCategoryData=new Details();
                    topCategoryData.setName(child.getString("name"));
                    topCategoryData.setId(child.getString("id"));
                    topCategoryData.setThumb(child.getString("thumb"));
                    topCategoryData.setContent(child.getString("content"));
                    thridDatas.add(topCategoryData);
                }
        }
        // Also runs for request codes that match none of the branches above, with no list changed.
        onTaskSuccess(requestCode);
    }

    /**
     * null means no search is active; in that state operation -2004 only empties certificateList.
     */
    private String inputCertificateText=null;
    protected final List<CertificateModle> certificateList = new ArrayList<>();

    @Override
    protected void doDatabaseOperation(int dbOperationCode) {
        // The query matches names that contain the input text. The list is capped at five results,
        // so 8 matches keep the first 5 in query order, and 3 matches keep all 3.
        if (dbOperationCode == -2004) {
            if (null != inputCertificateText) {
                List<CertificateModle> find = DataBase.Manager.getTargetBox(CertificateModle.class)
                        .query()
                        .contains(CertificateModle_.name, inputCertificateText)
                        .build()
                        .find();
                certificateList.clear();
                if (find.size() > 5) {
                    certificateList.addAll(find.subList(0, 5));
                } else {
                    certificateList.addAll(find);
                }
            } else {
                certificateList.clear();
            }
        }
    }

    /**
     * Empty input skips the database: the search is cleared and -2004 is reported as a success at
     * once, on the caller's thread. Otherwise the text must be stored before the operation runs,
     * because doDatabaseOperation reads it from the field.
     */
    public final void fuzzyQueryCertificateDataFromDatabase(AppCompatActivity activity, boolean showLoading, String certificateText) {
        if (TextUtil.isEmpty(certificateText)) {
            clearCertificateSearch();
            onTaskSuccess(-2004);
        } else {
            this.inputCertificateText = certificateText;
            DataBase.Manager.doOperationImmediately(activity, -2004, this, showLoading);
        }
    }

    /**
     * Resets both parts of the search state together, so a later -2004 operation with no new text
     * finds the list empty.
     */
    public final void clearCertificateSearch() {
        inputCertificateText = null;
        certificateList.clear();
    }

    //获取大类
    protected void getCategoryData(AppCompatActivity activity, boolean showLoading){
        NetWork.Manager.doPostRequest(activity,
                "v1/certificate/category_data",
                20003,
                getBodyBuilder(20003),
                this,
                showLoading);
    }

    //获取小类
    protected void getKeywordsData(AppCompatActivity activity, boolean showLoading, String category_id){
        Map<String, Object> datas = new HashMap<>();
        datas.put("category_id", category_id);
        NetWork.Manager.doPostRequest(activity,
                "v1/certificate/keywords_data",
                20004,
                getParamBodyBuilder(20004,datas),
                this,
                showLoading);
    }

    //获取列表
    protected void getListInf(AppCompatActivity activity, boolean showLoading, String category_id,String keywords_id){
        Map<String, Object> datas = new HashMap<>();
        datas.put("category_id", category_id);
        datas.put("keywords_id", keywords_id);
        NetWork.Manager.doPostRequest(activity,
                "v1/certificate/list_info",
                20005,
                getParamBodyBuilder(20005,datas),
                this,
                showLoading);
    }
}
