/*
 * Wraps an HTML fragment in a full page with a device-width viewport, zero body margin, and images
 * scaled down to page width with their aspect ratio kept.
 */
package com.alnotor.shoppingguide.util.format;

/**
 * @Description: 图文详情 html 片段 -> 适配屏幕宽度的完整页面
 */
public class HtmlFormatUtil {

    public static String format(String htmlBody) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;display:block}body{margin:0}</style></head><body>"
                + htmlBody + "</body></html>";
    }
}
