/*
 * Bundles a test type, a paper id and a result id. All three are set once in the constructor and
 * have getters but no setters.
 */
package com.evrolio.zxx.modle.message;

public class TestFinishMessage {
    private int testType;
    private int paperId;
    private int resultId;

    public TestFinishMessage(int testType, int paperId, int resultId) {
        this.testType = testType;
        this.paperId = paperId;
        this.resultId = resultId;
    }

    public int getTestType() {
        return testType;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getResultId() {
        return resultId;
    }
}
