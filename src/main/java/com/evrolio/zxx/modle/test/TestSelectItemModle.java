/*
 * Models one answer option of a test question: its position, text and score, plus a selected flag
 * that starts false and is flipped by the two change methods.
 */
package com.evrolio.zxx.modle.test;

//set成员变量，改变选择状态，返回选择状态，返回标题，follow成员方法。
public class TestSelectItemModle {
    private int index;
    private String content;
    private int point;
    private boolean isSelected;

    public TestSelectItemModle(int index,String content,int point) {
        this.isSelected=false;
        this.point=0;
        this.index = index;
        this.content = content;
        this.point = point;
    }

    public void changeToSelected(){
        isSelected=true;
    }
    public void changeToUnSelected(){isSelected=false;}

    public String getItemTitle(){
        // Maps the zero-based index to a capital letter by adding the code of 'A', so index 0
        // gives "A" and index 2 gives "C".
        return String.valueOf((char)(index+65));
    }

    public int getIndex() {
        return index;
    }

    public String getContent() {
        return content;
    }

    public int getPoint() {
        return point;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
