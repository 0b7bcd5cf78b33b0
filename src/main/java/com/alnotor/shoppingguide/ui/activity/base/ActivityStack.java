/*
 * Keeps a process-wide list of live activities. The base activity classes add themselves at the
 * end of onCreate and remove themselves in onDestroy, and finishAll walks the list to close the
 * screens.
 */
package com.alnotor.shoppingguide.ui.activity.base;

import android.app.Activity;

import com.alnotor.shoppingguide.ui.activity.IndexActivity;
import com.alnotor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Activity堆栈管理
 */
public class ActivityStack {

    public static List<Activity> activities = new ArrayList<>();

    /**
     * 结束除IndexActivity外的所有Activity
     */
    public static void finishAll() {
        // Skips activities that are already finishing and never finishes an IndexActivity, so that
        // screen stays open while the others close.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                Logger.debug("FI_AC", "" + activity);
                if (!(activity instanceof IndexActivity)) {
                    activity.finish();
                }
            }
        }
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
        Logger.debug("ADD_AC", "" + activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        Logger.debug("RE_AC", "" + activity);
    }

}
