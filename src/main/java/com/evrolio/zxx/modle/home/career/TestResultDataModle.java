/*
 * Holds one evaluation result: the test type supplied by the caller plus the result id, category
 * id and category name read from JSON. Keys that are absent or null leave their defaults, which
 * for resultName is an empty string.
 */
package com.evrolio.zxx.modle.home.career;

import org.json.JSONException;
import org.json.JSONObject;

public class TestResultDataModle {

    private int testType;
    private int resultId;
    private int resultNameId;
    private String resultName = "";

    /**
     * testType comes from the caller rather than the JSON; CareerPageModle passes 1 for the
     * evaluation_data1 result and 2 for the evaluation_data2 result.
     */
    public TestResultDataModle fromJson(int testType, JSONObject jsonObject) throws JSONException {
        this.testType = testType;

        if (jsonObject.has("id") && !jsonObject.isNull("id"))
            resultId = jsonObject.getInt("id");

        if (jsonObject.has("cate_id") && !jsonObject.isNull("cate_id"))
            resultNameId = jsonObject.getInt("cate_id");

        if (jsonObject.has("cate_name") && !jsonObject.isNull("cate_name"))
            resultName = jsonObject.getString("cate_name");

        return this;
    }

    public int getTestType() {
        return testType;
    }

    public int getResultId() {
        return resultId;
    }

    public int getResultNameId() {
        return resultNameId;
    }

    public String getResultName() {
        return resultName;
    }
}
