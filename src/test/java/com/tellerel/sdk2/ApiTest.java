/*
 * Robolectric tests that call the channel SDK's request classes the way the SDK's screens do,
 * against a StubServer started per test, and check what each request hands to its RequestListener.
 * Every request answers later through onSuccess or error, so call wraps a Reply, waits with
 * AppRun.until until one of them has run, and ok or err then return the value or the error text
 * and fail the test on the other outcome. The requests read the session kept in AppData's static
 * fields, so setUp restores the signed-out state, and a test must sign in (signIn, or keep on a
 * login result) before calls that need a member.
 */
package com.tellerel.sdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.alvinex.mu712.AppRun;
import com.tellerel.sdk2.beans.Contact;
import com.tellerel.sdk2.beans.LoginBean;
import com.tellerel.sdk2.beans.News;
import com.tellerel.sdk2.beans.NewsInfo;
import com.tellerel.sdk2.beans.NoticeBean;
import com.tellerel.sdk2.beans.NoticeInfoBean;
import com.tellerel.sdk2.beans.PayConfigBean;
import com.tellerel.sdk2.beans.PayList;
import com.tellerel.sdk2.beans.PayRecordBean;
import com.tellerel.sdk2.beans.PickList;
import com.tellerel.sdk2.beans.SDKQueryOrder;
import com.tellerel.sdk2.beans.SDKUID;
import com.tellerel.sdk2.beans.SmallAdd;
import com.tellerel.sdk2.beans.SmallBean;
import com.tellerel.sdk2.beans.UploadMassData;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.beans.UserInfo;
import com.tellerel.sdk2.beans.UserLogoutMsg;
import com.tellerel.sdk2.beans.VerifyInfoBean;
import com.tellerel.sdk2.beans.VoucherList;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.init.KyzhSdk;
import com.tellerel.sdk2.listener.LogoutListener;
import com.tellerel.sdk2.listener.NoticeListener;
import com.tellerel.sdk2.listener.RequestListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import stubserver.StubServer;

