package com.evrolio.zxx.thread.extra;

/**
 * description - 线程操作
 * operate 在工作线程中执行,结果回到主线程:
 * 成功调用 onOperationSuccees,抛出异常调用 onOperationFail
 *
 * @param <T> 操作结果的类型
 */
public interface ThreadOperation<T> {

    // 耗时操作(工作线程)
    T operate() throws Exception;

    // 操作成功(主线程)
    void onOperationSuccees(T result);

    // 操作失败(主线程)
    void onOperationFail(Exception exception);
}
