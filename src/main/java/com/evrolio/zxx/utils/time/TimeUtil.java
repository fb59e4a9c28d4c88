/*
 * Formats a millisecond timestamp as yyyy-MM-dd in the device's default time zone. A new formatter
 * is built for each call, so no SimpleDateFormat instance is shared between threads.
 */
package com.evrolio.zxx.utils.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtil {

    // 日期格式
    private static final String DatePattern = "yyyy-MM-dd";

    /**
     * 时间戳(毫秒)转日期文本,如 2000-01-01
     */
    public static String timeToString(long time) {
        return new SimpleDateFormat(DatePattern, Locale.CHINA).format(new Date(time));
    }
}
