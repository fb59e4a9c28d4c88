/*
 * Computes an MD5 signature over request parameters. createObjectSign drops null keys and values,
 * "sign" and any ignored names, sorts the rest by key, joins them as key=value pairs separated by
 * &, and md5 turns the UTF-8 bytes into lowercase hex.
 */
package com.evrolio.zxx.utils.sign;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 请求参数签名
 * <p>
 * 规则:参数按键名升序排列(跳过 sign、忽略的参数与空值),
 * 拼成 key1=value1&key2=value2... (value 取 String.valueOf),
 * 对其 UTF-8 字节做 MD5,结果为32位小写十六进制
 */
public class SignUtil {

    /**
     * 生成参数签名
     *
     * @param params       参数
     * @param ignoreParams 不参与签名的参数名,可为null
     */
    public static String createObjectSign(Map<String, Object> params, String[] ignoreParams) {
        Set<String> ignoreSet = new HashSet<>();
        if (ignoreParams != null) {
            ignoreSet.addAll(Arrays.asList(ignoreParams));
        }
        // "sign" is excluded even when ignoreParams is null.
        ignoreSet.add("sign");

        // 按键名排序
        TreeMap<String, Object> sortedParams = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getKey() == null || entry.getValue() == null || ignoreSet.contains(entry.getKey())) {
                continue;
            }
            sortedParams.put(entry.getKey(), entry.getValue());
        }

        // Example: {b=2, a=1, sign=x, c=null} builds "a=1&b=2". An empty map signs the empty
        // string.
        StringBuilder signBuilder = new StringBuilder();
        for (Map.Entry<String, Object> entry : sortedParams.entrySet()) {
            if (signBuilder.length() > 0) {
                signBuilder.append('&');
            }
            signBuilder.append(entry.getKey()).append('=').append(String.valueOf(entry.getValue()));
        }
        return md5(signBuilder.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0–255, so %02x always writes two digits; 16
                // digest bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to support MD5, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
