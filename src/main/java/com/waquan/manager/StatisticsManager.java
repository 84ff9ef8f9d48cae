/*
 * Times how long a page stays resumed: onResume stores the elapsed-realtime clock under the page
 * name, and onPause removes that entry and logs the difference in milliseconds.
 */
package com.waquan.manager;

import android.content.Context;
import android.os.SystemClock;

import com.commonlib.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面统计：记录页面在前台停留的时长
 */
public class StatisticsManager {

    private static final Map<String, Long> resumeTimes = new HashMap<>();

    public static void onResume(Context context, String pageName) {
        resumeTimes.put(pageName, SystemClock.elapsedRealtime());
    }

    public static void onPause(Context context, String pageName) {
        Long resumed = resumeTimes.remove(pageName);
        // A pause without a matching resume logs 0ms; a second resume before the pause overwrites
        // the start time.
        long duration = resumed == null ? 0 : SystemClock.elapsedRealtime() - resumed;
        LogUtils.d("page " + pageName + " stayed " + duration + "ms");
    }
}
