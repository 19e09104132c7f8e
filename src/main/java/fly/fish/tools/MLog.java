/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package fly.fish.tools;

import android.util.Log;

public class MLog {

    private static final String TAG = "fish";

    public static void a(String msg) {
        Log.i(TAG, msg);
    }
}