/** The channel SDK's request classes, called as their callers call them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * Every account in these tests is registered with this password, so password logins can be
     * repeated freely.
     */
    private static final String PW = "pw123456";
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(RuntimeEnvironment.getApplication());
        // Set by the application's onCreate, which Robolectric has run before setUp.
        Context app = KyzhSdk.context;
        // as KyzhLib.init leaves it, signed out
        AppData.appId = app.getString(app.getResources().getIdentifier("APPID", "string", app.getPackageName()));
        AppData.appKey = app.getString(app.getResources().getIdentifier("LOGIN_KEY", "string", app.getPackageName()));
        // Drops any session a previous test kept; expiredSessionSignsOut shows that a cleared
        // session means a null user and an empty token.
        KyzhLib.cleanData();
        // No listener means an expired session takes the exit path unless a test sets one.
        KyzhLib.setChangeAmountListener(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void accountSignsInGuestsAndRegisters() {
        // sdkLogin yields a guest uid, and fastLogin with it signs in a guest whose user name is
        // the fixed prefix followed by that uid.
        SDKUID guest = ok(l -> AccountApi.sdkLogin(l));
        LoginBean.Data g = ok(l -> AccountApi.fastLogin(guest.getData().getUid(), l));
        assertEquals("游客" + guest.getData().getUid(), g.getUser_name());

        LoginBean.Data alice = signIn("alice");
        LoginBean.Data again = ok(l -> AccountApi.passwordLogin("alice", PW, l));
        assertEquals(alice.getMember_id(), again.getMember_id());
        assertEquals("密码错误", err(l -> AccountApi.passwordLogin("alice", "wrong", l)));

        // phoneRegister's result is never passed to keep, so AppData still holds alice's session,
        // which is why the next calls answer "alice" and "alice-1".
        String code = sentCode("13800000001");
        LoginBean.Data phone = ok(l -> AccountApi.phoneRegister("13800000001", code, PW, l));
        assertEquals("13800000001", phone.getUser_name());

        assertEquals("alice", ok(l -> AccountApi.getUserName(l)));
        SmallAdd small = ok(l -> AccountApi.querySmallAdd(l));
        assertEquals("alice-1", small.getMessage());
    }

    @Test
    public void payCreatesAndQueriesOrders() {
        signIn("bob");
        PayConfigBean.Data config = ok(l -> PayApi.queryPayConfig(l));
        assertEquals(List.of("alipay", "wxpay"), config.getTypes());
        // requestPayment hands back the order id; until the server marks it paid, queryOrder
        // answers with an error rather than an unpaid status.
        String oid = ok(l -> PayApi.requestPayment("6", "alipay", l));
        assertEquals("订单未支付", err(l -> PayApi.queryOrder(oid, l)));

        // Marks the order as paid on the server, as a completed payment would.
        server.markPaid(oid, "6");
        SDKQueryOrder order = ok(l -> PayApi.queryOrder(oid, l));
        assertEquals(1, order.getData().getPay_status());
        PayRecordBean records = ok(l -> PayApi.queryPayRecords(1, l));
        assertEquals(oid, records.getData().getList().get(0).getOid());
        UserInfo info = ok(l -> PayApi.getUserInfo(l));
        assertEquals("0", info.getData().getCoin());
        UploadMassData upload = ok(l -> PayApi.uploadMassData("{\"oid\":\"" + oid + "\"}", l));
        assertNotNull(upload.getData().getId());
    }

    @Test
    public void accountCentreManagesTheAccount() {
        LoginBean.Data carol = signIn("carol");
        String phone = "13900000002";
        String code = sentCode(phone);
        // The phone is bound first so that changePassword and resetPassword can check its code;
        // each following login proves the new password took.
        ok(l -> SdkApi.bindPhone(phone, code, l));
        ok(l -> SdkApi.changePassword(phone, code, "newpass1", l));
        ok(l -> AccountApi.passwordLogin("carol", "newpass1", l));
        ok(l -> SdkApi.resetPassword(phone, code, "newpass2", l));
        ok(l -> AccountApi.passwordLogin("carol", "newpass2", l));

        // refreshToken must issue a new token; it is stored in AppData because the calls that
        // follow read the session from there.
        LoginBean.Data fresh = ok(l -> SdkApi.refreshToken(carol.getToken(), l));
        assertNotEquals(carol.getToken(), fresh.getToken());
        AppData.token = fresh.getToken();
        UserBallBean ball = ok(l -> SdkApi.getFloatInfo(AppData.token, l));
        assertTrue(ball.isFloatball());

        ok(l -> SdkApi.setIdCard("张三", "110101199001011234", l));
        VerifyInfoBean.Data id = ok(l -> SdkApi.getIdCardInfo(l));
        assertEquals("张三", id.getName());
        ok(l -> SdkApi.editIdCard("李四", "110101199001011234", "pay123", l));
        VerifyInfoBean.Data edited = ok(l -> SdkApi.getIdCardInfo(l));
        assertEquals("李四", edited.getName());

        // addNum adds a sub-account, which is second in the list; keeping it in AppData.user makes
        // pushRoleInfo send its uid as small_id.
        ok(l -> SdkApi.addNum("carol-2", l));
        SmallBean.Data smalls = ok(l -> SdkApi.getSmallList(l));
        assertEquals("carol-2", smalls.getList().get(1).getUser_name());
        AppData.user = smalls.getList().get(1);
        ok(l -> SdkApi.pushRoleInfo("role", "c1", "10", "999", "s1", "一区", l));
        assertEquals(AppData.user.getUid(), server.lastRequest(ApiPaths.PUSH_ROLE_INFO).get("small_id"));
        // An array so the anonymous listener can change the flag that until polls.
        boolean[] session = {false};
        SdkApi.checkSession(new NoticeListener() {
            public void success() {
                session[0] = true;
            }

            public void error(String message) {
                fail(message);
            }
        });
        AppRun.until(() -> session[0]);
    }

    @Test
    public void contentListsClaimsAndDeletesTheAccount() {
        String phone = "13700000003";
        String code = sentCode(phone);
        // This registration is kept, so the phone account is the session: the logout message must
        // name its phone.
        keep(ok(l -> AccountApi.phoneRegister(phone, code, PW, l)));
        Contact.Data contact = ok(l -> ContactRequest.getContact(l));
        assertEquals("800000000", contact.getQq());
        ArrayList<News.DataList> news = ok(l -> NewsRequest.getNewsList(1, l));
        NewsInfo.Data article = ok(l -> NewsRequest.getNewsInfo(news.get(1).getId(), l));
        assertEquals("版本更新说明", article.getTitle());
        NoticeBean notices = ok(l -> NoticeRequest.getNotices(1, l));
        NoticeInfoBean.Data notice = ok(l -> NoticeRequest.getNoticeInfo(notices.getData().get(0).getId(), l));
        assertEquals("停服维护公告", notice.getTitle());
        PayList pays = ok(l -> PayListRequest.getPayList(1, l));
        assertTrue(pays.getData().isEmpty());
        // verifyPhone hands onSuccess an Integer code, unboxed by the cast.
        assertEquals(200, (int) ok(l -> PhoneVerifyRequest.verifyPhone(phone, code, l)));

        ArrayList<PickList.DataList> gifts = ok(l -> PickListRequest.getPickList(1, l));
        // The cast gives ok a type to return; page 2 of the gift list is empty.
        assertTrue(((ArrayList<?>) ok(l -> PickListRequest.getPickList(2, l))).isEmpty());
        // Claiming a gift shows a toast that carries its gift code.
        ok(l -> PickListRequest.submitPick(KyzhSdk.context, gifts.get(0).getId(), l));
        assertEquals("领取成功，礼包码：XS2024A", ShadowToast.getTextOfLatestToast());
        // Claiming voucher 1 moves it out of the open list into history, leaving 2 first in the
        // open list.
        ok(l -> VoucherRequest.claimVoucher(1, l));
        VoucherList open = ok(l -> VoucherRequest.getVoucherList(l));
        assertEquals(2, open.getData().get(0).getId());
        VoucherList history = ok(l -> VoucherRequest.getVoucherHistory(l));
        assertEquals(1, history.getData().get(0).getId());

        UserLogoutMsg.Data message = ok(l -> UserLogoutRequest.getLogoutMessage(l));
        assertTrue(message.getContent().contains(phone));
        // After logout the token no longer holds, so requests answer with the session-expired
        // error.
        ok(l -> UserLogoutRequest.logout(l));
        assertEquals("登录已失效，请重新登录", err(l -> ContactRequest.getContact(l)));
    }

    @Test
    public void expiredSessionSignsOut() {
        signIn("dave");
        AppData.token = "expired";
        int[] heard = {0};
        KyzhLib.setChangeAmountListener(new LogoutListener() {
            public void success() {
                heard[0]++;
            }

            public void error(String message) {
            }
        });
        // Called directly, not through call, because with a listener set the expired session never
        // answers the request and waiting on done would never end.
        Reply reply = new Reply();
        SdkApi.getSmallList(reply);
        AppRun.until(() -> heard[0] == 1);
        assertFalse(reply.done);

        // without a listener the session is cleared and the app exits
        KyzhLib.setChangeAmountListener(null);
        String[] exit = new String[1];
        // Without a listener the session is cleared and the app asked to exit; inside blockingExit
        // that reaches error() as the parse-error text followed by "exit 0".
        AppRun.blockingExit(() -> exit[0] = err(l -> NoticeRequest.getNotices(1, l)));
        assertEquals("解析异常: exit 0", exit[0]);
        assertNull(AppData.user);
        assertEquals("", AppData.token);
    }

    @Test
    public void unreadableAnswerIsAParseError() {
        signIn("erin");
        // garble makes the server's answer for that path unreadable, and each request on such a
        // path must report the parse-error prefix rather than succeed or hang.
        server.garble(ApiPaths.PAY_CONFIG);
        assertTrue(err(l -> PayApi.queryPayConfig(l)).startsWith("解析异常: "));
        for (String path : new String[]{ApiPaths.SDK_LOGIN, ApiPaths.FAST_LOGIN, ApiPaths.SMALL_LIST, ApiPaths.SEND_MSG}) {
            server.garble(path);
        }
        assertTrue(err(l -> AccountApi.sdkLogin(l)).startsWith("解析异常: "));
        assertTrue(err(l -> AccountApi.fastLogin("g1", l)).startsWith("解析异常: "));
        assertTrue(err(l -> SdkApi.getSmallList(l)).startsWith("解析异常: "));
        assertTrue(err(l -> SdkApi.sendMsg("13800000009", "1", l)).startsWith("解析异常: "));
    }

    /** Registers an account and keeps its session as the login screen does. */
    private static LoginBean.Data signIn(String name) {
        return keep(ok(l -> AccountApi.usernameRegister(name, PW, l)));
    }

    /**
     * Stores token, member id and user in AppData as a login does, so later requests run as this
     * account; returns data so calls can be chained.
     */
    private static LoginBean.Data keep(LoginBean.Data data) {
        AppData.token = data.getToken();
        AppData.memberId = data.getMember_id();
        AppData.user = data;
        return data;
    }

    /** The code the server texts to phone (the stand-in tells it in its answer). */
    private static String sentCode(String phone) {
        // The answer text carries the code after its first colon: "code:123456" gives "123456";
        // with no colon indexOf gives -1 and the whole text is returned.
        String msg = ok(l -> SdkApi.sendMsg(phone, "1", l));
        return msg.substring(msg.indexOf(':') + 1);
    }

    @SuppressWarnings("rawtypes")
    private static final class Reply implements RequestListener {
        boolean done;
        Object value;
        String error;

        public void onSuccess(Object value) {
            this.value = value;
            done = true;
        }

        public void error(String message) {
            error = message;
            done = true;
        }
    }

    /**
     * Runs the request with a new Reply and blocks until it has answered one way or the other.
     */
    private static Reply call(Consumer<Reply> request) {
        Reply reply = new Reply();
        request.accept(reply);
        AppRun.until(() -> reply.done);
        return reply;
    }

    /** What the request handed to onSuccess; fails on error(). */
    @SuppressWarnings("unchecked")
    private static <T> T ok(Consumer<Reply> request) {
        Reply reply = call(request);
        // fail throws, so the unchecked cast is reached only on success; a T that does not match
        // the value fails with ClassCastException at the caller.
        if (reply.error != null) {
            fail(reply.error);
        }
        return (T) reply.value;
    }

    /** What the request handed to error(). */
    private static String err(Consumer<Reply> request) {
        Reply reply = call(request);
        // The message shows the value answered when a request expected to fail succeeded.
        assertNotNull("no error, answered " + reply.value, reply.error);
        return reply.error;
    }
}
