/*
 * Parses one group of exam questions that share a type: it reads the group's type and type name,
 * then builds each question in the list with them. ExamQuestionModle.fromJson receives the group
 * values as defaults, and a question's own "type" key overrides the type. Calling fromJson again
 * appends to the same list rather than replacing it.
 */
package com.evrolio.zxx.modle.exam.question;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamQuestionTypeModle {
    /**
     * -1 and the empty name remain when the JSON lacks these keys, and are then passed to every
     * question.
     */
    private int questionType = -1;
    private String questionTypeName = "";
    private final List<ExamQuestionModle> questionList = new ArrayList<>();

    public ExamQuestionTypeModle fromJson(JSONObject object) throws JSONException {
        if (object.has("type") && !object.isNull("type")){
            questionType = object.getInt("type");
        }
        if (object.has("type_name") && !object.isNull("type_name")){
            questionTypeName = object.getString("type_name");
        }
        if (object.has("list") && !object.isNull("list")){
            JSONArray array = object.getJSONArray("list");
            for (int i = 0; i < array.length();i ++){
                JSONObject questionObject = array.getJSONObject(i);
                ExamQuestionModle questionModle = new ExamQuestionModle().fromJson(questionType,questionTypeName,questionObject);
                questionList.add(questionModle);
            }
        }
        return this;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public List<ExamQuestionModle> getQuestionList() {
        return questionList;
    }
}
