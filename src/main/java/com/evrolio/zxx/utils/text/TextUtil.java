/*
 * Null-safe text checks built on precompiled regular expressions. The phone and mail checks trim
 * the input before matching; isSearchAble does not.
 */
package com.evrolio.zxx.utils.text;

import java.util.regex.Pattern;

/**
 * 文本检查
 */
public class TextUtil {

    // 大陆手机号
    private static final Pattern PhonePattern = Pattern.compile("^1[3-9]\\d{9}$");
    // 邮箱
    private static final Pattern MailPattern = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    // 可搜索的字符:汉字、字母、数字
    private static final Pattern SearchAblePattern = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]+$");

    /**
     * 是否为空(null、空串或只有空白)
     */
    public static boolean isEmpty(CharSequence text) {
        // Whitespace-only text counts as empty, so "  " returns true. trim only removes characters
        // up to U+0020, so a full-width space is not removed.
        return text == null || text.toString().trim().length() == 0;
    }

    /**
     * 是否为手机号
     */
    public static boolean isPhoneNumber(String text) {
        // Matches 11 digits that start with 1 and then 3–9: "13812345678" passes, "12812345678"
        // fails. Surrounding spaces are allowed because of the trim.
        return text != null && PhonePattern.matcher(text.trim()).matches();
    }

    /**
     * 是否为邮箱
     */
    public static boolean isMail(String text) {
        return text != null && MailPattern.matcher(text.trim()).matches();
    }

    /**
     * 是否为可搜索的字符
     */
    public static boolean isSearchAble(String text) {
        // There is no trimming, so "ab c" fails because of the space. The empty string also fails,
        // since at least one character is required.
        return text != null && SearchAblePattern.matcher(text).matches();
    }
}
