/*
 * Stand-in for ByteDance's AppLog analytics SDK, which no registry here serves: it sends nothing
 * and writes each call to android.util.Log under the tag "AppLog".
 */
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {

    public static final String TAG = "AppLog";

    public static void setEncryptAndCompress(boolean enable) {
        Log.i(TAG, "encryptAndCompress " + enable);
    }

    public static void init(Context context, InitConfig config) {
        Log.i(TAG, "init " + config.text);
    }
}
