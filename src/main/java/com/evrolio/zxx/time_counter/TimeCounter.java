/*
 * Times one task at a time through a single shared instance, Mamager. startCounter replaces any
 * running count and posts a tick to the main looper. Each tick measures the elapsed time, reports
 * it through onCount and schedules itself for the next whole second, until the limit is reached or
 * finishCounter stops it.
 */
package com.evrolio.zxx.time_counter;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 计时器
 * 有时限(秒)时倒计时,到时限停止并回调 onCountToLimit;时限小于等于0时正计时。
 * 每秒在主线程回调一次 onCount,finishCounter / getCurrentCount 返回已用秒数
 */
public class TimeCounter {

    public static final TimeCounter Mamager = new TimeCounter();

    // 回调间隔(毫秒)
    private static final long CountInterval = 1000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TimeCounterCallBack callBack;
    // 时限(毫秒),小于等于0为不限时
    private long limitMills = 0L;
    // 开始计时的时间
    private long startTime = 0L;
    // 已用时间(毫秒)
    private long usedMills = 0L;
    private boolean isCounting = false;

    private final Runnable countRunnable = new Runnable() {
        @Override
        public void run() {
            onCountTick();
        }
    };

    /**
     * 开始计时(会结束之前的计时)
     *
     * @param limitSeconds 时限(秒),小于等于0为不限时
     * @param callBack     回调
     */
    public void startCounter(int limitSeconds, TimeCounterCallBack callBack) {
        stopCount();
        this.callBack = callBack;
        // Converts to milliseconds in long arithmetic, e.g. 60 becomes 60000; zero or a negative
        // value means no limit.
        this.limitMills = limitSeconds > 0 ? limitSeconds * CountInterval : 0L;
        this.usedMills = 0L;
        this.startTime = SystemClock.elapsedRealtime();
        this.isCounting = true;
        // The first tick runs on the main thread as soon as it can, with almost nothing elapsed,
        // so a countdown first shows the full limit.
        mainHandler.post(countRunnable);
    }

    /**
     * 结束计时
     *
     * @return 已用秒数
     */
    public int finishCounter() {
        if (isCounting) {
            // Freezes the final time, clamped to the limit, before stopCount, so getCurrentCount
            // then returns usedMills; if the counter had already stopped, the last stored time is
            // returned.
            usedMills = SystemClock.elapsedRealtime() - startTime;
            if (limitMills > 0 && usedMills > limitMills) {
                usedMills = limitMills;
            }
        }
        stopCount();
        return getCurrentCount();
    }

    /**
     * 当前已用秒数
     */
    public int getCurrentCount() {
        long mills = usedMills;
        if (isCounting) {
            mills = SystemClock.elapsedRealtime() - startTime;
            if (limitMills > 0 && mills > limitMills) {
                mills = limitMills;
            }
        }
        // Truncates to whole seconds, e.g. 2999 ms gives 2.
        return (int) (mills / CountInterval);
    }

    private void stopCount() {
        isCounting = false;
        callBack = null;
        mainHandler.removeCallbacks(countRunnable);
    }

    private void onCountTick() {
        if (!isCounting || callBack == null) {
            return;
        }
        usedMills = SystemClock.elapsedRealtime() - startTime;
        // Kept in a local variable because stopCount clears the callBack field before the limit
        // callbacks run.
        TimeCounterCallBack currentCallBack = callBack;
        if (limitMills > 0 && usedMills >= limitMills) {
            // 到达时限
            usedMills = limitMills;
            stopCount();
            notifyCount(currentCallBack, 0L);
            currentCallBack.onCountToLimit(limitMills);
            return;
        }
        long showMills = limitMills > 0 ? limitMills - usedMills : usedMills;
        // After reporting, the next tick is aligned to the next whole second: at 1234 ms used, it
        // comes 766 ms later.
        notifyCount(currentCallBack, showMills);
        // 对齐到下一个整秒
        mainHandler.postDelayed(countRunnable, CountInterval - usedMills % CountInterval);
    }

    private void notifyCount(TimeCounterCallBack currentCallBack, long showMills) {
        // 倒计时显示向上取整的秒数
        long showSeconds = limitMills > 0 ? (showMills + CountInterval - 1) / CountInterval : showMills / CountInterval;
        int hour = (int) (showSeconds / 3600);
        int minute = (int) (showSeconds % 3600 / 60);
        int second = (int) (showSeconds % 60);
        int mills = (int) (showMills % CountInterval);
        currentCallBack.onCount(showMills, hour, minute, second, mills);
    }
}
