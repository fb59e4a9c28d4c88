/*
 * Backs the user profile screen by keeping a working copy of the app's current user, loading
 * address, university and major lists from the local database, and sending avatar uploads and
 * profile edits over the network. Each public query or update method passes an integer type to
 * DataBase.Manager or NetWork.Manager, which calls back into doDatabaseOperation or
 * onRequestSuccess with that same type. Profile edits are staged on editUserInfo and copied into
 * userInfo only in the 2003 success branch. Address updates and the name lookups need the matching
 * database query to have run first.
 */
package com.evrolio.zxx.pages.user.info;

import androidx.appcompat.app.AppCompatActivity;

import com.evrolio.zxx.application.TheApp;
import com.evrolio.zxx.base.data_helper.user_option.UserOperationDataHelper;
import com.evrolio.zxx.database.manager.DataBase;
import com.evrolio.zxx.modle.foundation.AddressModle;
import com.evrolio.zxx.modle.foundation.AddressModle_;
import com.evrolio.zxx.modle.foundation.MajorModle;
import com.evrolio.zxx.modle.foundation.UniversityModle;
import com.evrolio.zxx.modle.user.UserModle;
import com.evrolio.zxx.network.manager.NetWork;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息对应数据方法中转
 */

public class UserInfoDataHelper extends UserOperationDataHelper {
    /**
     * Relative endpoint path for the multipart avatar upload.
     */
    private final String UpdateUserIconUrl="v1/account/avatar";

    /**
     * Relative endpoint path for saving one profile field, used for both single fields and the
     * address.
     */
    private final String UpdateUserInfoUrl="v1/account/save_user";

    /**
     * Working copy of the user, cloned at construction; the name lookups read its ids and the
     * requests read its user id.
     */
    private UserModle userInfo;

    /**
     * Staged edit, null until an update method runs; a 2003 response clones it, so an update call
     * must come before that response.
     */
    private UserModle editUserInfo;

    /**
     * Holds only top-level entries (parentId 0); cities and counties are reached through
     * getSubAddressLink on each entry.
     */
    private final List<AddressModle> addressList;
    private final List<UniversityModle> schoolList;
    private final List<MajorModle> allMajorList;

    /**
     * Names for a three-level picker in addressList order: entry i is province i,
     * secondAddressLevel.get(i) holds its city names and thirdAddressLevel.get(i).get(j) holds the
     * county names of city j.
     */
    private final List<String> firstAddressLevel;
    private final List<List<String>> secondAddressLevel;
    private final List<List<List<String>>> thirdAddressLevel;

    private final List<String> genderList;

    public UserInfoDataHelper() {
        addressList=new ArrayList<>();
        schoolList=new ArrayList<>();
        allMajorList =new ArrayList<>();

        firstAddressLevel=new ArrayList<>();
        secondAddressLevel=new ArrayList<>();
        thirdAddressLevel=new ArrayList<>();

        genderList=new ArrayList<>();

        // Cloned so that edits made here do not write into the shared application model.
        userInfo= TheApp.Application.getUserModle().clone();

        editUserInfo=null;

        initGenderList();
    }

    private void initGenderList(){
        genderList.add("男");
        genderList.add("女");
    }

    @Override
    protected void onRequestSuccess(int type, JSONObject data) throws JSONException {
        super.onRequestSuccess(type, data);

        // 2002 is handled as an avatar result and 2003 as a profile save, so callers must pass
        // these codes as the type for the matching request.
        switch (type){
            case 2002:{
                parseIconResult(type,getObjectData(data));
            }break;
            case 2003:{
                // Promotes the staged edit only after the server accepted it, and only then
                // reports success.
                userInfo=editUserInfo.clone();
                onTaskSuccess(type);
            }break;
            default:break;
        }
    }

