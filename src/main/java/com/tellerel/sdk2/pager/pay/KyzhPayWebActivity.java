/*
 * Shows a web payment page for one order and reports the result to the SDK pay listener when the
 * screen is destroyed. start puts the order details into intent extras. onCreate binds the views
 * and calls loadPayInfo, which builds a signed pay URL from those extras and the logged-in user,
 * loads it through initWebView and fetches the balance texts. The page signals completion with a
 * JavaScript alert: on the success text the order is queried, paySuccess is set and the activity
 * finishes, and then a purchase event is reported and the record uploaded. onDestroy picks the
 * success or error callback from paySuccess.
 */
package com.tellerel.sdk2.pager.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.ads.convert.event.ConvertReportHelper;
import com.tellerel.sdk2.act.RechargeRecordAct;
import com.tellerel.sdk2.base.KyzhBaseActivity;
import com.tellerel.sdk2.beans.JuLiangRes;
import com.tellerel.sdk2.beans.PayJuBean;
import com.tellerel.sdk2.beans.SDKQueryOrder;
import com.tellerel.sdk2.beans.UploadMassData;
import com.tellerel.sdk2.beans.UserInfo;
import com.tellerel.sdk2.AppData;
import com.tellerel.sdk2.ApiPaths;
import com.tellerel.sdk2.init.KyzhLib;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.PayApi;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.RequestUtils;
import com.google.gson.Gson;
import com.tellerel.sdk2.utils.log.LogU;

import java.util.HashMap;

public class KyzhPayWebActivity extends KyzhBaseActivity {
    public ImageView backButton;
    public TextView rechargeRecordButton;
    public TextView coinText;
    public TextView starText;
    public TextView bindText;
    public WebView webView;
    /**
     * Set from the extras in loadPayInfo and read later by the alert handler to query the order,
     * so it must be set before the page loads.
     */
    public String orderId;
    /**
     * Starts as the built pay URL and is then overwritten with every URL that
     * shouldOverrideUrlLoading intercepts.
     */
    public String payUrl = "";
    /**
     * Set to true only in the order-query success callback; onDestroy reads it to choose between
     * the listener's success and error calls.
     */
    public boolean paySuccess = false;
    /**
     * Passed to the listener's success call; nothing in this class assigns it besides its
     * initializer, so that call receives an empty string.
     */
    public String payMessage = "";

