/*
 * Shows recharge and payment pages in a WebView built in code, starting from the recharge URL that
 * PlatformFacade supplies. _initContent picks one of three starts and appends a version to the
 * URL. Ver=3 is used when cached params 5001 carry an order serial from sendOrderSerial, and Ver=2
 * when the intent asks to pay after recharging, which posts the product info; otherwise Ver=1
 * loads the page plainly. Posts go through sendPost, which clears session cookies and hands a
 * non-redirecting HttpClient request to a PostRedirectTask; loadResponse writes the returned HTML
 * into the WebView against baseUrl. resolveUrl, syncCookies and sendSms are helpers for link
 * resolution, copying client cookies into the WebView and sending SMS.
 */
package com.nd.commplatform.payment;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.gsm.SmsManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.protocol.RequestPacket;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONObject;

public class WebPayView extends NdFrameInnerContent {

    private static final String ORDER_SN_PREFIX = "OrderSnUsed=";

    ProgressBar loadingBar;
    WebView webView;
    String baseUrl;
    /**
     * Action of the broadcast that sendSms attaches as its sent-status intent.
     */
    public static final String SMS_SENT_ACTION = "com.android.sms.ndsns.MESSAGE_SENT";

    /**
     * Read from the intent only when no order-serial params are cached.
     */
    private boolean payAfterRecharge = false;

    WebViewClient webViewClient;
    HashMap extraParams = new HashMap();

    BroadcastReceiver smsSentReceiver = new SmsSentReceiver(this);

    /**
     * Decides what the back key does: popContent when true, goBack(null) otherwise.
     */
    boolean closeOnBack = false;

    private int pendingFlag;

    /**
     * Kept so that cancelPostTask can stop a post that is still running.
     */
    private AsyncTask postTask;

    public WebPayView(Context context) {
        super(context);
    }

    public void sendSms(Context context, String destPhone, String msgContent) {
        SmsManager smsManager = SmsManager.getDefault();
        // Long text is split into parts that each fit one SMS.
        ArrayList<String> msgs = smsManager
                .divideMessage(msgContent);

        // One sent intent is supplied, and the delivery list stays empty.
        ArrayList<PendingIntent> sent = new ArrayList<PendingIntent>(1);
        ArrayList<PendingIntent> delivers = new ArrayList<PendingIntent>(1);

        // The sent status is reported as a broadcast carrying SMS_SENT_ACTION.
        PendingIntent sentIntent = PendingIntent
                .getBroadcast(
                        context,
                        0,
                        new Intent(
                                SMS_SENT_ACTION),
                        0);
        sent.add(sentIntent);

        smsManager.sendMultipartTextMessage(destPhone,
                null, msgs, sent, delivers);
    }

    private void sendPost(final String url, byte[] postData) {

        // The progress bar is shown while the post runs.
        loadingBar.setVisibility(View.VISIBLE);

        // WebView session cookies are cleared before each post.
        clearSessionCookies();

        BasicHttpParams params = new BasicHttpParams();
        // The client does not follow redirects, so a redirect response reaches the task itself.
        HttpClientParams.setRedirecting(params, false);
        DefaultHttpClient client = new DefaultHttpClient(params);

        HttpPost post = new HttpPost(url);

        ByteArrayEntity entity = new ByteArrayEntity(postData);

        post.setEntity(entity);

        post.addHeader("Content-type", "text/html");
        // Asks the server to close the connection after replying.
        post.addHeader("Connection", "Close");

        // Runs in the background with the request and the client as its two arguments; the handle
        // is kept for cancelPostTask.
        postTask = new PostRedirectTask(this).execute(post,
                client);
    }

