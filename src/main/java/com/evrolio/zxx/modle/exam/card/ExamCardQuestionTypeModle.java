/*
 * Groups the answer-card items of one question type. It is built either from a "records" element
 * of the card JSON or by converting an ExamQuestionTypeModle question by question. index is
 * whatever position the caller passes; ExamCardModle passes the record's position in "records".
 */
package com.evrolio.zxx.modle.exam.card;

import com.evrolio.zxx.modle.exam.question.ExamQuestionModle;
import com.evrolio.zxx.modle.exam.question.ExamQuestionTypeModle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答题卡 题型Modle
 */
public class ExamCardQuestionTypeModle {

    private int index;
    private int typeId;
    private String typeName;
    /**
     * Both builders append to this list without clearing it, so each instance is filled once.
     */
    private List<ExamCardQuestionItemModle> questionList = new ArrayList<>();

    public ExamCardQuestionTypeModle fromJson(int index, JSONObject json) throws JSONException {
        this.index = index;

        if (json.has("type")){
            typeId = json.getInt("type");
        }

        if (json.has("type_name")){
            typeName = json.getString("type_name");
        }

        if (json.has("list")){
            JSONArray array = json.getJSONArray("list");
            for (int i=0;i<array.length();i++){
                JSONObject object = array.getJSONObject(i);
                questionList.add(new ExamCardQuestionItemModle().fromJson(object));
            }
        }

        return this;
    }

    /**
     * Each question model becomes a card item through fromQuestionModle. Item indices are copied
     * from the question models, because ExamCardModle's renumbering runs only on the JSON path.
     */
    public ExamCardQuestionTypeModle fromQuestionTypeModle(int index, ExamQuestionTypeModle questionTypeModle){
        this.index = index;
        this.typeId = questionTypeModle.getQuestionType();
        this.typeName = questionTypeModle.getQuestionTypeName();
        // This local list shadows the field; items are added to this.questionList below.
        List<ExamQuestionModle> questionList = questionTypeModle.getQuestionList();
        for(ExamQuestionModle questionModle : questionList){
            this.questionList.add(new ExamCardQuestionItemModle().fromQuestionModle(questionModle));
        }

        return this;
    }

    public int getIndex() {
        return index;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<ExamCardQuestionItemModle> getQuestionList() {
        return questionList;
    }
}
