/*
 * Debounces user actions across the whole app with one shared timestamp. checkMotionIntercept lets
 * a call through and records its time, unless an earlier call was let through less than
 * MotionInterval before.
 */
package com.evrolio.zxx.utils.motion;

import android.os.SystemClock;

/**
 * 防止频繁点击
 * 两次操作的间隔小于 MotionInterval 时,拦截后一次操作
 */
public class MotionInterceptUtil {

    // 最小操作间隔(毫秒)
    private static final long MotionInterval = 500L;

    // 上一次放行操作的时间
    private static long lastMotionTime = 0L;
    private static boolean hasMotion = false;

    /**
     * 检查本次操作是否需要拦截
     *
     * @return true 距上一次操作太近,应拦截; false 放行并记录本次时间
     */
    public static synchronized boolean checkMotionIntercept() {
        long currentTime = SystemClock.elapsedRealtime();
        long interval = currentTime - lastMotionTime;
        // hasMotion makes the very first call pass. Only passed calls update the time: with calls
        // at 1000, 1300 and 1500 ms, the 1300 call is blocked and the 1500 call passes. A negative
        // interval is not blocked.
        if (hasMotion && interval >= 0 && interval < MotionInterval) {
            return true;
        }
        hasMotion = true;
        lastMotionTime = currentTime;
        return false;
    }
}
