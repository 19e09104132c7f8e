/*
 * Stand-in for ByteDance's Hume reader of the sub-package channel, which no registry here serves.
 * It takes the channel from the comment of the APK at the app's sourceDir: null when there is none.
 */
package com.bytedance.hume.readapk;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class HumeSDK {

    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            return apk.getComment();
        } catch (IOException e) {
            return null;
        }
    }

    public static String getVersion() {
        return "stand-in";
    }
}
