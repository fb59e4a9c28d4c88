/*
 * Holds one result category of a test, filled from a server JSON object by fromJson and then read
 * through getters. Each key is copied only when it is present and not null, so a missing key
 * leaves its field at the Java default of zero or null.
 */
package com.evrolio.zxx.modle.test;

import org.json.JSONException;
import org.json.JSONObject;

//set成员变量，对应的结果类型，名字，总分，最大可能得分，得分率，follow成员方法。
public class TestResultTypeModle {
    private int typeId;
    private String typeName;
    private float point;
    private float maxPoint;
    private float percent;

    public TestResultTypeModle fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("cate_id")&&!jsonObject.isNull("cate_id")){
            typeId=jsonObject.getInt("cate_id");
        }
        if (jsonObject.has("name")&&!jsonObject.isNull("name")){
            typeName=jsonObject.getString("name");
        }
        if (jsonObject.has("total")&&!jsonObject.isNull("total")){
            point=jsonObject.getInt("total");
        }
        if (jsonObject.has("max")&&!jsonObject.isNull("max")){
            maxPoint=jsonObject.getInt("max");
        }
        if (jsonObject.has("ratio")&&!jsonObject.isNull("ratio")){
            // The ratio arrives as a percentage and is stored as a fraction, so a ratio of 75
            // becomes 0.75 here.
            percent= (float) jsonObject.getDouble("ratio")/100;
        }
        return this;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public float getPoint() {
        return point;
    }

    public float getPercent() {
        return percent;
    }

    public float getMaxPoint() {
        return maxPoint;
    }
}
