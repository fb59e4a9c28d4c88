/*
 * Reads the summary of one exam paper from a JSON object into fixed fields that are exposed
 * through getters. Unlike the certificate models, each key is tested only with has(), so a key
 * holding JSON null still reaches the typed getter. Absent keys keep the field defaults: 0, null,
 * false, -1 for the level, and a Chinese default label for the type name.
 */
package com.evrolio.zxx.modle.exam;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamPaperModle {

    private int paperId;
    private int paperType;
    /**
     * Keeps this Chinese default label whenever "type_name" is absent.
     */
    private String paperTypeName = "历年真题";
    private String paperName;
    /**
     * -1 stays as the level when "level" is missing, which sets it apart from any level the JSON
     * supplies.
     */
    private int paperLevel = -1;
    private String introduction;
    private boolean haveAnswer = false;
    private int totalScore = 0;
    private int questonNum = 0;
    /**
     * Read from "exam_time"; 0 if the key is absent.
     */
    private int timeLimit;
    private int repeatTime = 0;

    public ExamPaperModle fromJson(JSONObject json) throws JSONException {

        if (json.has("id")){
            paperId = json.getInt("id");
        }

        if (json.has("type")){
            paperType = json.getInt("type");
        }

        if (json.has("type_name")){
            paperTypeName = json.getString("type_name");
        }

        if (json.has("title")){
            paperName = json.getString("title");
        }

        if (json.has("level")){
            paperLevel = json.getInt("level");
        }

        if (json.has("content")){
            introduction = json.getString("content");
        }

        if (json.has("answer")){
            // True only when "answer" equals 1; for example, 0 or 2 both give false.
            haveAnswer = 1== json.getInt("answer");
        }

        if (json.has("score")){
            totalScore = json.getInt("score");
        }

        if (json.has("problem_count")){
            questonNum = json.getInt("problem_count");
        }

        if (json.has("exam_time")){
            timeLimit = json.getInt("exam_time");
        }

        if (json.has("hits")){
            // Read from the "hits" count.
            repeatTime = json.getInt("hits");
        }

        return this;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getPaperType() {
        return paperType;
    }

    public String getPaperTypeName() {
        return paperTypeName;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getPaperLevel() {
        return paperLevel;
    }

    public String getIntroduction() {
        return introduction;
    }

    public boolean isHaveAnswer() {
        return haveAnswer;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getQuestonNum() {
        return questonNum;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public int getRepeatTime() {
        return repeatTime;
    }
}
