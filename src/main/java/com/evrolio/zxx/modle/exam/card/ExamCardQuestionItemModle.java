/*
 * Holds one question cell of the answer card. It is filled either from the card JSON or from an
 * ExamQuestionModle. On the JSON path indexInList stays 0 until ExamCardModle calls
 * initIndexInList; the conversion path copies it from the question model instead.
 */
package com.evrolio.zxx.modle.exam.card;

import com.evrolio.zxx.modle.exam.question.ExamQuestionModle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答题卡 问题Modle
 */
public class ExamCardQuestionItemModle {

    private long questionId;
    private int questionType;
    /**
     * From JSON this holds the raw "is_right" value. The conversion sets only 3 or 0.
     */
    private int questionState = 0;
    private String questionAnswer;
    private int indexInList = 0;

    public ExamCardQuestionItemModle fromJson(JSONObject json) throws JSONException {

        if (json.has("is_right")){
            questionState = json.getInt("is_right");
        }
        if (json.has("question_id")){
            // The int from JSON is widened into this long field.
            questionId = json.getInt("question_id");
        }
        if (json.has("type")){
            questionType = json.getInt("type");
        }
        if (json.has("answer")){
            questionAnswer = json.getString("answer");
        }
        return this;

    }

    public ExamCardQuestionItemModle fromQuestionModle(ExamQuestionModle questionModle){
        // 3 when the question model reports its answer finished, otherwise 0.
        this.questionState = questionModle.isAnswerFinished() ? 3 : 0;
        this.questionId = questionModle.getId();
        this.questionType = questionModle.getQuestionType();
        this.questionAnswer = questionModle.getUserAnswer();
        // Keeps the question model's own position rather than a card-wide renumbering.
        this.indexInList = questionModle.getIndexInList();

        return this;
    }

    public void initIndexInList(int index){
        this.indexInList = index;
    }

    public long getQuestionId() {
        return questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getQuestionState() {
        return questionState;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public int getIndexInList() {
        return indexInList;
    }
}
