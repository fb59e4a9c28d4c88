/*
 * Implementers expose their ExamQuestionDataHelper through the single method getDataHelper.
 */
package com.evrolio.zxx.pages.exam.question_data;

public interface ExamQuestionCallBack {

    ExamQuestionDataHelper getDataHelper();

}
