/*
 * Sends the three paged list requests (specials 20001, news 20002, courses 20027) with a page size
 * of 10, and parses each response into one shared list of ListItemData. The page number of the
 * latest request is kept so that a page-1 response replaces the list and later pages append to it.
 * Each response also updates total, which ListActivity compares with the list size to decide
 * whether to load more. Parsing ends by calling onTaskSuccess with the request code.
 */
package com.evrolio.zxx.pages.certificate;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.network.manager.NetWork;
import com.evrolio.zxx.pages.home.certificate.ListItemData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListActivityDataHelper extends BaseAsyncDataHelper {
    /**
     * Set by each getXxxList call and read when the response arrives. Only the value 1 matters,
     * because it triggers the clear.
     */
    private int page = 0;
    /**
     * Read by ListActivity and its adapter as the same instance, so it is only cleared and
     * appended to, never replaced.
     */
    ArrayList<ListItemData> datas = new ArrayList<>();
    /**
     * The server's full item count for the current list, not the number of rows loaded so far.
     */
    int total = 0;
    @Override
    protected void doDatabaseOperation(int requestCode) {

    }

    @Override
    protected void onRequestSuccess(int requestCode, JSONObject jsonObject) throws JSONException {
        // A page-1 response replaces the rows, which is how a refresh drops stale items. Any other
        // page appends.
        if (page==1){
            datas.clear();
        }
        JSONObject data = getObjectData(jsonObject);
        // Total is taken from every response, even one with an unrecognized request code. Such a
        // response adds no rows but still reaches onTaskSuccess.
        total = data.getInt("total");
        if (requestCode == 20001) {
            JSONArray jsonArray = data.getJSONArray("special_list");
            for (int i = 0;i < jsonArray.length();i++){
                // Each element is turned into a standalone JSONObject by re-parsing its string
                // form.
                JSONObject jsonObject1 = new JSONObject(jsonArray.get(i).toString());
                ListItemData jsonresult = new ListItemData();
                // org.json's get throws JSONException when a key is missing, so one incomplete row
                // aborts the whole page before onTaskSuccess. A JSON null value becomes the string
                // "null".
                jsonresult.setId(jsonObject1.get("id").toString());
                jsonresult.setTitle(jsonObject1.get("title").toString());
                jsonresult.setBlock(jsonObject1.get("block").toString());
                jsonresult.setThumb(jsonObject1.get("thumb").toString());
                jsonresult.setLink_url(jsonObject1.get("link_url").toString());
                jsonresult.setCreate_time(jsonObject1.get("create_time").toString());
                jsonresult.setHits(jsonObject1.get("hits").toString());
                jsonresult.setType(jsonObject1.get("type").toString());
                jsonresult.setVideo_type(jsonObject1.get("video_type").toString());
                jsonresult.setCc_id(jsonObject1.get("cc_id").toString());
                datas.add(jsonresult);
            }
        }else if (requestCode == 20002) {
            JSONArray jsonArray = data.getJSONArray("news_list");
            for (int i = 0;i < jsonArray.length();i++){
                JSONObject jsonObject1 = new JSONObject(jsonArray.get(i).toString());
                ListItemData jsonresult = new ListItemData();
                jsonresult.setId(jsonObject1.get("id").toString());
                jsonresult.setTitle(jsonObject1.get("title").toString());
                jsonresult.setCateid(jsonObject1.get("cateid").toString());
                jsonresult.setThumb(jsonObject1.get("thumb").toString());
                jsonresult.setCreate_time(jsonObject1.get("create_time").toString());
                jsonresult.setHits(jsonObject1.get("hits").toString());
                datas.add(jsonresult);
            }
        }else if (requestCode == 20027) {
            JSONArray jsonArray = data.getJSONArray("course_data");
            for (int i = 0;i < jsonArray.length();i++){
                JSONObject jsonObject1 = new JSONObject(jsonArray.get(i).toString());
                ListItemData jsonresult = new ListItemData();
                jsonresult.setId(jsonObject1.get("id").toString());
                jsonresult.setName(jsonObject1.get("name").toString());
                jsonresult.setImg1(jsonObject1.get("img1").toString());
                jsonresult.setPrice(jsonObject1.get("price").toString());
                jsonresult.setTrue_price(jsonObject1.get("true_price").toString());
                jsonresult.setHits(jsonObject1.get("hits").toString());
                jsonresult.setDescription(jsonObject1.get("description").toString());
                jsonresult.setOnline_time(jsonObject1.get("online_time").toString());
                jsonresult.setOffline_time(jsonObject1.get("offline_time").toString());
                jsonresult.setNot_certificate(jsonObject1.get("not_certificate").toString());
                datas.add(jsonresult);
            }
        }
        onTaskSuccess(requestCode);
    }

    /*专题列表*/
    protected void getSpecialList(AppCompatActivity context, boolean isShowProgressDialog,int page,String block) {
        // Must be set before the request is sent, because onRequestSuccess reads it to decide
        // whether to clear.
        this.page = page;
        Map param = new HashMap();
        param.put("block",block);
        param.put("page",page+"");
        // Ten items per page, so page n covers items 10(n-1)+1 to 10n of total.
        param.put("pagesize","10");
        // The request code 20001 both builds the body and selects the special_list parser in
        // onRequestSuccess.
        NetWork.Manager.doPostRequest(context, "v1/certificate/special_list", 20001, getParamBodyBuilder(20001, param), this, isShowProgressDialog);
    }


    /*新闻列表*/
    protected void getNewsList(AppCompatActivity context, boolean isShowProgressDialog,int page,String cateid) {
        this.page = page;
        Map param = new HashMap();
        param.put("cateid",cateid);
        param.put("page",page+"");
        param.put("pagesize","10");
        // Code 20002 routes the response to the news_list parser.
        NetWork.Manager.doPostRequest(context, "v1/certificate/news_list", 20002, getParamBodyBuilder(20002, param), this, isShowProgressDialog);
    }

    /*技能课列表*/
    protected void getCouseList(AppCompatActivity activity, boolean isShowProgressDialog,int page) {
        this.page = page;
        Map param = new HashMap();
        param.put("page",page+"");
        param.put("pagesize","10");
        // Code 20027 routes the response to the course_data parser. Course rows fill name, img1
        // and prices instead of title and thumb.
        NetWork.Manager.doPostRequest(activity,"v1/certificate/couse_list",20027,getParamBodyBuilder(20027,param),this,isShowProgressDialog);
    }
}