    @Override
    protected void doDatabaseOperation(int type) {
        super.doDatabaseOperation(type);

        switch (type){
            // Negative codes keep database operations apart from the positive network request
            // types.
            case -1001:{
                List<UniversityModle> list= DataBase.Manager.getTargetBox(UniversityModle.class).getAll();
                schoolList.clear();
                schoolList.addAll(list);
            }break;
            case -1002:{
                List<AddressModle> list=DataBase.Manager.getTargetBox(AddressModle.class).query().equal(AddressModle_.parentId,0L).build().find();
                addressList.clear();
                addressList.addAll(list);

                // Rebuilds the picker name lists because addressList was just replaced.
                initAdressLevels();
            }break;
            case -1003:{
                List<MajorModle> list=DataBase.Manager.getTargetBox(MajorModle.class).getAll();
                allMajorList.clear();
                allMajorList.addAll(list);
            }break;
            default:break;
        }
    }

    /**
     * Sends the user id as a form field and the image under the "pic" part; the response reaches
     * parseIconResult only when type is 2002.
     */
    public void updateUserIcon(AppCompatActivity activity,int type,boolean allowDialog,File iconFile){
        //准备数据
        Map<String,Object> map=new HashMap<>();
        map.put("userid",userInfo.getId());
        //准备图片
        Map<String,File> fileMap=new HashMap<>();
        fileMap.put("pic",iconFile);

        NetWork.Manager.uploadFiles(activity,UpdateUserIconUrl,type,getMutipleBodyBuilder(type,map,fileMap),this,allowDialog);
    }

    private void parseIconResult(int type,JSONObject result) throws JSONException {
        // A missing or null avatar field leaves the image unchanged but still reports success.
        if (result.has("avatar")&&!result.isNull("avatar")){
            String iconUrl=result.getString("avatar");
            userInfo.updateImg(iconUrl);
        }
        onTaskSuccess(type);
    }

    public void updateUserInfoThroughNet(AppCompatActivity activity,int type,boolean allowDialog,String key,Object value){
        // Edits a fresh clone so that userInfo keeps its old values until the save is confirmed.
        editUserInfo=userInfo.clone();
        editUserInfo.updateInfo(key,value);

        //准备数据
        Map<String,Object> map=new HashMap<>();
        map.put("userid",editUserInfo.getId());
        map.put("type",key);
        map.put("data",value);
        NetWork.Manager.doPostRequest(activity,UpdateUserInfoUrl,type,getParamBodyBuilder(type,map),this,allowDialog);
    }

    /**
     * Indices come from the three picker lists, so queryAddressFromDataBase must have loaded
     * addressList; an index out of range throws IndexOutOfBoundsException.
     */
    public void updateUserAddressThroughNet(AppCompatActivity activity,int type,boolean allowDialog,int provinceIndex,int cityIndex,int countyIndex){
        editUserInfo=userInfo.clone();
        updateNewUserAddressInfo(provinceIndex,cityIndex,countyIndex);
        //准备数据
        Map<String,Object> map=new HashMap<>();
        // Takes the id from userInfo, which matches editUserInfo because that was just cloned from
        // it.
        map.put("userid",userInfo.getId());
        map.put("type","address");
        map.put("data",formAddressJson(type));

        NetWork.Manager.doPostRequest(activity,UpdateUserInfoUrl,type,getParamBodyBuilder(type,map),this,allowDialog);
    }

    /**
     * Builds the address payload from the staged ids, so updateNewUserAddressInfo must run first.
     */
    public JSONObject formAddressJson(int type){
        Map<String,Object> map=new HashMap<>();
        map.put("province_id",editUserInfo.getProvinceId());
        map.put("city_id",editUserInfo.getCityId());
        map.put("area_id",editUserInfo.getCountyId());
        return parseMapToJson(type,map);
    }

    /**
     * Turns picker positions into ids: for example, (1, 0, 2) picks the second province, its first
     * city and that city's third county, and their ids are stored.
     */
    private void updateNewUserAddressInfo(int provinceIndex,int cityIndex,int countyIndex){
        AddressModle province = addressList.get(provinceIndex);
        AddressModle city = province.getSubAddressLink().get(cityIndex);
        AddressModle county = city.getSubAddressLink().get(countyIndex);
        //更新用户信息
        editUserInfo.updateAddressInfo(province.getId(),city.getId(),county.getId());
    }