    /**
     * Reads the whole body, then shows it in the WebView with baseUrl as base, so relative links
     * in the page resolve against it. A read error keeps the text read so far. The stream is
     * closed either way, and errors are only printed.
     */
    void loadResponse(HttpResponse response) {
        try {
            final InputStream is = response.getEntity().getContent();
            final BufferedReader br = new BufferedReader(
                    new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String strLine;
            try {
                while ((strLine = br.readLine()) != null) {
                    // Each line gets CRLF appended, so "a\nb" becomes "a\r\nb\r\n".
                    sb.append(strLine + "\r\n");
                }
            } catch (IOException e) {

                e.printStackTrace();
            } finally {
                try {
                    is.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
            String respText = sb.toString();

            // When there is no WebView, the text is dropped.
            if (webView != null) {
                webView.loadDataWithBaseURL(baseUrl,
                        respText, "text/html", "utf-8", null);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns href into a full URL relative to currentUrl. Null, empty and absolute http or https
     * hrefs come back unchanged.
     */
    final String resolveUrl(String currentUrl, String href) {
        if (href == null || href.length() == 0)
            return href;
        else if (href.startsWith("http://") || href.startsWith("https://"))
            return href;
        else if (href.charAt(0) == '/') {
            if (currentUrl.startsWith("http://")
                    || currentUrl.startsWith("https://")) {
                String[] loc1 = currentUrl.split("//");
                String[] loc2 = loc1[1].split("/");
                return loc1[0] + "//" + loc2[0] + href;
            } else
                return href;
        } else {
            int pos = currentUrl.lastIndexOf('/');
            if (pos > 0) {
                char c = currentUrl.charAt(pos - 1);
                if (c == '/')
                    return currentUrl + '/' + href;
            }
            return currentUrl.substring(0, pos + 1) + href;
        }
    }

    /**
     * Copies each cookie from the client's store into the WebView CookieManager, under the
     * cookie's domain followed by its path. A cookie with domain d, path /p, name n and value v is
     * set as "n=v" for "d/p". Returns true if the store had any cookies, and false when it was
     * empty.
     */
    boolean syncCookies(DefaultHttpClient client) {
        CookieStore store = client.getCookieStore();

        List cookies = store.getCookies();
        if (cookies.size() > 0) {
            CookieSyncManager.createInstance(getContext());
            CookieManager manager = CookieManager.getInstance();

            for (int i = 0; i < cookies.size(); i += 1) {
                Cookie item = (Cookie) cookies.get(i);
                String domain = item.getDomain();
                String url = domain + item.getPath();
                String value = item.getName() + "=" + item.getValue();

                manager.setCookie(url, value);
            }

            return true;
        }

        return false;
    }

    private void clearSessionCookies() {
        CookieSyncManager.createInstance(this
                .getContext());
        CookieManager manager = CookieManager.getInstance();
        // Only session cookies are removed; persistent ones stay.
        manager.removeSessionCookie();
    }

    /**
     * Opens content 1114 in a new frame with no params passed.
     */
    public static void openWebPay(Context context) {
        FrameNavigator.startFrame(context, -1,
                1114, null);
    }

    /**
     * Places the serial under "OrderSerial" in params with id 5001. _initContent looks up params
     * 5001 on load and then takes the Ver=3 path.
     */
    public static void sendOrderSerial(String orderSn) {

        ContentParams extra = new ContentParams(
                5001);
        extra.putValue(
                "OrderSerial", orderSn);
        FrameNavigator.showContent(
                1114, extra);

    }

    @Override
    protected void _initContent(boolean loadData, int loadPosition) {
        if (webView != null) {
            webView.requestFocus();
        }

        // This extra is removed on every call, whether or not data is loaded.
        FrameNavigator.getIntent().removeExtra(
                "ND2Bean91ManageView_smsValueParam");

        if (loadData) {
            // baseUrl is fetched fresh on each load, so the version suffix is appended once
            // instead of piling up as "&Ver=1&Ver=1".
            baseUrl = PlatformFacade.getInstance().getRechargeIntroUrl(
                    getContext());

            webViewClient = new PaymentWebViewClient(
                    this);
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(new PaymentWebChromeClient(
                    this));
            ContentParams params = FrameNavigator
                    .getCachedParams(5001);
            if (params == null) {
                // The extra defaults to false, which leads to the Ver=1 plain load.
                payAfterRecharge = FrameNavigator
                        .getIntent()
                        .getBooleanExtra(
                                "SNSBalanceNoEnoughView_payAfterRecharge",
                                false);
                if (payAfterRecharge) {
                    String url = baseUrl;
                    url += "&Ver=2";// 设置版本号为2
                    baseUrl = url;

                    try {
                        // A missing productInfo extra leaves buyInfo null; the exception this
                        // raises is caught, so nothing is posted.
                        NdBuyInfo buyInfo = (NdBuyInfo) FrameNavigator
                                .getIntent().getParcelableExtra(
                                        "productInfo");

                        JSONObject json = new JSONObject();

                        json.put("CooOrderSerial", buyInfo.getSerial());
                        json.put("ProductId", buyInfo.getProductId());
                        json.put("ProductName", buyInfo.getProductName());
                        json.put("ProductPrice", buyInfo.getProductPrice());
                        json.put("ProductOrginalPrice",
                                buyInfo.getProductOrginalPrice());
                        json.put("ProductCount", buyInfo.getCount());
                        json.put("PayDescription", buyInfo.getDescription());
                        RequestPacket rp = new RequestPacket(
                                (byte) 2, (short) -1,
                                getContext());

                        // The JSON is encoded as UTF-8, wrapped by the RequestPacket and posted to
                        // the Ver=2 URL.
                        byte[] data = rp.encode(json.toString().getBytes(
                                "utf-8"));
                        sendPost(baseUrl, data);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } else {
                    String url = baseUrl;
                    url += "&Ver=1";// 设置版本号为1
                    baseUrl = url;
                    // There is no post here: the WebView loads the URL directly.
                    webView.loadUrl(baseUrl);
                }
            } else {
                String url = baseUrl;
                url += "&Ver=3";// 设置版本号为3
                baseUrl = url;

                String orderSerial = (String) params
                        .getValue("OrderSerial");

                // The params are removed once read, so a later load without a new serial takes the
                // Ver=1 or Ver=2 path.
                FrameNavigator.removeCachedParams(5001);

                try {
                    JSONObject json = new JSONObject();

                    // Only the order serial is sent on this path.
                    json.put("AgencyBuyOrderSerial", orderSerial);
                    RequestPacket rp = new RequestPacket(
                            (byte) 0, (short) -1,
                            getContext());
                    byte[] data = rp.encode(json.toString().getBytes(
                            "utf-8"));
                    sendPost(baseUrl, data);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void configureFrameView() {
        // The web page fills the frame, with no title bar, buttons or bottom bar.
        mTitleBarEnable = false;
        mLeftBtnEnable = false;
        mTitle = null;
        mRightBtnEnable = false;
        mRightBtnTxt = null;
        mRightAction = null;
        mIsBottomBarEnable = false;// 底部操作区域不可见
        mIsContentScroll = false;
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        return inflater.inflate(LayoutIds.WEB_PAY_LAYOUT, null);
    }

    @Override
    protected void initView(View contentView) {
        loadingBar = (ProgressBar) contentView
                .findViewById(ViewIds.LOADING_BAR);
        LinearLayout layout = (LinearLayout) findViewById(ViewIds.CONTAINER_LAYOUT);

        // The WebView is built in code and added to the container, filling it in both directions.
        webView = new WebView(getContext());
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Colour 0 makes the background fully transparent.
        webView.setBackgroundColor(0);
        webView.setVerticalScrollBarEnabled(true);
        baseUrl = PlatformFacade.getInstance().getRechargeIntroUrl(
                getContext());
        // JavaScript is on and the cache is bypassed, so each load comes from the network.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings()
                .setCacheMode(WebSettings.LOAD_NO_CACHE);
        layout.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed; other keys go to the superclass, and its result is
        // returned.
        boolean retValue = true;

        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK: {
            if (closeOnBack) {
                FrameNavigator.popContent();
            } else {
                FrameNavigator.goBack(null);
            }
            break;
        }
        default: {
            retValue = super.onKeyDown(keyCode, event);
            break;
        }
        }

        return retValue;
    }

    private void cancelPostTask() {
        if (postTask != null) {
            // cancel(true) may interrupt the running task. The field is cleared, so a second call
            // does nothing.
            postTask.cancel(true);
            postTask = null;
        }
    }

}
