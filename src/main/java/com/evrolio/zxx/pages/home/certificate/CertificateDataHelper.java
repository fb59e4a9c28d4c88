/*
 * Loads the certificate home page and deletes certificates through two network requests, told
 * apart by the task commands 20000 and 20021. collectDataThroughNet posts the homepage request;
 * when it succeeds, onRequestSuccess parses the response into the public lists below, which
 * callers read after onTaskSuccess fires. myCertifiedDelete stores the index of the row to remove
 * in position before posting, and the success branch removes that index from cerDatas, so the list
 * must not change between the call and its response.
 */
package com.evrolio.zxx.pages.home.certificate;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.banner_adapter.BannerData;
import com.evrolio.zxx.base.data_helper.BaseAsyncDataHelper;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertificateDataHelper extends BaseAsyncDataHelper {


    /**
     * Created once and cleared in place on each homepage load, so a reference held elsewhere keeps
     * seeing the current certificates. The other lists are replaced by new objects on each load
     * and are null until the first load.
     */
    public ArrayList<MyCertificateData> cerDatas =new ArrayList<>();

    public ArrayList<BannerData> datas;//广告栏
    public ArrayList<ListItemData> specialData;//特训营
    public ArrayList<ListItemData> informationData;//资讯
    public ArrayList<ListItemData> curriculumData;//特训营课程
    public ArrayList<ListItemData> curriData;//其他证书课程
    /**
     * Index into cerDatas of the certificate whose deletion is pending; set by myCertifiedDelete
     * and consumed in the 20021 branch.
     */
    public int position;

    /**
     * Nothing is read from or written to a local database for either command.
     */
    @Override
    protected void doDatabaseOperation(int taskCommand) {

    }

    @Override
    protected void onRequestSuccess(int taskCommand, JSONObject jsonObject) throws JSONException {

        if (20000==taskCommand){

            JSONObject data=getObjectData(jsonObject);

            // getJSONArray throws JSONException when a key is absent, so all six arrays must be
            // present, even if empty, or parsing stops and onTaskSuccess is never reached.
            JSONArray banner =data.getJSONArray("banner");
            JSONArray special_image =data.getJSONArray("special_image");
            JSONArray special_course =data.getJSONArray("special_course");
            JSONArray news =data.getJSONArray("news");
            JSONArray my_certificate =data.getJSONArray("my_certificate");
            JSONArray course_data =data.getJSONArray("course_data");

            //广告栏
            datas = new ArrayList<>();
            for (int i = 0; i < banner.length(); i++) {
                BannerData bannerData=new BannerData();
                JSONObject banners = banner.getJSONObject(i);
                bannerData.setCorner(true);
                bannerData.setType(banners.getString("type"));
                // The type picks which media fields are read: 1 reads thumb, 2 reads video and
                // cc_id, 3 reads news_id; any other value reads none of them.
                if ("1".equals(bannerData.getType())){
                    bannerData.setThumb(banners.getString("thumb"));
                }else if ("2".equals(bannerData.getType())){
                    bannerData.setVideo(banners.getString("video"));
                    bannerData.setCc_id(banners.getString("cc_id"));
                }else if ("3".equals(bannerData.getType())){
                    bannerData.setNews_id(banners.getString("news_id"));
                }
                bannerData.setId(banners.getString("id"));
                bannerData.setTitle(banners.getString("title"));
                bannerData.setLink_type(banners.getString("link_type"));
                // link_type picks one extra field the same way: 1 reads course_id, 2 reads
                // book_id, 3 reads link_url.
                if ("1".equals(bannerData.getLink_type())){
                    bannerData.setCourse_id(banners.getString("course_id"));
                }else if ("2".equals(bannerData.getLink_type())){
                    bannerData.setBook_id(banners.getString("book_id"));
                }else if ("3".equals(bannerData.getLink_type())){
                    bannerData.setLink_url(banners.getString("link_url"));
                }
                datas.add(bannerData);
            }

            //我的证书
            cerDatas.clear();
            for (int i = 0; i < my_certificate.length(); i++) {
                JSONObject myCertificate = my_certificate.getJSONObject(i);
                MyCertificateData myCertificateData=new MyCertificateData();
                myCertificateData.setName(myCertificate.getString("name"));
                myCertificateData.setCertified_id(myCertificate.getString("certified_id"));
                myCertificateData.setLevel_id(myCertificate.getString("level_id"));
                // The card image comes from the JSON key thumb and is stored as pic_url.
                myCertificateData.setPic_url(myCertificate.getString("thumb"));
                cerDatas.add(myCertificateData);
            }

            //特训营集合
            specialData = new ArrayList<>();
            for (int i = 0; i < special_image.length(); i++) {
                JSONObject special = special_image.getJSONObject(i);
                ListItemData specialEntity=new ListItemData();
                specialEntity.setId(special.getString("id"));
                specialEntity.setTitle(special.getString("title"));
                specialEntity.setBlock(special.getString("block"));
                specialEntity.setThumb(special.getString("thumb"));
                specialEntity.setLink_url(special.getString("link_url"));
                specialEntity.setCreate_time(special.getString("create_time"));
                specialEntity.setHits(special.getString("hits"));

                specialData.add(specialEntity);
            }


            //资讯集合
            informationData = new ArrayList<>();
            for (int i = 0; i < news.length(); i++) {
                JSONObject newss = news.getJSONObject(i);
                ListItemData newsEntity=new ListItemData();
                newsEntity.setId(newss.getString("id"));
                newsEntity.setTitle(newss.getString("title"));
                newsEntity.setCateid(newss.getString("cateid"));
                newsEntity.setThumb(newss.getString("thumb"));
                newsEntity.setCreate_time(newss.getString("create_time"));
                newsEntity.setHits(newss.getString("hits"));

                informationData.add(newsEntity);
            }

            //特训营课程
            curriculumData = new ArrayList<>();
            for (int i = 0; i < special_course.length(); i++) {
                JSONObject course = special_course.getJSONObject(i);
                ListItemData courseEntity=new ListItemData();
                courseEntity.setId(course.getString("id"));
                courseEntity.setTitle(course.getString("title"));
                courseEntity.setBlock(course.getString("block"));
                courseEntity.setThumb(course.getString("thumb"));
                courseEntity.setLink_url(course.getString("link_url"));
                courseEntity.setCreate_time(course.getString("create_time"));
                courseEntity.setHits(course.getString("hits"));
                // Course entries read type, cc_id and video_type on top of the fields read for
                // special_image entries.
                courseEntity.setType(course.getString("type"));
                courseEntity.setCc_id(course.getString("cc_id"));
                courseEntity.setVideo_type(course.getString("video_type"));

                curriculumData.add(courseEntity);
            }



            //其他证书
            curriData = new ArrayList<>();
            for (int i = 0; i < course_data.length(); i++) {
                JSONObject courses = course_data.getJSONObject(i);
                ListItemData cou =new ListItemData();
                cou.setId(courses.getString("id"));
                cou.setName(courses.getString("name"));
                cou.setImg1(courses.getString("img1"));
                cou.setPrice(courses.getString("price"));
                cou.setTrue_price(courses.getString("true_price"));
                cou.setHits(courses.getString("hits"));
                cou.setDescription(courses.getString("description"));
                cou.setOnline_time(courses.getString("online_time"));
                cou.setOffline_time(courses.getString("offline_time"));
                cou.setNot_certificate(courses.getString("not_certificate"));

                curriData.add(cou);
            }

        }else  if (20021==taskCommand){
            // Removes by the index saved in myCertifiedDelete, so cerDatas must still hold the
            // same entries in the same order when this response arrives.
            cerDatas.remove(position);
        }

        //通知对外...
        onTaskSuccess(taskCommand);

    }

    /**
     * 通过接口获取证书页面数据
     *
     * @param activity
     * @param showLoadingDialog
     */
    public void collectDataThroughNet(AppCompatActivity activity, boolean showLoadingDialog) {

        UserModle userModle=TheApp.Application.getUserModle();
        // With no logged-in user the request is still sent, with an empty userid.
        String userId="";
        if (userModle!=null){
            userId=userModle.getId()+"";
        }

        Map<String,Object> parma = new HashMap<>();
        parma.put("userid", userId);

        // Command 20000 is passed both to the request and to the body builder, and it is the value
        // onRequestSuccess checks before parsing the homepage payload.
        NetWork.Manager.doPostRequest(activity, "v1/certificate/homepage",
                20000, getParamBodyBuilder(20000,
                        parma), this, showLoadingDialog);
    }



    /**
     * 我的证书删除
     * @param activity
     * @param showLoadingDialog
     */
    public void myCertifiedDelete(AppCompatActivity activity, boolean showLoadingDialog,String certified_id,String level_id,int whichO) {

        UserModle userModle=TheApp.Application.getUserModle();
        // Without a user the failure is reported at once under 20021 and no request is made, so
        // position stays unchanged.
        if (userModle==null){
            onTaskFail(20021,"未登录");
            return;
        }

        position=whichO;

        Map<String,Object> parma = new HashMap<>();
        // Unlike the homepage request, the user id goes in as the value getId returns rather than
        // as a string.
        parma.put("userid", userModle.getId());
        parma.put("certified_id", certified_id);
        parma.put("level_id", level_id);

        NetWork.Manager.doPostRequest(activity, "v1/my_info/my_certified_delete",
                20021, getParamBodyBuilder(20021,
                        parma), this, showLoadingDialog);
    }



}