    /**
     * Walks the province, city and county tree once, adding one list per province and one per city
     * so that the index positions line up with addressList.
     */
    private void initAdressLevels(){
        firstAddressLevel.clear();
        secondAddressLevel.clear();
        thirdAddressLevel.clear();
        for (AddressModle provinceModle:addressList){
            firstAddressLevel.add(provinceModle.getName());

            List<String> cityNames=new ArrayList<>();
            List<List<String>> countyNames=new ArrayList<>();
            for (AddressModle cityModle:provinceModle.getSubAddressLink()){
                cityNames.add(cityModle.getName());

                List<String> countyNamesDetail=new ArrayList<>();
                for (AddressModle countyModle:cityModle.getSubAddressLink()){
                    countyNamesDetail.add(countyModle.getName());
                }

                countyNames.add(countyNamesDetail);
            }

            secondAddressLevel.add(cityNames);
            thirdAddressLevel.add(countyNames);
        }
    }         //初始化省市区的选项列表

    public void queryAddressFromDataBase(AppCompatActivity activity,boolean allowDialog){
        DataBase.Manager.doOperationImmediately(activity,-1002,this,allowDialog);
    }

    public void queryUniversityFromDataBase(AppCompatActivity activity,boolean allowDialog){
        DataBase.Manager.doOperationImmediately(activity,-1001,this,allowDialog);
    }

    public void queryMajorFromDataBase(AppCompatActivity activity,boolean allowDialog){
        DataBase.Manager.doOperationImmediately(activity,-1003,this,allowDialog);
    }

    /**
     * Returns "" when any id is -1 or when the province is not in addressList; otherwise it
     * returns "province/city/county", for example "A/B/C".
     */
    public String getUserAddressInfo(){
        long provinceId=userInfo.getProvinceId();
        long cityId=userInfo.getCityId();
        long countyId=userInfo.getCountyId();

        if (provinceId==-1||cityId==-1||countyId==-1){
            return "";
        }

        StringBuilder stringBuilder=new StringBuilder("");

        for (AddressModle provinceModle:addressList){
            if (provinceId!=provinceModle.getId()){
                continue;
            }

            if (provinceModle==null){
                return "";
            }

            stringBuilder.append(provinceModle.getName());
            stringBuilder.append("/");

            // Any city or county id that cannot be found in the tree makes the whole result empty,
            // not partial.
            AddressModle cityModle=provinceModle.findTargetAddress(cityId);
            if (cityModle==null){
                return "";
            }

            stringBuilder.append(cityModle.getName());
            stringBuilder.append("/");

            AddressModle countyModle=cityModle.findTargetAddress(countyId);
            if (countyModle==null){
                return "";
            }

            stringBuilder.append(countyModle.getName());

            // Stops after the first matching province.
            break;
        }

        return stringBuilder.toString();
    }

    /**
     * Linear search over schoolList; the result is empty if the id is -1 or the list has not been
     * loaded yet.
     */
    public String getUserSchoolInfo(){
        if (userInfo.getSchoolId()==-1){
            return "";
        }

        for (UniversityModle universityModle:schoolList){
            if (userInfo.getSchoolId()==universityModle.getId()){
                return universityModle.getName();
            }
        }
        return "";
    }

    /**
     * Same search as the school lookup, over the majors that queryMajorFromDataBase loaded.
     */
    public String getUserMajorInfo(){
        if (userInfo.getMajorId()==-1){
            return "";
        }
        for (MajorModle majorModle:allMajorList){
            if (userInfo.getMajorId()==majorModle.getId()){
                return majorModle.getName();
            }
        }
        return "";
    }

    /**
     * Returns the live list, so callers see later reloads, which clear it and fill it in place.
     */
    public List<AddressModle> getAddressList() {
        return addressList;
    }

    public List<UniversityModle> getSchoolList() {
        return schoolList;
    }

    public List<MajorModle> getAllMajorList() {
        return allMajorList;
    }

    public List<String> getFirstAddressLevel() {
        return firstAddressLevel;
    }

    public List<List<String>> getSecondAddressLevel() {
        return secondAddressLevel;
    }

    public List<List<List<String>>> getThirdAddressLevel() {
        return thirdAddressLevel;
    }

    public List<String> getGenderList() {
        return genderList;
    }

    /**
     * Returns the current working copy; a successful 2003 save replaces this object, so callers
     * holding the old reference will not see the change.
     */
    public UserModle getUserInfo() {
        return userInfo;
    }
}
