/*
 * Holds the user's profile as an ObjectBox entity, filled from three kinds of server JSON and then
 * edited locally through the update methods. fromCodeJson and fromPwdJson take only the identity
 * fields of a login reply, while fromInfoJson fills the full profile and clears the refresh flag.
 * Local edits do not set that flag; changeToDirty must be called to mark the record for refresh
 * again.
 */
package com.evrolio.zxx.modle.user;

import com.evrolio.zxx.utils.text.TextUtil;
import com.evrolio.zxx.utils.time.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/***
 * 表示用户数据的Modle,为逻辑处理层提供所代表的数据
 * <p>
 * set用户数据的方法：from...Json解析json生成用户数据，update更新用户数据
 * 获取的方法：getUserShowName,getGenderText,get所有对应的成员变量
 * 改变数据的方法:changeToDirty将用户数据的标识至为需要更新（需与服务器进行同步）
 */

@Entity
public class UserModle implements Cloneable {
    /**
     * With an assignable id, ObjectBox keeps the id set here from the server instead of generating
     * its own.
     */
    @Id(assignable = true)
    long id;
    /**
     * Starts true and is cleared only by fromInfoJson, so a user built from a login reply alone
     * still reads as needing its full profile.
     */
    boolean needToRefresh =true;
    String userName;
    String phoneNumber;
    String nickName;
    String img;
    String birthday;
    int gender;
    boolean havePassWord=false;
    /**
     * A value of -1 marks a location, school or major id that has not yet been set by
     * fromInfoJson, updateAddressInfo or updateInfo.
     */
    long provinceId=-1l;
    long cityId=-1l;
    long countyId=-1l;
    long schoolId=-1l;
    long majorId=-1l;
    String schoolTime;
    String mail;
    boolean isTested = false;

