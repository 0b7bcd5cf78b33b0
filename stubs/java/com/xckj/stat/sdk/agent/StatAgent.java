/*
 * Each call writes one info-level log line tagged StatAgent and sends nothing.
 */
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

/** Stand-in for the xckj statistics SDK (an analytics service): it only logs what it is told. */
public class StatAgent {
    private static final String TAG = "StatAgent";

    public static void onPageStart(String page) {
        Log.i(TAG, "pageStart " + page);
    }

    public static void onPageEnd() {
        Log.i(TAG, "pageEnd");
    }

    public static void onFragmentStart(String fragment) {
        Log.i(TAG, "fragmentStart " + fragment);
    }

    public static void onFragmentEnd() {
        Log.i(TAG, "fragmentEnd");
    }

    public static void onEvent(Context context, String event, String label) {
        Log.i(TAG, "event " + event + " " + label);
    }

    public static void onContentClick(Context context, String ci, String cn) {
        Log.i(TAG, "contentClick " + ci + " " + cn);
    }
}
