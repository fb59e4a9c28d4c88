/*
 * Models one exam question, built from a JSON object by fromJson, which keeps the user's answer
 * both as a string and as selection flags on its option list and sends that answer back out
 * through toJson. Choice questions (type 1 single, type 2 multiple) encode answers as
 * comma-separated lowercase letters such as "a,c". Judge questions (type 3) use the option text
 * "1" or "0", and free text comes in through updateUserInputAnswer. User taps go through
 * changeSelectIndex, which rewrites the flags and then rebuilds userAnswer, while answers restored
 * from outside (updateFromCardItem, updateToFinished) go the other way, from string to flags. Only
 * id, paperId and userAnswer are stored through the ObjectBox classes in this package.
 */
package com.evrolio.zxx.modle.exam.question;

import com.evrolio.zxx.modle.ModleParseAble;
import com.evrolio.zxx.modle.exam.card.ExamCardQuestionItemModle;
import com.evrolio.zxx.utils.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamQuestionModle implements ModleParseAble {
    /**
     * Option texts for the two judge choices; a type 3 question compares right_answer and
     * userAnswer against these strings.
     */
    public static final String Right = "1";
    public static final String Wrong = "0";
    /**
     * Package-private fields let the cursor in this package read id, paperId and userAnswer
     * directly, and its put writes the stored id back into id.
     */
    long id;
    int paperId;
    int questionType;
    String questionTypeName;
    String content;
    /**
     * Stays null when the JSON has no non-empty options array, unless the question is type 3; the
     * choice-handling methods index into it, so they need it set.
     */
    List<ExamQuestionItemModle> selectList;
    boolean answerFinished = false;
    String analyse;
    long addTime;
    String rightAnswer;
    /**
     * Starts empty rather than null, so split, equals and length work before any answer exists.
     */
    String userAnswer = "";

    /**
     * Set only through initIndexInList, never from JSON.
     */
    int indexInList;

    public ExamQuestionModle() {
    }

    /**
     * The type and type name passed in come from the enclosing type group, and a "type" key in the
     * object overrides the type. Order matters: options are built first, judge options are
     * appended next, and only then can right_answer mark items correct by index or by text.
     */
    public ExamQuestionModle fromJson(int questionType,String questionTypeName, JSONObject obj) throws JSONException {
        this.questionType = questionType;
        this.questionTypeName = questionTypeName;
        if (obj.has("id") && !obj.isNull("id")) {
            id = obj.getLong("id");
        }
        if (obj.has("paper_id") && !obj.isNull("paper_id")) {
            paperId = obj.getInt("paper_id");
        }
        if (obj.has("type") && !obj.isNull("type")) {
            this.questionType = obj.getInt("type");
        }
        if (obj.has("question") && !obj.isNull("question")) {
            content = obj.getString("question");
        }

        if (obj.has("analysis") && !obj.isNull("analysis")) {
            analyse = obj.getString("analysis");
        }

        if (obj.has("addtime") && !obj.isNull("addtime")) {
            addTime = obj.getLong("addtime");
        }

        // An empty options array leaves selectList null.
        if (obj.has("options") && !obj.isNull("options")) {
            JSONArray answerArr = obj.getJSONArray("options");
            if (answerArr.length() > 0) {
                selectList = new ArrayList<ExamQuestionItemModle>();
                for (int i = 0; i < answerArr.length(); i++) {
                    selectList.add(new ExamQuestionItemModle(i,answerArr.getString(i)));
                }
            }
        }
        // Checks the type after any override from the object; the two judge items get indices 0
        // and 1 and contents "1" and "0".
        if (3 == questionType){
            if (selectList == null){
                //判断类型题
                selectList = new ArrayList<ExamQuestionItemModle>();
            }
            //手动添加正确与错误两个选项
            addJudgeItems();
        }

        if (obj.has("right_answer") && !obj.isNull("right_answer")){
            rightAnswer = obj.getString("right_answer");
            switch (this.questionType){
                case 1:
                case 2:
                    //单选 多选
                    String[] adr = rightAnswer.split(",");
                    for (int i = 0;i < adr.length;i ++){
                        String right = adr[i];
                        int rightIndex = parseSelectAnswerToIndex(right);
                        if (selectList.size() > rightIndex && rightIndex != -1){
                            selectList.get(rightIndex).isCorrectAnswer();
                        }
                    }
                    break;
                case 3:
                    //判断
                    for (ExamQuestionItemModle itemModle : selectList){
                        if (rightAnswer.equals(itemModle.getContent())){
                            itemModle.isCorrectAnswer();
                        }else {
                            itemModle.isWrongAnswer();
                        }
                    }
                    break;
            }
        }
        return this;
    }

    /**
     * Ignores a null card item or one with no answer, leaving the answer and flags unchanged;
     * answerFinished is not touched here.
     */
    public void updateFromCardItem(ExamCardQuestionItemModle itemModle){
        if (itemModle != null && itemModle.getQuestionAnswer() != null){
            userAnswer = itemModle.getQuestionAnswer();
            syncUserAnswerToItemList();
        }
    }

    /**
     * Copies the other question's answer, marks this one finished, then rebuilds the selection
     * flags from it.
     */
    public void updateToFinished(ExamQuestionModle other){
        answerFinished = true;
        userAnswer = other.getUserAnswer();
        syncUserAnswerToItemList();
    }

    /**
     * Reverse of resetUserAnswer: turns the answer string into selection flags. For choice types
     * every flag is cleared first, so letters no longer in the answer are deselected. For example,
     * userAnswer "" splits into one empty piece, parses to -1 and leaves all items unselected. For
     * other types the flags are left as they are.
     */
    private void syncUserAnswerToItemList(){
        switch (this.questionType){
            case 1:
            case 2:
                //单选 多选
                String[] adr = userAnswer.split(",");
                for (ExamQuestionItemModle itemModle : selectList){
                    itemModle.changeToUnSelected();
                }
                for (int i = 0;i < adr.length;i ++){
                    int rightIndex = parseSelectAnswerToIndex(adr[i]);
                    if (selectList.size() > rightIndex && rightIndex != -1){
                        selectList.get(rightIndex).changeToSelected();
                    }
                }
                break;
            case 3:
                //判断
                for (ExamQuestionItemModle itemModle : selectList){
                    if (userAnswer.equals(itemModle.getContent())){
                        itemModle.changeToSelected();
                    }else {
                        itemModle.changeToUnSelected();
                    }
                }
                break;
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("qusetion_id",id);
        object.put("answer",userAnswer);
        return object;
    }

    private void addJudgeItems(){
        ExamQuestionItemModle jideR = new ExamQuestionItemModle(0,Right);
        selectList.add(jideR);
        ExamQuestionItemModle jideW = new ExamQuestionItemModle(1,Wrong);
        selectList.add(jideW);
    }

    /**
     * Maps a letter to an option index: spaces are removed, the first character is uppercased and
     * 65 ('A') is subtracted, so "b" gives 1 and " c " gives 2. Text that is empty after stripping
     * gives -1, which callers treat as no option.
     */
    private int parseSelectAnswerToIndex(String text){
        text = text.replaceAll(" ","");
        if (!TextUtil.isEmpty(text)){
            return text.toUpperCase().charAt(0) - 65;
        }else {
            return -1;
        }
    }

    /**
     * Called when the user taps an option; index must be within selectList.
     */
    public void changeSelectIndex(int index){
        ExamQuestionItemModle itemModle = selectList.get(index);
        // Multiple choice toggles only the tapped option; answerFinished becomes true if any
        // option is selected afterwards, and it is not cleared here when all are deselected.
        if (questionType == 2){
            //多选
            itemModle.changeSelectedState();
            for (ExamQuestionItemModle item : selectList){
                if (item.isSelected()){
                    answerFinished = true;
                }
            }
        }else {
            // Single choice and judge: every option is cleared, then the tapped one is toggled,
            // which after the clear leaves exactly that one selected.
            answerFinished = true;
            for (ExamQuestionItemModle item : selectList){
                item.changeToUnSelected();
            }
            itemModle.changeSelectedState();
        }
        // Keeps the answer string in step with the flags just changed.
        resetUserAnswer();
    }

    /**
     * Example: options 0 and 2 selected in a choice question give "a,c", which
     * parseSelectAnswerToIndex reads back. For type 3 the selected option's text is used, so the
     * result is "1", "0", or "" when nothing is selected.
     */
    private void resetUserAnswer(){
        userAnswer = "";
        for (ExamQuestionItemModle item : selectList){
            if (item.isSelected()){
                if (questionType == 3){
                    userAnswer = item.getContent();
                }else {
                    if (userAnswer.length() != 0){
                        userAnswer += ",";
                    }
                    userAnswer += item.getItemTitle().toLowerCase();
                }
            }
        }
    }

    /**
     * A non-empty text marks the question finished; an empty text clears the answer but leaves
     * answerFinished as it was.
     */
    public void updateUserInputAnswer(String text){
        if (!TextUtil.isEmpty(text)){
            answerFinished = true;
            userAnswer = text;
        }else {
            userAnswer = "";
        }
    }

    public void initIndexInList(int indexInList) {
        this.indexInList = indexInList;
    }

    public long getId() {
        return id;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public String getContent() {
        return content;
    }

    public List<ExamQuestionItemModle> getSelectList() {
        return selectList;
    }

    public boolean isAnswerFinished() {
        return answerFinished;
    }

    public String getAnalyse() {
        return analyse;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public int getIndexInList() {
        return indexInList;
    }

    @Override
    public String toString() {
        return "ExamQuestionModle{" +
                "id=" + id +
                ", paperId=" + paperId +
                ", userAnswer='" + userAnswer + '\'' +
                '}';
    }
}
