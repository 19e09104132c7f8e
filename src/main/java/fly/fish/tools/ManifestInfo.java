package fly.fish.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestInfo {

    /**
     * Reads an application meta-data value as text; a numeric value comes back as its digits,
     * and a missing key gives "".
     */
    public static String getMetaString(Context context, String key) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
