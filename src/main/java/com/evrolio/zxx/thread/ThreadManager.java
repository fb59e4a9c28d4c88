/*
 * Runs work off the main thread and delivers its outcome back on the main thread. doOperation
 * hands the operation's operate call to a pool of worker threads. When the call returns or throws,
 * either the success callback or the fail callback is posted to the main looper, no earlier than
 * the requested delay after submission.
 */
package com.evrolio.zxx.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.evrolio.zxx.thread.extra.ThreadOperation;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * description - 线程管理
 * 在线程池中执行耗时操作,并把结果交回主线程
 */
public class ThreadManager {
    // 线程池大小
    private static final int PoolSize = 4;
    // 空闲线程的存活时间(秒)
    private static final long KeepAliveSeconds = 30L;

    private final ThreadPoolExecutor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ThreadManager() {
        final AtomicInteger threadCount = new AtomicInteger(0);
        // Core and maximum sizes are both 4 and the queue has no bound, so at most four operations
        // run at once and the rest wait in order.
        executor = new ThreadPoolExecutor(PoolSize, PoolSize, KeepAliveSeconds, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "zxx-thread-" + threadCount.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        // Lets even the four core threads end after 30 idle seconds; being daemon threads, they
        // also never keep the process alive.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * 立即执行操作
     */
    public <T> void doOperation(ThreadOperation<T> operation) {
        doOperation(operation, 0L);
    }

    /**
     * 执行操作,结果最早在 delay 毫秒后回到主线程
     *
     * @param operation 操作
     * @param delay     延迟(毫秒)
     */
    public <T> void doOperation(final ThreadOperation<T> operation, long delay) {
        // Fixed at submission on the uptime clock that postAtTime uses; a negative delay becomes
        // 0. E.g. with delay 500, an operation taking 200 ms reports 500 ms after submission, and
        // one taking 800 ms reports as soon as it ends.
        final long resultTime = SystemClock.uptimeMillis() + Math.max(0L, delay);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                Exception exception = null;
                try {
                    result = operation.operate();
                } catch (Exception e) {
                    exception = e;
                }
                final T finalResult = result;
                final Exception finalException = exception;
                // 回到主线程
                mainHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        // Success is decided only by the absence of an exception, so a null result
                        // still reaches onOperationSuccees; only Exception is caught, not Error.
                        if (finalException == null) {
                            operation.onOperationSuccees(finalResult);
                        } else {
                            operation.onOperationFail(finalException);
                        }
                    }
                }, resultTime);
            }
        });
    }
}