    public UserModle fromCodeJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("userid") && !jsonObject.isNull("userid")) {
            id = jsonObject.getLong("userid");
        }
        if (jsonObject.has("username") && !jsonObject.isNull("username")) {
            userName = jsonObject.getString("username");
        }
        if (jsonObject.has("mobile") && !jsonObject.isNull("mobile")) {
            phoneNumber = jsonObject.getString("mobile");
        }
        if (jsonObject.has("flag") && !jsonObject.isNull("flag")) {
            // A flag of 1 means the account has a password; any other value sets this false,
            // overwriting an earlier true.
            havePassWord=jsonObject.getInt("flag")==1;
        }
        return this;
    }

    public UserModle fromPwdJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("userid") && !jsonObject.isNull("userid")) {
            id = jsonObject.getLong("userid");
        }
        if (jsonObject.has("username") && !jsonObject.isNull("username")) {
            userName = jsonObject.getString("username");
        }
        if (jsonObject.has("mobile") && !jsonObject.isNull("mobile")) {
            phoneNumber = jsonObject.getString("mobile");
        }
        // A password login proves that a password exists, so the flag is set true whatever the
        // reply contains.
        havePassWord=true;
        return this;
    }

    public UserModle fromInfoJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("id") && !jsonObject.isNull("id")) {
            id = jsonObject.getLong("id");
        }
        if (jsonObject.has("username") && !jsonObject.isNull("username")) {
            userName = jsonObject.getString("username");
        }
        if (jsonObject.has("mobile") && !jsonObject.isNull("mobile")) {
            phoneNumber = jsonObject.getString("mobile");
        }
        if (jsonObject.has("nickname") && !jsonObject.isNull("nickname")) {
            nickName = jsonObject.getString("nickname");
        }
        if (jsonObject.has("avatar") && !jsonObject.isNull("avatar")) {
            img = jsonObject.getString("avatar");
        }
        if (jsonObject.has("birthday") && !jsonObject.isNull("birthday")) {
            birthday = jsonObject.getString("birthday");
        }
        if (jsonObject.has("gender") && !jsonObject.isNull("gender")) {
            gender = jsonObject.getInt("gender");
        }
        if (jsonObject.has("province_id") && !jsonObject.isNull("province_id")) {
            provinceId = jsonObject.getLong("province_id");
        }
        if (jsonObject.has("city_id") && !jsonObject.isNull("city_id")) {
            cityId = jsonObject.getLong("city_id");
        }
        // The reply's area_id, university_id and u_time keys feed countyId, schoolId and
        // schoolTime.
        if (jsonObject.has("area_id") && !jsonObject.isNull("area_id")) {
            countyId = jsonObject.getLong("area_id");
        }
        if (jsonObject.has("university_id") && !jsonObject.isNull("university_id")) {
            schoolId = jsonObject.getLong("university_id");
        }
        if (jsonObject.has("major_id") && !jsonObject.isNull("major_id")) {
            majorId = jsonObject.getLong("major_id");
        }
        if (jsonObject.has("u_time") && !jsonObject.isNull("u_time")) {
            schoolTime = jsonObject.getString("u_time");
        }
        if (jsonObject.has("email") && !jsonObject.isNull("email")) {
            mail = jsonObject.getString("email");
        }
        if (jsonObject.has("hass_pwd")&&!jsonObject.isNull("hass_pwd")){
            havePassWord=jsonObject.getInt("hass_pwd")==1;
        }
        // Cleared even when some keys were missing, so any parse of this reply that does not throw
        // counts as a full refresh.
        needToRefresh =false;
        return this;
    }

    public void updateImg(String newImgUrl) {
        img = newImgUrl;
    }

    /**
     * Applies one edited field chosen by key; an unknown key changes nothing. The value must be a
     * String for nickname, u_time and email, an Integer for gender, and a Long for birthday,
     * university and major, or the cast throws ClassCastException.
     */
    public void updateInfo(String key, Object value) {
        if ("nickname".equals(key)) {
            nickName = (String) value;
        } else if ("gender".equals(key)) {
            gender = (int) value;
        } else if ("birthday".equals(key)) {
            // The birthday comes in as a long time value and is stored as the string produced by
            // TimeUtil.timeToString.
            birthday = TimeUtil.timeToString((long) value);
        } else if ("university".equals(key)) {
            schoolId = (long) value;
        } else if ("major".equals(key)) {
            majorId = (long) value;
        } else if ("u_time".equals(key)) {
            schoolTime = (String) value;
        } else if ("email".equals(key)) {
            mail = (String) value;
        }
    }

    /**
     * Replaces all three address ids together; like updateInfo, it does not mark the record dirty.
     */
    public void updateAddressInfo(long newProvinceId, long newCityId, long newCountyId) {
        provinceId = newProvinceId;
        cityId = newCityId;
        countyId = newCountyId;
    }

    public void changeToDirty() {
        needToRefresh = true;
    }

    /**
     * isTested starts false and only this method sets it; no JSON parser touches it.
     */
    public void changeToTested(){
        isTested=true;
    }

    public boolean isTested() {
        return isTested;
    }

    /**
     * Maps the gender code to Chinese display text: 0 means undisclosed, 1 male, 2 female, and any
     * other value unknown.
     */
    public String getGenderText() {
        switch (gender) {
            case 0:
                return "保密";
            case 1:
                return "男";
            case 2:
                return "女";
            default:
                return "未知";
        }
    }
    /**
     * Prefers a non-empty nickname; otherwise it masks the middle of the phone number, so
     * "12345678901" shows as "123****8901". The fallback needs a phone number of at least 11
     * characters, since it keeps characters 0 to 2 and 7 to 10.
     */
    public String getUserShowName() {
        if (!TextUtil.isEmpty(nickName)) {
            return nickName;
        } else {
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
        }
    }

    public void changeToHavePwd(){
        havePassWord=true;
    }

    /**
     * Returns a field-by-field copy from Object.clone, so the String fields are shared with the
     * original; it returns null only if the clone call throws.
     */
    @Override
    public UserModle clone(){
        UserModle userModle=null;
        try {
            userModle= (UserModle) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return userModle;
    }

    /****************************************GET************************************************/

    public long getId() {
        return id;
    }

    public boolean isNeedToRefresh() {
        return needToRefresh;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImg() {
        return img;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public boolean isHavePassWord() {
        return havePassWord;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public long getCityId() {
        return cityId;
    }

    public long getCountyId() {
        return countyId;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public long getMajorId() {
        return majorId;
    }

    public String getSchoolTime() {
        return schoolTime;
    }

    public String getMail() {
        return mail;
    }

    /**
     * Lists every persisted profile field except needToRefresh.
     */
    @Override
    public String toString() {
        return "UserModle{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", nickName='" + nickName + '\'' +
                ", img='" + img + '\'' +
                ", birthday='" + birthday + '\'' +
                ", gender=" + gender +
                ", havePassWord=" + havePassWord +
                ", provinceId=" + provinceId +
                ", cityId=" + cityId +
                ", countyId=" + countyId +
                ", schoolId=" + schoolId +
                ", majorId=" + majorId +
                ", schoolTime='" + schoolTime + '\'' +
                ", mail='" + mail + '\'' +
                ", isTested=" + isTested +
                '}';
    }
}
