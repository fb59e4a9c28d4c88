/*
 * Parses a test result from JSON. It includes the user's profile data, the paper category, the
 * category chosen as the outcome, a list of per-category detail entries and a summary text.
 * getTargetType links the chosen category id to its entry in that list.
 */
package com.evrolio.zxx.modle.test;

import com.evrolio.zxx.utils.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestResultModle {
    private int userId;
    private String userName;
    private String phone;
    private String img;
    private int paperTypeId;
    private int typeId;
    private String typeName;
    private String createTime;
    private List<TestResultTypeModle> typeList;
    private String introduction;

    public TestResultModle() {
        typeList = new ArrayList<>();
    }

    /**
     * An absent or JSON-null key keeps the current value. Detail entries are appended to typeList
     * without clearing it, so a second call duplicates them. Returns this for chaining.
     */
    public TestResultModle fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("userid") && !jsonObject.isNull("userid")) {
            this.userId = jsonObject.getInt("userid");
        }
        if (jsonObject.has("nickname") && !jsonObject.isNull("nickname")) {
            this.userName = jsonObject.getString("nickname");
        }
        if (jsonObject.has("mobile") && !jsonObject.isNull("mobile")) {
            this.phone = jsonObject.getString("mobile");
        }
        // An avatar string that TextUtil.isEmpty rejects does not overwrite img, which stays null
        // when nothing else has set it.
        if (jsonObject.has("avatar") && !jsonObject.isNull("avatar")) {
            String avatar = jsonObject.getString("avatar");
            if (!TextUtil.isEmpty(avatar)) {
                this.img = avatar;
            }
        }
        // "cateid" and "cate_id" are two different keys: the first fills paperTypeId, the second
        // fills typeId, which getTargetType matches against.
        if (jsonObject.has("cateid") && !jsonObject.isNull("cateid")) {
            this.paperTypeId = jsonObject.getInt("cateid");
        }
        if (jsonObject.has("cate_id") && !jsonObject.isNull("cate_id")) {
            this.typeId = jsonObject.getInt("cate_id");
        }
        if (jsonObject.has("cate_name") && !jsonObject.isNull("cate_name")) {
            this.typeName = jsonObject.getString("cate_name");
        }
        if (jsonObject.has("createtime") && !jsonObject.isNull("createtime")) {
            this.createTime = jsonObject.getString("createtime");
        }
        if (jsonObject.has("detail") && !jsonObject.isNull("detail")) {
            JSONArray jsonArray = jsonObject.getJSONArray("detail");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject detailObject = jsonArray.getJSONObject(i);
                TestResultTypeModle typeModle = new TestResultTypeModle().fromJson(detailObject);
                typeList.add(typeModle);
            }
        }
        if (jsonObject.has("content") && !jsonObject.isNull("content")) {
            this.introduction = jsonObject.getString("content");
        }
        return this;
    }

    /**
     * Scans the list in order and returns the first entry whose type id equals typeId. For
     * example, typeId 3 with entries of ids 1 and 3 returns the second. Returns null for an empty
     * list or no match, so callers must check for null. If cate_id was absent, typeId is 0 and an
     * entry with id 0 would match.
     */
    public TestResultTypeModle getTargetType() {
        for (TestResultTypeModle _typeModle : typeList) {
            if (this.typeId == _typeModle.getTypeId()) {
                return _typeModle;
            }
        }
        return null;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getImg() {
        return img;
    }

    public int getPaperTypeId() {
        return paperTypeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<TestResultTypeModle> getTypeList() {
        return typeList;
    }

    public String getIntroduction() {
        return introduction;
    }
}
