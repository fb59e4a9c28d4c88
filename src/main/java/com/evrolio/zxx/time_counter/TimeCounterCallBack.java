package com.evrolio.zxx.time_counter;

/**
 * 计时回调(主线程)
 */
public interface TimeCounterCallBack {

    /**
     * 每秒回调一次
     *
     * @param millSecends 显示的时间(毫秒):有时限时为剩余时间,无时限时为已用时间
     * @param hour        显示时间的小时
     * @param minute      显示时间的分钟
     * @param second      显示时间的秒
     * @param mills       显示时间的毫秒
     */
    void onCount(long millSecends, int hour, int minute, int second, int mills);

    /**
     * 到达时限
     *
     * @param limitMillSecends 时限(毫秒)
     */
    void onCountToLimit(long limitMillSecends);
}
