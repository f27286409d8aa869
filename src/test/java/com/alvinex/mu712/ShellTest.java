/*
 * Robolectric tests that drive the game shell against a StubServer started fresh for each test and
 * stopped after it, so hosts made to fail with failHost never carry into the next test.
 * Application start is checked through the static fields it fills (ConfigInfo,
 * ActivityAdapter.tag, KyzhSdk.context) and through the stored version_code. Launch, reporting,
 * version-address fallback and SDK init are checked by starting MainActivity through AppRun and
 * waiting with AppRun.until, because ticks and fetches arrive later. Robolectric has already run
 * the application's onCreate before each test, so tests that assert on those static fields clear
 * them first and then call onCreate again.
 */
package com.alvinex.mu712;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.belrivo.TestApplication;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.xingdun.ActivityAdapter;
import com.quicksdk.apiadapter.xingdun.SdkAdapter;
import com.quicksdk.utility.a_2;
import com.tellerel.sdk2.AppData;
import com.tellerel.sdk2.init.KyzhSdk;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.List;

import my.alvinex.update.ConfigInfo;
import my.alvinex.update.HotUpdateMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** The game shell: application start, launcher and hot update, SDK init, the game's calls on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Path shared by every expected hot-update address: the version file, res/ and common/ all
     * hang under it, on whichever of conf-a or conf-b answered.
     */
    private static final String CONF = "/hzzm_780881/Android/TestHotUpdate/";
    private StubServer server;

    @Before
    public void setUp() {
        // A fresh server per test starts with every host answering, so a failHost in one test is
        // gone in the next.
        server = StubServer.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void appStartLoadsSettingsStartsChannelAndClearsFilesOnNewVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's own start of the application has already set these, so they are blanked to
        // prove that the explicit onCreate below sets them again.
        ActivityAdapter.tag = "";
        KyzhSdk.context = null;
        ConfigInfo.SDKGameID = "";
        // Marker in the external files folder: it tells whether onCreate emptied that folder.
        File kept = new File(app.getExternalFilesDir(""), "res.bin");
        assertTrue(kept.createNewFile());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("version_code", 1).commit();
        app.onCreate();
        assertEquals("channel.xingdun", ActivityAdapter.tag);
        assertSame(app, KyzhSdk.context);
        assertEquals("102", ConfigInfo.SDKGameID);
        assertEquals("1", ConfigInfo.ChannelID);
        assertEquals("1", ConfigInfo.gameType);
        assertEquals("release", ConfigInfo.env);
        assertEquals(1, ConfigInfo.externalNet);
        assertEquals("1.0.0", ConfigInfo.CurAPKVersion);
        assertTrue("same version keeps files", kept.exists());

        // Stored 0 differs from the installed 1, so this start counts as a new version: it deletes
        // the folder's files and writes 1 back.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("version_code", 0).commit();
        app.onCreate();
        assertFalse("new version empties the files folder", kept.exists());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("version_code", 0));
    }

    /** A device whose external storage is unavailable. */
    public static class NoExternalStorageApp extends MuApplication {
        /**
         * Returning null imitates missing storage, so the test shows that start-up still records
         * the version without a folder to clear.
         */
        @Override
        public File getExternalFilesDir(String type) {
            return null;
        }
    }

    @Test
    @Config(application = NoExternalStorageApp.class)
    public void firstStartWithoutExternalStorageKeepsVersion() {
        // No explicit onCreate here: Robolectric already ran NoExternalStorageApp.onCreate before
        // the test, and this reads what it stored.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("version_code", 0));
    }

    @Test
    @Config(application = TestApplication.class)
    public void channelTestApplicationStartsChannel() {
        // TestApplication comes from another package, and must still bring up the channel adapter
        // and hand itself to KyzhSdk.
        Application app = RuntimeEnvironment.getApplication();
        ActivityAdapter.tag = "";
        KyzhSdk.context = null;
        app.onCreate();
        assertEquals("channel.xingdun", ActivityAdapter.tag);
        assertSame(app, KyzhSdk.context);
    }

    @Test
    public void launchReportsTickAndOpensMainWithVersion() {
        // With report-b failing, a tick reaches the server only if env "release" sends it to
        // report-a.
        server.failHost("report-b.example"); // env "release" must report to report-a
        MainActivity main = AppRun.startMain().get();
        // The tick is sent after launch rather than during it, so the test waits for it instead of
        // reading the list at once.
        AppRun.until(() -> server.ticks().size() == 1);
        String tick = server.ticks().get(0);
        assertTrue(tick, tick.contains("\"eventType\":1") && tick.contains("\"gameId\":\"102\""));
        assertEquals("http://conf-a.example" + CONF + "Version.json", main.GetHotUpdateConfigUrl());
        assertEquals("1.0.0.0", main.GetServerResVersion());
    }

    @Test
    public void tickGoesToReportBOutsideRelease() {
        // The reverse case: report-a failing and env "test" means the one tick must come from
        // report-b.
        server.failHost("report-a.example");
        ConfigInfo.env = "test";
        AppRun.startMain();
        AppRun.until(() -> server.ticks().size() == 1);
    }

    @Test
    public void noTickUnlessGameTypeIs1To3() {
        // The launch with "4" must send nothing and the launch with "3" one tick, so exactly one
        // logged tick shows that only the second launch reported.
        ConfigInfo.gameType = "4";
        AppRun.startMain();
        ConfigInfo.gameType = "3";
        AppRun.startMain();
        AppRun.until(() -> server.ticks().size() >= 1);
        assertEquals(1, server.ticks().size());
    }

    @Test
    public void secondVersionAddressWhenFirstFails() {
        // With conf-a down the version file comes from conf-b, and the res address follows the
        // host that answered.
        server.failHost("conf-a.example");
        MainActivity main = AppRun.startMain().get();
        assertEquals("http://conf-b.example" + CONF + "Version.json", main.GetHotUpdateConfigUrl());
        assertEquals("http://conf-b.example" + CONF + "res/", main.GetResUpdateUrl());
    }

    @Test
    public void noVersionAddressShowsRetryDialog() {
        // Both version hosts down: FirstActivity can get no version file, so it shows the retry
        // dialog and starts nothing.
        server.failHost("conf-a.example");
        server.failHost("conf-b.example");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
        AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("无法连接服务器，请检查网络后重试", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(first).getNextStartedActivity());

        // A new server answers on every host again, so pressing the positive button retries the
        // fetch and this time MainActivity is started.
        server.stop();
        server = StubServer.start(app); // the hosts answer again
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        // Robolectric's getNextStartedActivity removes the intent it returns, so the lambda stores
        // it in the array; a plain local could not be assigned inside the lambda.
        AppRun.until(() -> (next[0] = shadowOf(first).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void updateCheckOffStartsMainWithoutFetching() {
        // Hosts are failed so that any fetch would fail: Init with false must still start
        // MainActivity and finish the caller at once.
        server.failHost("conf-a.example");
        server.failHost("conf-b.example");
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        HotUpdateMgr.getInstance().Init(first, MainActivity.class, "http://conf-a.example" + CONF + "Version.json", false);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void sdkInitShowsGameScreenAndTellsGame() {
        // Cleared so that the values asserted below can only come from the SDK init that startMain
        // runs.
        AppData.appId = null;
        MainActivity main = AppRun.startMain().get();
        assertEquals("1001", AppData.appId);
        assertEquals("local-login-key", AppData.appKey);
        assertTrue(SdkAdapter.getInstance().isInited());
        ViewGroup content = main.findViewById(android.R.id.content);
        // The Unity player view must be the first child of the content view.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // AppRun.unity() lists the messages sent to the game as "Object.method: argument", so this
        // checks that the init message reached Main.OnInit.
        assertTrue(AppRun.unity().toString(), AppRun.unity().contains("Main.OnInit: "));
    }

    @Test
    public void gameGettersAnswerFromSettingsAndVersion() {
        MainActivity main = AppRun.startMain().get();
        assertEquals("http://conf-a.example" + CONF + "res/", main.GetResUpdateUrl());
        assertEquals("http://conf-a.example" + CONF + "common/", main.GetCommonResUpdateUrl());
        assertEquals("1.0.0.0", main.GetLocalResVersion());
        assertEquals("1.0.0.0", main.GetInstallResVersion());
        assertEquals("102", main.getGameID());
        assertEquals("1", main.getChannelID());
        assertEquals(1, main.IsExternalNet());
        assertEquals("1", main.GetGameType());
        assertEquals("release", main.GetEnv());
        assertTrue(main.GetVersionConfig(), main.GetVersionConfig().contains("\"serverVersion\":\"1.0.0\""));
        assertEquals("70000001", main.getProductCode());
        assertEquals("local-product-key", main.getProductKey());
        // 32 characters is the hex form of a 128-bit MD5.
        assertEquals(32, main.GetApkMd5().length());
    }

    @Test
    public void gameActionsSaveVersionRestartAndReachGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppRun.startMain().get();
        main.ResUpdateSuccess("1.0.7");
        ConfigInfo.CurAPKVersion = "";
        app.onCreate(); // the next start
        assertEquals("1.0.7", ConfigInfo.CurAPKVersion);
        assertEquals("1.0.7.0", main.GetLocalResVersion());

        // Each action sent with toXkira must come back to the game through Main.toUnity; the
        // prefix check ends in a comma because the reply carries more fields after action.
        for (int action : new int[]{1001, 2001, 2002}) {
            main.toXkira("{\"action\": " + action + "}");
        }
        List<String> game = AppRun.unity();
        for (int action : new int[]{1001, 2001, 2002}) {
            assertTrue(game.toString(), game.stream().anyMatch(m -> m.startsWith("Main.toUnity: {\"action\": " + action + ",")));
        }

        // Restart must schedule an alarm whose pending intent opens FirstActivity, then finish
        // MainActivity.
        main.restartApplication("");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Intent restart = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(FirstActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void extendAdapterSupportsOnlyCode0() {
        // The extend adapter reported by a_2.a() must support function code 0 and refuse 1.
        IExtendAdapter extend = a_2.a().adtExtend();
        assertTrue(extend.isFunctionSupported(0));
        assertFalse(extend.isFunctionSupported(1));
    }
}
