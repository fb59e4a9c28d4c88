/*
 * Builds an answer card. Score, counts, finish flag and resume offset come from the top level, and
 * each "records" element becomes one ExamCardQuestionTypeModle holding its question items. After
 * parsing, initItemIndexInList numbers every item in all types as one running sequence, so one
 * index can address a question anywhere on the card.
 */
package com.evrolio.zxx.modle.exam.card;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答题卡Modle
 */
public class ExamCardModle {

    private int totalScore = 0;
    private int totalNumber = 0;
    private int answerNumber = 0;
    private boolean finished = false;
    private int currentIndex = 0;

    /**
     * fromJson appends to this list without clearing it.
     */
    private List<ExamCardQuestionTypeModle> typeList = new ArrayList<>();

    public ExamCardModle fromJson(JSONObject json) throws JSONException {
        if (json.has("score")){
            totalScore  = json.getInt("score");
        }

        if (json.has("total_count")){
            totalNumber  = json.getInt("total_count");
        }

        if (json.has("exam_count")){
            answerNumber  = json.getInt("exam_count");
        }

        if (json.has("is_finish")){
            // finished is true only when "is_finish" equals 1.
            finished = 1 == json.getInt("is_finish");
        }

        if (json.has("offset")){
            // Taken from "offset" and kept as the position to resume from.
            currentIndex = json.getInt("offset");
        }

        if (json.has("records")){
            JSONArray array = json.getJSONArray("records");
            for (int i=0;i<array.length();i++){
                JSONObject object = array.getJSONObject(i);
                typeList.add(new ExamCardQuestionTypeModle().fromJson(i,object));
            }
        }

        // Runs after all types are added, so the numbering spans the whole card rather than
        // restarting for each type.
        initItemIndexInList();

        return this;
    }

    /**
     * Flattens the items of all types in list order and gives each its position. For example,
     * types with 3 and 2 questions give indices 0, 1, 2 and then 3, 4. Every item is renumbered,
     * including items from earlier parses.
     */
    private void initItemIndexInList() {
        List<ExamCardQuestionItemModle> temp = new ArrayList<>();
        for(ExamCardQuestionTypeModle type : typeList){
            temp.addAll(type.getQuestionList());
        }
        for (int i=0;i<temp.size();i++){
            temp.get(i).initIndexInList(i);
        }
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getAnswerNumber() {
        return answerNumber;
    }

    public List<ExamCardQuestionTypeModle> getTypeList() {
        return typeList;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }
}
