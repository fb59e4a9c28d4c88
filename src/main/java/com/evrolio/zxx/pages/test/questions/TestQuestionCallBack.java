/*
 * Links question pages to the shared data helper and answer reporting.
 */
package com.evrolio.zxx.pages.test.questions;

public interface TestQuestionCallBack {
    public TestQuestionDataHelper getDataHelper();
    public void onQuestionAnswered(int selectedIndex);
}
