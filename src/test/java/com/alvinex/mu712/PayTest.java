/*
 * Exercises in-game payment from MainActivity.pay through the pay web page to the game's QuickSDK
 * pay notifier, against StubServer. Each test starts the server and app, signs in the account
 * payer and records every notifier callback in heard in arrival order. The page is driven without
 * a browser: openPage builds the activity the pay call started, alert feeds the page's JavaScript
 * alert handler, and closed waits for the page to finish and tears it down. Outcomes are checked
 * through server requests, ConvertReport log lines and heard.
 */
package com.alvinex.mu712;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.xingdun.PayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;
import com.tellerel.sdk2.ApiPaths;
import com.tellerel.sdk2.act.RechargeRecordAct;
import com.tellerel.sdk2.pager.pay.KyzhPayWebActivity;
import com.tellerel.sdk2.utils.CPResourceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private StubServer server;
    private MainActivity main;
    private ActivityController<KyzhPayWebActivity> page;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.start(RuntimeEnvironment.getApplication());
        main = AppRun.startMain().get();
        AppRun.signIn(main, "payer", "secret1");
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                heard.add("success " + cpOrderID);
            }

            @Override
            public void onFailed(String cpOrderID, String message, String trace) {
                heard.add("failed " + cpOrderID);
            }

            @Override
            public void onCancel(String cpOrderID) {
                heard.add("cancel " + cpOrderID);
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the order JSON by concatenation with no escaping, so arguments must not contain
     * quotes; its keys match those PayParams.parse reads, with price "6" and count 1.
     */
    private static String order(String cpOrderId, String server, String role) {
        return "{\"cpOrderId\":\"" + cpOrderId + "\",\"serverId\":\"" + server + "\",\"roleId\":\"" + role
                + "\",\"serverName\":\"S1\",\"roleName\":\"Hero\",\"roleLevel\":\"30\",\"goodsId\":\"g6\","
                + "\"goodsName\":\"60 gems\",\"goodsDesc\":\"gems\",\"price\":\"6\",\"count\":1,\"extrasParams\":\"x=1\"}";
    }

    /** Opens the pay page that main started; returns the address its WebView loads. */
    private Uri openPage() {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(KyzhPayWebActivity.class.getName(), next.getComponent().getClassName());
        page = Robolectric.buildActivity(KyzhPayWebActivity.class, next).setup();
        // Read from the WebView's last load, so the query parameters show what the SDK put into
        // the pay URL.
        return Uri.parse(shadowOf(page.get().webView).getLastLoadedUrl());
    }

    private void alert(String message) {
        WebView web = page.get().webView;
        // Calls the chrome client's onJsAlert directly, as a page script alert would; the
        // JsResult's receiver ignores the outcome.
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", message, new JsResult(r -> { }));
    }

    private static List<String> purchases() {
        return ShadowLog.getLogsForTag("ConvertReport").stream().map(l -> l.msg).filter(m -> m.startsWith("purchase")).toList();
    }

    private void closed() {
        AppRun.until(page.get()::isFinishing);
        // Drives the finished page through pause, stop and destroy, after which the tests expect
        // the order query and the notifier callback to have happened.
        page.pause().stop().destroy();
    }

    @Test
    public void paidOrderIsReportedAndNotified() throws Exception {
        main.pay(order("CP100", "12", "77"));
        Uri url = openPage();
        // Price "6" reaches the URL as amount "6.0", and the cp order id is sent as both cporderid
        // and extinfo.
        assertTrue(url.toString().startsWith(ApiPaths.PAY_URL + "?"));
        assertEquals("12", url.getQueryParameter("serverid"));
        assertEquals("77", url.getQueryParameter("charid"));
        assertEquals("6.0", url.getQueryParameter("amount"));
        assertEquals("CP100", url.getQueryParameter("cporderid"));
        assertEquals("CP100", url.getQueryParameter("extinfo"));
        // The page as the browser would load it: the server checks uid, appid and sign.
        try (InputStream in = new URL(url.toString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));
        }
        // The page fills its coin, star and bind counters from the server; waiting on coin covers
        // the load, and each must read 0 for the new account.
        AppRun.until(() -> "0".equals(page.get().coinText.getText().toString()));
        assertEquals("0", page.get().starText.getText().toString());
        assertEquals("0", page.get().bindText.getText().toString());

        // The server marks the order paid before the alert, and the order query for oid CP100
        // follows.
        server.markPaid("CP100", "6");
        alert("支付成功");
        closed();
        assertEquals("CP100", server.lastRequest(ApiPaths.QUERY_ORDER).get("oid"));
        // A confirmed payment yields a purchase log with the amount, a mass-data upload naming the
        // recharge and exactly one success callback.
        assertTrue(purchases().get(0).contains("success=true amount=6"));
        AppRun.until(() -> server.lastRequest(ApiPaths.UPLOAD_MASS_DATA) != null);
        assertTrue(server.lastRequest(ApiPaths.UPLOAD_MASS_DATA).get("data_content").contains("游戏充值"));
        assertEquals(List.of("success CP100"), heard);
    }

    @Test
    public void unpaidOrderAndBackButtonFail() {
        main.pay(order("CP200", "12", "77"));
        openPage();
        // The same success alert without markPaid still triggers the order query but gives no
        // purchase report, and the notifier hears a failure.
        alert("支付成功");
        closed();
        assertEquals("CP200", server.lastRequest(ApiPaths.QUERY_ORDER).get("oid"));
        assertTrue(purchases().isEmpty());

        main.pay(order("CP201", "12", "77"));
        openPage();
        // Back closes the page unpaid, which is also reported as a failure, second in heard.
        page.get().onBackPressed();
        closed();
        assertEquals(List.of("failed CP200", "failed CP201"), heard);
    }

    @Test
    public void recordButtonListsTheAccountsRecords() {
        main.pay(order("CP300", "12", "77"));
        openPage();
        ListView list = records();
        // Before payment the account has no records; each records() call opens a new record
        // screen, so the second one sees the paid order.
        assertEquals(0, list.getAdapter().getCount());

        server.markPaid("CP300", "6");
        list = records();
        assertEquals(1, list.getAdapter().getCount());
        // The row text includes the amount 6 between double spaces, followed by SO.
        assertTrue(list.getAdapter().getItem(0).toString().contains("  6  SO"));
    }

    private ListView records() {
        page.get().rechargeRecordButton.performClick();
        Intent next = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(RechargeRecordAct.class.getName(), next.getComponent().getClassName());
        ListView list = Robolectric.buildActivity(RechargeRecordAct.class, next).setup().get()
                .findViewById(CPResourceUtil.getId("lv_record"));
        // The adapter is set only after the records arrive, so its presence marks the load
        // finished.
        AppRun.until(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void payAdapterPrefersQuickSdkOrderIdAndNeedsAnOrder() {
        OrderInfo info = new OrderInfo();
        info.setCpOrderID("CP400");
        info.setAmount(6);
        // The QuickSDK order id QS400 wins over the order's own CP400 in the pay URL.
        PayAdapter.getInstance().pay(main, "QS400", "g6", info, new GameRoleInfo());
        assertEquals("QS400", openPage().getQueryParameter("cporderid"));

        // With no OrderInfo no page starts; across both calls exactly one failure, carrying CP400,
        // reaches the notifier.
        PayAdapter.getInstance().pay(main, "", "g6", null, new GameRoleInfo());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(List.of("failed CP400"), heard);
    }

    /** A config of its own gives this test a fresh class loader: no role is cached yet, as at the app's first pay. */
    @Test
    @Config(instrumentedPackages = "com.alvinex.mu712.freshroles")
    public void missingServerAndRoleUseDefaultsThenTheLastValidOnes() {
        // Empty server and role ids fall back to 9999 and 1 when no earlier valid order exists.
        main.pay(order("CP500", "", ""));
        Uri url = openPage();
        assertEquals("9999", url.getQueryParameter("serverid"));
        assertEquals("1", url.getQueryParameter("charid"));

        main.pay(order("CP501", "12", "77"));
        openPage();
        // Here "null" and empty both count as missing and resolve to the last valid pair, 12 and
        // 77, from CP501.
        main.pay(order("CP502", "null", ""));
        url = openPage();
        assertEquals("12", url.getQueryParameter("serverid"));
        assertEquals("77", url.getQueryParameter("charid"));
    }
}
