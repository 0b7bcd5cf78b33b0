/*
 * Formats durations as text and compares timestamps; both arguments of each comparison must use
 * the same unit.
 */
package com.alnotor.shoppingguide.util.format;

/**
 * @Description: 时间格式化。商品的开始时间与服务器时间以秒计，广告的服务器时间以毫秒计
 */
public class TimeFormatUtil {

    /**
     * 视频进度 毫秒 -> mm:ss
     */
    public static String format(int ms) {
        int seconds = ms / 1000;
        // Minutes are not capped at 59: 3,725,000 ms is 3725 s, shown as 62:05.
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean hasStarted(long startTime, long serverTime) {
        return serverTime >= startTime;
    }

    /**
     * 倒计时 秒 -> X天X时X分
     */
    public static String formatCountdown(long seconds) {
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        // Days are left out when zero, and hours too unless days appear: 90061 s gives 1天1时1分, and
        // 59 s gives 0分.
        return (days > 0 ? days + "天" : "") + (days > 0 || hours > 0 ? hours + "时" : "") + minutes + "分";
    }

    public static boolean isIntervalPassed(long last, long now, long interval) {
        return now - last >= interval;
    }

    public static long hoursToMillis(int hours) {
        // The long literals make the whole product long, so large hour counts don't overflow int.
        return hours * 3600L * 1000L;
    }
}
