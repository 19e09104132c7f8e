/*
 * Stand-in for AppLog's game events: it sends nothing and writes each event with its values to
 * android.util.Log under AppLog's tag.
 */
package com.bytedance.applog.game;

import android.util.Log;

import com.bytedance.applog.AppLog;

import java.util.Arrays;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        report("register", method, isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        report("login", method, isSuccess);
    }

    public static void onEventCreateGameRole(String roleId) {
        report("create_gamerole", roleId);
    }

    public static void onEventUpdateLevel(int level) {
        report("update_level", level);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId,
            int contentNumber, String paymentChannel, String currency, boolean isSuccess,
            int currencyAmount) {
        report("purchase", contentType, contentName, contentId, contentNumber, paymentChannel,
                currency, isSuccess, currencyAmount);
    }

    /**
     * Each event becomes one info line with the event name, then its values in Arrays.toString
     * brackets, such as "update_level [5]".
     */
    private static void report(String event, Object... values) {
        Log.i(AppLog.TAG, event + " " + Arrays.toString(values));
    }
}
