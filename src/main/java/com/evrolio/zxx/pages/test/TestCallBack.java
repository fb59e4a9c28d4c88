package com.evrolio.zxx.pages.test;

/**
 * 测评页面之间共享的测评状态(由TestActivity提供)
 */
public interface TestCallBack {

    /**
     * 从外部带入的测评结果id,没有时为-1
     */
    int getResultId();

    /**
     * 职业域测评是否已完成
     */
    boolean isAreaTestFinished();

    /**
     * 霍兰德测评是否已完成
     */
    boolean isTypeTestFinished();

    /**
     * 标记该类型的测评已完成
     */
    void setTestFinish(int paperTypeId);

    /**
     * 该类型测评的结果是否为本次首次查看
     */
    boolean isFirstTest(int paperTypeId);

    /**
     * 标记该类型测评的结果已查看
     */
    void setTested(int paperTypeId);
}
