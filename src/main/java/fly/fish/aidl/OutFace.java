/*
 * Holds one lazily created, process-wide instance whose publisher text starts empty and is read
 * and replaced by callers; the context argument goes unused.
 */
package fly.fish.aidl;

import android.content.Context;

public class OutFace {

    private static OutFace instance;

    private String publisher = "";

    public static synchronized OutFace getInstance(Context context) {
        if (instance == null) {
            instance = new OutFace();
        }
        return instance;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }
}
