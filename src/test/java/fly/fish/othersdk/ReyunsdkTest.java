/*
 * Robolectric tests that call Reyunsdk's static entry points and check the lines the stubbed
 * AppLog and GameReportHelper write under the "AppLog" tag. setUp builds a fresh activity and
 * clears the log, and reports() drains the log after each step, so each assertion sees only the
 * calls since the previous one. publisherAfterInit fakes an APK whose zip comment the Hume stub
 * reads as the channel. It also resets the shared OutFace publisher before each init.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import fly.fish.aidl.OutFace;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReyunsdkTest {

    /**
     * A fresh directory for each test, removed afterwards; it holds the fake APK files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Drops lines logged while the activity started, so the first reports() call holds only
        // SDK calls.
        ShadowLog.clear();
    }

    /**
     * Returns the messages in the order they were logged, then clears the log so the next call
     * starts empty.
     */
    private static List<String> reports() {
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppLog")) {
            reports.add(item.msg);
        }
        ShadowLog.clear();
        return reports;
    }

    /**
     * For example, userData("2", "5") gives playerId "R1", the other eight keys "x", and
     * sceneValue "2". A null sceneValue removes that key, because org.json's put with null removes
     * the mapping.
     */
    private static String userData(String sceneValue, String playerLevel) throws Exception {
        JSONObject data = new JSONObject();
        for (String key : new String[] {"playerId", "serverId", "serverName", "playerName",
                "ingot", "vipLevel", "roleCTime", "factionName", "roleSex"}) {
            data.put(key, key.equals("playerId") ? "R1" : "x");
        }
        return data.put("sceneValue", sceneValue).put("playerLevel", playerLevel).toString();
    }

    /** Starts the SDK on an APK whose comment is the given channel, and returns the publisher. */
    private String publisherAfterInit(String channel) throws Exception {
        File apk = folder.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // A null comment writes none, so the stub's getChannel gives null.
            zip.setComment(channel);
        }
        // The Hume stub opens the file at sourceDir, so this points it at the fake APK.
        activity.getApplicationInfo().sourceDir = apk.getPath();
        // OutFace is a singleton that outlives each call, so the publisher is reset first; its
        // getInstance ignores the context, so null serves.
        OutFace.getInstance(null).setPublisher("pub");
        Reyunsdk.reyuninit(activity);
        return OutFace.getInstance(null).getPublisher();
    }

    @Test
    public void startSendsManifestAppIdAndNameToAppLog() {
        Reyunsdk.reyuninit(activity);

        // Encryption is switched on before init, and the config fields appear in the order the
        // stub appends them.
        assertEquals(List.of("encryptAndCompress true", "init appId=164321 channel=fishgame"
                + " uriConfig=0 imei=false autoTrack=true log=false play=true"), reports());
    }

    @Test
    public void startAppendsOnlyARealHumeChannelToThePublisher() throws Exception {
        // "pub" + "ch7" gives "pubch7"; the "bytedance_hume" placeholder and a missing channel
        // leave "pub" as it was.
        assertEquals("pubch7", publisherAfterInit("ch7"));
        assertEquals("pub", publisherAfterInit("bytedance_hume"));
        assertEquals("pub", publisherAfterInit(null));
    }

    @Test
    public void registrationReportsRegister() {
        Reyunsdk.reyunsetLogin("u1");

        assertEquals(List.of("register [phone, true]"), reports());
    }

    @Test
    public void roleReportFollowsTheSceneValue() throws Exception {
        // Scene "1" creates a role with the playerId, a missing scene or "0" logs in, "2" reports
        // the level, and "3" reports nothing.
        Reyunsdk.reyunSetUserData(userData("1", "5"));
        assertEquals(List.of("create_gamerole [R1]"), reports());
        Reyunsdk.reyunSetUserData(userData(null, "5"));
        assertEquals(List.of("login [phone, true]"), reports());
        Reyunsdk.reyunSetUserData(userData("2", "5"));
        assertEquals(List.of("update_level [5]"), reports());
        Reyunsdk.reyunSetUserData(userData("3", "5"));
        assertEquals(List.of(), reports());
        Reyunsdk.reyunSetUserData(userData("0", "5"));
        assertEquals(List.of("login [phone, true]"), reports());
    }

    @Test
    public void levelThatIsNoIntegerSendsNoLevelEvent() throws Exception {
        // "Lv5" does not parse as an integer, so nothing is reported and no exception escapes.
        Reyunsdk.reyunSetUserData(userData("2", "Lv5"));

        assertEquals(List.of(), reports());
    }

    @Test
    public void purchaseReportsTheWholeAmount() {
        Reyunsdk.reyunsetPay("gem", "o1", "alipay", "6.99", true);

        // 6.99 is reported as 6; the fraction is dropped.
        assertEquals(List.of("purchase [gem, gem, 0, 1, alipay, \u00a5, true, 6]"), reports());
    }

    @Test
    public void failedPaymentOrMoneyThatIsNoNumberReportsNothing() {
        Reyunsdk.reyunsetPay("gem", "o1", "alipay", "6", false);
        Reyunsdk.reyunsetPay("gem", "o1", "alipay", "six", true);

        assertEquals(List.of(), reports());
    }
}
