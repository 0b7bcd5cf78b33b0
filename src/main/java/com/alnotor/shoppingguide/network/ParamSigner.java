/*
 * Turns request parameters into the string map that Retrofit sends: encode returns its input
 * unchanged, and sign copies each entry into a new HashMap.
 */
package com.alnotor.shoppingguide.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 请求参数：接口的签名算法不在代码里，参数按原样发出
 */
public class ParamSigner {

    public static String encode(String value) {
        return value;
    }

    public static Map<String, String> sign(Map<String, ?> params, Context context) {
        Map<String, String> signed = new HashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // String.valueOf turns a null value into the text "null" rather than dropping the key.
            signed.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return signed;
    }
}
