/*
 * Parses a test paper's id, category, name, introduction, question count and completion data from
 * JSON. resultId starts at -1. It is replaced when result_id is present in the JSON, or when
 * updateResultId records a new result. updateResultId also marks the paper finished, so
 * isPaperFinished reflects a result recorded after the paper was loaded.
 */
package com.evrolio.zxx.modle.test;

import org.json.JSONException;
import org.json.JSONObject;

public class TestPaperModle {
    private int id;
    private int typeId;
    private String name;
    private String introduction;
    private int questionCount;
    private int finishState;///0-未完成，1-已完成
    private int resultId;///测评结果id

    public TestPaperModle() {
        resultId = -1;////空值
    }

    /**
     * An absent or JSON-null key keeps the current value, so resultId stays -1 and finishState
     * stays 0 when the server omits them. Present keys of the wrong type throw JSONException.
     */
    public TestPaperModle fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("id") && !jsonObject.isNull("id")) {
            this.id = jsonObject.getInt("id");
        }
        if (jsonObject.has("cateid") && !jsonObject.isNull("cateid")) {
            this.typeId = jsonObject.getInt("cateid");
        }
        if (jsonObject.has("name") && !jsonObject.isNull("name")) {
            this.name = jsonObject.getString("name");
        }
        if (jsonObject.has("content") && !jsonObject.isNull("content")) {
            this.introduction = jsonObject.getString("content");
        }
        if (jsonObject.has("count") && !jsonObject.isNull("count")) {
            this.questionCount = jsonObject.getInt("count");
        }
        if (jsonObject.has("finished") && !jsonObject.isNull("finished")) {
            this.finishState = jsonObject.getInt("finished");
        }
        if (jsonObject.has("result_id") && !jsonObject.isNull("result_id")) {
            this.resultId = jsonObject.getInt("result_id");
        }
        return this;
    }

    /**
     * Any finishState other than 1, including the default 0, counts as not finished.
     */
    public boolean isPaperFinished() {
        return this.finishState == 1;
    }

    /**
     * Sets both fields together. For example, updateResultId(42) leaves resultId at 42 and
     * finishState at 1, so isPaperFinished becomes true.
     */
    public void updateResultId(int id) {
        this.resultId = id;
        this.finishState = 1;
    }

    public int getId() {
        return this.id;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public String getName() {
        return this.name;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public int getQuestionCount() {
        return this.questionCount;
    }

    public int getResultId() {
        return this.resultId;
    }
}
