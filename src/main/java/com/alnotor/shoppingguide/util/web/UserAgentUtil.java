/*
 * Appends the fixed ShoppingGuide/1.0 token to the WebView's current user agent.
 */
package com.alnotor.shoppingguide.util.web;

/**
 * @Description: WebView UserAgent
 */
public class UserAgentUtil {

    public static String buildUserAgent(String currentUa) {
        return currentUa + " ShoppingGuide/1.0";
    }
}