    /**
     * The extra keys must match the ones read in loadPayInfo; a missing extra is read back as null
     * and appears as the text "null" in the URL.
     */
    public static void start(Context context, String orderId, String serverId, String amount, String extInfo, String charId) {
        Intent intent = new Intent(context, KyzhPayWebActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("server", serverId);
        intent.putExtra("money", amount);
        intent.putExtra("extinfo", extInfo);
        intent.putExtra("charid", charId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CPResourceUtil.getLayoutId("kyzh_activity_pay"));
        backButton = findViewById(CPResourceUtil.getId("ivReturn"));
        backButton.setOnClickListener(view -> finish());

        rechargeRecordButton = findViewById(CPResourceUtil.getId("tvRechargeRecord"));
        rechargeRecordButton.setOnClickListener(view -> startActivity(new Intent(KyzhPayWebActivity.this, RechargeRecordAct.class)));
        coinText = findViewById(CPResourceUtil.getId("tvCoin"));
        starText = findViewById(CPResourceUtil.getId("tvStar"));
        bindText = findViewById(CPResourceUtil.getId("tvBind"));
        webView = findViewById(CPResourceUtil.getId("webView"));
        // Runs after the text views are bound, because the user-info callback writes into them.
        loadPayInfo();
    }

    public final void loadPayInfo() {
        orderId = getIntent().getStringExtra("orderid");
        String serverId = getIntent().getStringExtra("server");
        String amount = getIntent().getStringExtra("money");
        String extInfo = getIntent().getStringExtra("extinfo");
        String charId = getIntent().getStringExtra("charid");
        // The signature input is the uid, app id, server id and amount joined with no separator;
        // for example uid 12, app id 3, server 1 and amount 6 hash the string "12316", and the
        // server must join them in the same order.
        String sign = RequestUtils.md5(AppData.user.getUid() + AppData.appId + serverId + amount);
        // Values are appended as they are, with the fixed flags system, xiaohao and sdk added as
        // literal query parameters.
        payUrl = ApiPaths.PAY_URL + "?uid=" + AppData.user.getUid() + "&appid=" + AppData.appId + "&serverid=" + serverId + "&amount=" + amount + "&charid=" + charId + "&system=android" + "&xiaohao=1&cporderid=" + orderId + "&extinfo=" + extInfo + "&sign=" + sign + "&sdk=1.0";
        LogU.getInstance("SDK支付").i("url: " + payUrl);
        // Must follow the URL assignment, since initWebView loads payUrl.
        initWebView();

        // On error nothing happens, so the three balance texts keep whatever the layout set.
        PayApi.getUserInfo(new RequestListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                KyzhPayWebActivity.this.bindText.setText(data.getData().getBind());
                KyzhPayWebActivity.this.coinText.setText(data.getData().getCoin());
                KyzhPayWebActivity.this.starText.setText(data.getData().getStar());
            }

            @Override
            public void error(String message) {

            }
        });
    }

    /**
     * Turns on JavaScript, storage, zoom and no-cache loading, exposes PayJsBridge to the page,
     * loads payUrl, then attaches the alert handler and the navigation and SSL handlers.
     */
    public final void initWebView() {
        WebSettings settings = webView.getSettings();
        //设置WebView是否支持使用JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);//js播放音频
        // Page scripts reach the bridge as the global object android.
        webView.addJavascriptInterface(new PayJsBridge(), "android");
        settings.setBuiltInZoomControls(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(payUrl);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Log.e("SDK支付------", "message: " + message);
                if (message == null) {
                    return true;
                }

                // Only an exact match of the success text starts the order query; any other alert
                // text is only logged.
                if (TextUtils.equals(message, "支付成功")) {
                    PayApi.queryOrder(orderId, new RequestListener<SDKQueryOrder>() {

                        @Override
                        public void onSuccess(SDKQueryOrder data) {
                            Log.e("SDK支付------", "sdkQueryOrder-onSuccess: " + data);
                            // paySuccess is set before finish(), so the later onDestroy sees true
                            // and calls success.
                            paySuccess = true;
                            result.cancel();
                            KyzhPayWebActivity.this.finish();

                            // The amount comes from money, truncated to an int, for example "30.5"
                            // becomes 30; this runs after finish(), so a parse failure here leaves
                            // the success outcome already decided.
                            ConvertReportHelper.onEventPurchase("游戏", "游戏充值", data.getData().getOid(), 1,
                                    data.getData().getPayment(), "¥", true,
                                    (int) Double.parseDouble(data.getData().getMoney()));
                            // Same values as the reported event, serialized to JSON for
                            // uploadMassData.
                            JuLiangRes juLiangRes = new JuLiangRes("游戏", "游戏充值",
                                    data.getData().getOid(), 1, data.getData().getPayment(), "¥", true,
                                    (int) Double.parseDouble(data.getData().getMoney()));

                            // The upload result is only logged and does not affect the outcome
                            // already recorded.
                            PayApi.uploadMassData(new Gson().toJson(juLiangRes), new RequestListener<UploadMassData>() {
                                @Override
                                public void onSuccess(UploadMassData data) {
                                    Log.e("SDK支付------", "uploadMassData-onSuccess: " + data.getData().getId());
                                }

                                @Override
                                public void error(String message) {
                                    Log.e("SDK支付------", "uploadMassData-error: " + message);
                                }
                            });
                        }

                        @Override
                        public void error(String message) {
                            // A failed query still closes the page, and onDestroy then reports the
                            // failure text.
                            Log.e("SDK支付------", "sdkQueryOrder-error: " + message);
                            paySuccess = false;
                            result.cancel();
                            KyzhPayWebActivity.this.finish();
                        }
                    });
                }

                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                // Any certificate error cancels the load, so the page does not open.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                payUrl = request.getUrl().toString();
                try {
                    // Non-web schemes, such as an app link returned by the payment page, are
                    // handed to the system with ACTION_VIEW; if no app handles it, startActivity
                    // throws and the catch returns false so the WebView tries the URL itself.
                    if (!payUrl.startsWith("http") && !payUrl.startsWith("https")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl));
                        startActivity(intent);
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        // Web URLs are reloaded by hand so that each request carries BASE_URL as
                        // its Referer header.
                        map.put("Referer", ApiPaths.BASE_URL);
                        view.loadUrl(payUrl, map);
                    }
                    // true tells the WebView that this handler has taken over the navigation.
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.destroy();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Runs on every destruction, so closing with the back button or the return icon before a
        // confirmed query reports the error path.
        super.onDestroy();
        if (paySuccess) {
            KyzhLib.getPayListener().success(payMessage);
        } else {
            KyzhLib.getPayListener().error("支付失败");
        }
    }

    public class PayJsBridge {
        @JavascriptInterface
        public void h5pay(String params) {
            try {
                PayJuBean payJuBean = new Gson().fromJson(params, PayJuBean.class);
            } catch (Exception ignored) {

            }

        }
    }


}
