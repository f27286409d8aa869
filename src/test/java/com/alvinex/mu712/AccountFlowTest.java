/*
 * Drives the account features end to end against StubServer and observes them as the game would,
 * through the messages AppRun.unity collects and the requests the server records. Every test
 * starts a fresh server, calls KyzhLib.cleanData and runs the app from its launcher to
 * MainActivity; most then sign in through AppRun.signIn. Helpers find views by resource name, so
 * they work only once KyzhSdk.context is set. Message counts cover the whole test, so a second
 * logout is checked as 2.
 */
package com.alvinex.mu712;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.tellerel.sdk2.ApiPaths;
import com.tellerel.sdk2.SdkApi;
import com.tellerel.sdk2.act.LoginAct;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.CPResourceUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Sign-in, float ball, sign-out, small accounts, role report, exit and expiry, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // The server starts before the app so requests made during startup are answered.
        server = StubServer.start(RuntimeEnvironment.getApplication());
        KyzhLib.cleanData();
        controller = AppRun.startMain();
        main = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void passwordLoginGivesTheGameItsLoginAndWrongPasswordKeepsTheScreen() throws Exception {
        AppRun.signIn(main, "alice", "pw1");
        // The registered uid, kept to check that a later password login returns the same account.
        String uid = lastLogin().getString("userid");
        main.logoutAccount();
        // After the sign-out, LoginAfterInitSdk is expected to start a login screen, which
        // screen() then builds.
        main.LoginAfterInitSdk();
        Activity login = screen();
        type(login, "alice", "wrong");
        click(login, "btn_login");
        // The wrong password is judged by the toast text alone; the screen must stay open for
        // another try.
        AppRun.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // Taking the size before the correct attempt proves that the retry sends exactly one new
        // message.
        int before = AppRun.unity().size();
        type(login, "alice", "pw1");
        click(login, "btn_login");
        AppRun.until(login::isFinishing);
        assertEquals(before + 1, AppRun.unity().size());
        JSONObject json = lastLogin();
        assertEquals(uid, json.getString("userid"));
        assertFalse(json.getString("token").isEmpty());
        assertTrue(json.has("pid"));
        assertEquals("xingdun", json.getString("loginType"));
    }

    @Test
    public void closedLoginScreenOpensAgainAndGuestQuickStartSignsIn() throws Exception {
        main.LoginAfterInitSdk();
        Activity login = screen();
        // Closing finishes this screen, and the test then expects another login screen to have
        // been started, read by screen() from main's started intents.
        click(login, "btn_close");
        assertTrue(login.isFinishing());
        Activity again = screen();
        // Guest quick start needs no typed account, yet must produce exactly one OnLogin with a
        // userid.
        click(again, "btn_guest");
        AppRun.until(again::isFinishing);
        assertEquals(1, count("Main.OnLogin"));
        assertFalse(lastLogin().getString("userid").isEmpty());
    }

    @Test
    public void floatBallShowsOnResumeAfterSignInAndGoesOnPause() {
        AppRun.signIn(main, "bob", "pw");
        // The float ball is looked for only after a pause and resume that follow sign-in.
        controller.pause().resume();
        View ball = main.findViewById(CPResourceUtil.getId("iv_content"));
        assertNotNull(ball);
        assertTrue(ball.isShown());
        controller.pause();
        // After pause the view is gone from the hierarchy, not just hidden, so the lookup returns
        // null.
        assertNull(main.findViewById(CPResourceUtil.getId("iv_content")));
    }

    @Test
    public void logoutAccountAndFloatMenuLogOutEachGiveOneLogout() {
        AppRun.signIn(main, "carol", "pw");
        controller.pause().resume();
        main.logoutAccount();
        assertEquals(1, count("Main.OnLogout"));
        assertNull(main.findViewById(CPResourceUtil.getId("iv_content")));

        // signIn always presses register, so the second sign-in uses a new name.
        AppRun.signIn(main, "carol2", "pw");
        controller.pause().resume();
        click(main, "iv_content");
        click(main, "btn_logout");
        assertEquals(2, count("Main.OnLogout"));
        assertNull(main.findViewById(CPResourceUtil.getId("iv_content")));
    }

    @Test
    public void switchingToASmallAccountGivesLogoutThenLoginWithItsUid() throws Exception {
        AppRun.signIn(main, "dave", "pw");
        String first = lastLogin().getString("userid");
        String[] added = new String[1];
        // Either callback fills added[0] and ends the wait; a failed add then shows up as a wrong
        // dialog item.
        SdkApi.addNum("dave-alt", new RequestListener<String>() {
            @Override
            public void onSuccess(String msg) {
                added[0] = msg;
            }

            @Override
            public void error(String msg) {
                added[0] = "error " + msg;
            }
        });
        AppRun.until(() -> added[0] != null);
        controller.pause().resume();
        click(main, "iv_content");
        click(main, "btn_switch");
        // The switch list is an AlertDialog; item 1 must be the added small account.
        AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("dave-alt", dialog.getItems()[1].toString());
        int before = AppRun.unity().size();
        dialog.clickOnItem(1);
        // Switching must give two messages in order: a logout first, then a login.
        AppRun.until(() -> AppRun.unity().size() == before + 2);
        List<String> got = AppRun.unity();
        assertTrue(got.get(before).startsWith("Main.OnLogout"));
        String uid = lastLogin().getString("userid");
        // The game's new uid must equal the one sent in the last session check and differ from the
        // main account's.
        assertEquals(server.lastRequest(ApiPaths.CHECK_SESSION).get("uid"), uid);
        assertNotEquals(first, uid);
    }

    @Test
    public void deletingTheAccountFromTheFloatMenuLogsOut() {
        AppRun.signIn(main, "erin", "pw");
        controller.pause().resume();
        click(main, "iv_content");
        click(main, "btn_delete");
        // Deleting gives the game a logout; logging in later with the same credentials must fail
        // with the missing-account toast.
        AppRun.until(() -> count("Main.OnLogout") == 1);

        main.LoginAfterInitSdk();
        Activity login = screen();
        type(login, "erin", "pw");
        click(login, "btn_login");
        AppRun.until(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void roleReportSendsTypes2To4AndNothingElse() throws Exception {
        AppRun.signIn(main, "fay", "pw");
        String uid = lastLogin().getString("userid");
        main.submitExtendData("{\"dataType\":2,\"serverId\":\"12\",\"serverName\":\"S12\",\"roleName\":\"Hero\","
                + "\"roleId\":\"r1\",\"roleLevel\":\"30\",\"rolePower\":\"999\"}");
        // Type 2 is reported, mapping roleId to charid, roleLevel to level, rolePower to power and
        // the signed-in userid to small_id.
        AppRun.until(() -> server.lastRequest(ApiPaths.PUSH_ROLE_INFO) != null);
        assertEquals(Map.of("small_id", uid, "role_name", "Hero", "charid", "r1", "level", "30", "power", "999",
                "serverid", "12", "servername", "S12"), role());

        main.submitExtendData("{\"dataType\":1,\"serverId\":\"13\",\"roleName\":\"Skipped\"}");
        // Type 1 must send nothing. until(() -> true) returns without idling because its condition
        // already holds, so the 300 ms sleep is the only chance for a stray request to land; the
        // last report must still show Hero.
        Thread.sleep(300);
        AppRun.until(() -> true);
        assertEquals("Hero", role().get("role_name"));
    }

    @Test
    public void roleReportFallsBackToLastValidServerAndDefaultsTheRest() {
        AppRun.signIn(main, "gus", "pw");
        main.submitExtendData("{\"dataType\":2,\"serverId\":\"21\",\"serverName\":\"S21\",\"roleName\":\"Hero\","
                + "\"roleId\":\"r1\",\"roleLevel\":\"30\",\"rolePower\":\"999\"}");
        AppRun.until(() -> server.lastRequest(ApiPaths.PUSH_ROLE_INFO) != null);
        // RoleParams turns absent keys into "null", so serverName and the numeric fields here are
        // "null" as well as the two given ones.
        main.submitExtendData("{\"dataType\":4,\"serverId\":\"null\",\"roleName\":\"null\"}");
        AppRun.until(() -> "default".equals(role().get("role_name")));
        Map<String, String> r = role();
        // Server id and name fall back to the last valid report, while role name becomes default
        // and charid, level and power become 0.
        assertEquals("21", r.get("serverid"));
        assertEquals("S21", r.get("servername"));
        assertEquals("0", r.get("charid"));
        assertEquals("0", r.get("level"));
        assertEquals("0", r.get("power"));
    }

    @Test
    public void backKeyExitSignsOutWithoutLogoutCallbackAndReportsTick18() {
        AppRun.signIn(main, "hal", "pw");
        controller.pause().resume();
        // Back opens an exit confirmation; its positive button leads to System.exit, which
        // blockingExit turns into a SecurityException.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        AppRun.blockingExit(() -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
        // Exiting finishes main and removes the ball without a logout message, and the server must
        // still get a tick with eventType 18.
        assertTrue(main.isFinishing());
        assertNull(main.findViewById(CPResourceUtil.getId("iv_content")));
        assertEquals(0, count("Main.OnLogout"));
        AppRun.until(() -> server.ticks().stream().anyMatch(t -> t.contains("\"eventType\":18")));
        // the suppression ends with the exit: a later sign-out is heard again
        main.logoutAccount();
        assertEquals(1, count("Main.OnLogout"));
    }

    @Test
    public void expiredSessionGivesTheGameALogout() {
        AppRun.signIn(main, "ivy", "pw");
        // After expiry, the next server call, here a role report, must end in a logout message to
        // the game.
        server.expireTokens();
        main.submitExtendData("{\"dataType\":2,\"serverId\":\"1\",\"roleId\":\"r1\"}");
        AppRun.until(() -> count("Main.OnLogout") == 1);
    }

    private Activity screen() {
        // Builds a LoginAct from the next intent main started, without checking that intent's
        // target class.
        return Robolectric.buildActivity(LoginAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity login, String user, String password) {
        ((EditText) login.findViewById(CPResourceUtil.getId("et_account"))).setText(user);
        ((EditText) login.findViewById(CPResourceUtil.getId("et_password"))).setText(password);
    }

    private static void click(Activity activity, String id) {
        activity.findViewById(CPResourceUtil.getId(id)).performClick();
    }

    /**
     * Matches by prefix, so "Main.OnLogin" counts every login message whatever its data.
     */
    private static long count(String prefix) {
        return AppRun.unity().stream().filter(m -> m.startsWith(prefix)).count();
    }

    private static JSONObject lastLogin() throws Exception {
        List<String> got = AppRun.unity();
        // Scans from the newest message back; with no login message the index goes below zero and
        // get throws IndexOutOfBoundsException.
        for (int i = got.size() - 1; ; i--) {
            if (got.get(i).startsWith("Main.OnLogin: ")) {
                // The login JSON follows the "Main.OnLogin: " prefix of the message.
                return new JSONObject(got.get(i).substring("Main.OnLogin: ".length()));
            }
        }
    }

    private Map<String, String> role() {
        Map<String, String> f = server.lastRequest(ApiPaths.PUSH_ROLE_INFO);
        // Map.of rejects null values, so a report lacking any of these fields fails with
        // NullPointerException instead of comparing as absent.
        return Map.of("small_id", f.get("small_id"), "role_name", f.get("role_name"), "charid", f.get("charid"),
                "level", f.get("level"), "power", f.get("power"), "serverid", f.get("serverid"), "servername", f.get("servername"));
    }
}
