/*
 * Models one test question as an ObjectBox entity. Only id, paperTypeId, index and selectedIndex
 * are stored, because every other field is marked @Transient. fromJson fills the question and its
 * option list from JSON, using a scoring layout chosen by the paper type. updateSelectedIndex
 * records the chosen option and keeps each option's selected flag in step with it. toJson writes
 * the category, number, answer, points and chosen option back out as JSON.
 */
package com.evrolio.zxx.modle.test;

import com.evrolio.zxx.modle.ModleParseAble;
import com.evrolio.zxx.utils.text.TextUtil;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Entity
public class TestQuestionModle implements ModleParseAble {
    @Id
    long id;
    int paperTypeId;///试卷类型id
    @Transient
    int resultId;
    int index;//题号
    @Transient
    String content;
    @Transient
    List<TestSelectItemModle> selectList;
    @Transient
    int answerIndex;/////答案-选项下标
    @Transient
    int questionType;////题型
    @Transient
    int questionPoint;////题目分值
    int selectedIndex;///////已填选项-下标：0,1,2,3，没回答则下标为-1

    /**
     * paperTypeId stays -1 until fromJson sets it. The option list is empty and no option is
     * chosen.
     */
    public TestQuestionModle() {
        this.paperTypeId = -1;
        selectList = new ArrayList<>();
        answerIndex = 0;
        questionPoint = 0;
        selectedIndex = -1;///初始
    }

    /**
     * When paperTypeId is 1, each option gets its own point value from the parallel "sc" array.
     * For any other type, options get 0 points and the question carries a single "score". The
     * option list is appended to, not cleared, so a second call adds duplicate options.
     */
    public TestQuestionModle fromJson(int paperTypeId, JSONObject jsonObject) throws JSONException {
        this.paperTypeId = paperTypeId;
        if (jsonObject.has("id") && !jsonObject.isNull("id")) {
            this.id = jsonObject.getLong("id");
        }
        if (jsonObject.has("cate_id") && !jsonObject.isNull("cate_id")) {
            this.resultId = jsonObject.getInt("cate_id");
        }
        if (jsonObject.has("number") && !jsonObject.isNull("number")) {
            this.index = jsonObject.getInt("number");
        }
        if (jsonObject.has("type") && !jsonObject.isNull("type")) {
            this.questionType = jsonObject.getInt("type");
        }
        if (jsonObject.has("title") && !jsonObject.isNull("title")) {
            this.content = jsonObject.getString("title");
        }
        if (paperTypeId == 1) {
            if (jsonObject.has("op") && !jsonObject.isNull("op")) {
                JSONArray jsonArray = jsonObject.getJSONArray("op");
                ////////每个选项对应的分值
                JSONArray jsonArray1 = jsonObject.getJSONArray("sc");
                // "sc" is read at the same index as "op", so it must have at least as many
                // entries. If "sc" is absent or shorter, the reads throw JSONException.
                for (int i = 0; i < jsonArray.length(); i++) {
                    String item = jsonArray.getString(i);
                    int subPoint = jsonArray1.getInt(i);
                    // The option's position i becomes its index, so option indexes match the array
                    // order that selectedIndex refers to.
                    TestSelectItemModle _itemModle = new TestSelectItemModle(i, item, subPoint);
                    selectList.add(_itemModle);
                }
            }
            if (jsonObject.has("answer") && !jsonObject.isNull("answer")) {
                this.answerIndex = jsonObject.getInt("answer");
            }
        } else {
            if (jsonObject.has("op") && !jsonObject.isNull("op")) {
                JSONArray jsonArray = jsonObject.getJSONArray("op");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String item = jsonArray.getString(i);
                    TestSelectItemModle selectItemModle = new TestSelectItemModle(i, item, 0);
                    selectList.add(selectItemModle);
                }
            }
            if (jsonObject.has("score") && !jsonObject.isNull("score")) {
                // The score arrives as a string. A string that TextUtil.isEmpty reports as empty
                // leaves questionPoint at 0; otherwise it is parsed, so "5" gives 5 and non-digits
                // throw NumberFormatException.
                String scoreStr = jsonObject.getString("score");
                if (!TextUtil.isEmpty(scoreStr)) {
                    this.questionPoint = Integer.parseInt(scoreStr);
                }
            }
            if (jsonObject.has("answer") && !jsonObject.isNull("answer")) {
                this.answerIndex = jsonObject.getInt("answer");
            }
        }
        return this;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cate_id", resultId);
        jsonObject.put("number", index);
        jsonObject.put("answer", (answerIndex));
        jsonObject.put("score", questionPoint);
        JSONArray jsonArray = new JSONArray();
        for (TestSelectItemModle selectItemModle : selectList) {
            jsonArray.put(selectItemModle.getPoint());
        }
        jsonObject.put("sc", jsonArray);
        //////selectIndex從0開始+1
        jsonObject.put("answered", (selectedIndex + 1));
        return jsonObject;
    }

    /**
     * Only the option whose position equals the new index is marked selected. Passing -1, or any
     * index past the last option, unselects every option.
     */
    public void updateSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        for (int i = 0; i < this.selectList.size(); i++) {
            TestSelectItemModle selectItemModle = this.selectList.get(i);
            if (i == this.selectedIndex) {
                selectItemModle.changeToSelected();
            } else {
                selectItemModle.changeToUnSelected();
            }
        }
    }

    /**
     * Any value other than -1 counts as answered, including an index past the last option.
     */
    public boolean isAnswered() {
        return selectedIndex != -1;
    }

    /**
     * Copies only the other question's selected index; its content, options and points are
     * ignored.
     */
    public void updateToFinished(TestQuestionModle newQuestionModle) {
        updateSelectedIndex(newQuestionModle.getSelectedIndex());
    }

    public long getId() {
        return id;
    }

    public int getPaperTypeId() {
        return paperTypeId;
    }

    public int getIndex() {
        return index;
    }

    public String getContent() {
        return content;
    }

    public List<TestSelectItemModle> getSelectList() {
        return selectList;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getQuestionPoint() {
        return questionPoint;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
