/*
 * Holds one answer option of an exam question: its position, its text, whether the user has picked
 * it and whether it is a correct answer. ExamQuestionModle creates the options in order, marks
 * correct ones through the package-private setters while parsing, and flips the selected flag as
 * the user answers.
 */
package com.evrolio.zxx.modle.exam.question;

public class ExamQuestionItemModle {
    private int index;
    private boolean selected = false;
    private String content;
    private boolean correct = false;

    public ExamQuestionItemModle(int index, String content) {
        this.index = index;
        this.content = content;
    }

    public void changeToSelected(){
        selected = true;
    }

    public void changeToUnSelected(){
        selected = false;
    }

    public void changeSelectedState(){
        selected = !selected;
    }

    public String getItemTitle(){
        // 0 -> "A", 1 -> "B", ...
        return String.valueOf((char) (index + 65));
    }

    /**
     * Package-private, so only the question model in this package sets correctness, while it reads
     * the right answer.
     */
    void isCorrectAnswer(){
        correct = true;
    }

    void isWrongAnswer(){
        correct = false;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getContent() {
        return content;
    }

    public boolean isCorrect() {
        return correct;
    }

    @Override
    public String toString() {
        return "ExamQuestionItemModle{" +
                "index=" + index +
                ", selected=" + selected +
                ", content='" + content + '\'' +
                ", correct=" + correct +
                '}';
    }
}
