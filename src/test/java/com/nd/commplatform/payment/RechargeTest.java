package com.nd.commplatform.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.common.PlatformGlobal;
import com.nd.commplatform.pay.PayFlowTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import stubserver.PlatformHandlers;

// ndEnterRecharge opens the web recharge page (1114) for the signed-in session, and the page's
// links back into the app open the recharge records (1112, act 209).
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends PayFlowTestBase {

	@Test
	public void rechargePageLoadsAndLinksBackToRecords() throws Exception {
		login("payer");
		PlatformHandlers.setBalance("payer", 10);
		assertEquals(0, NdCommplatform.getInstance().ndEnterRecharge(0, null, context));
		openStartedFrame();
		final WebView web = awaitShown(WebView.class);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(web).getLastLoadedUrl() != null;
			}
		});
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://pay.example/usercenter/WebPay/Recharge_Intro.aspx?SessionId="
				+ PlatformFacade.getInstance().getSessionId() + "&"));
		assertTrue(url, url.endsWith("&Ver=1"));
		// what the web view loads there (Robolectric's fetches nothing): the account and its balance
		String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
		assertTrue(page, page.contains("payer, balance 10.00"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				PlatformGlobal.ACTION_PREFIX + "QueryCreditRecord"));
		awaitText(awaitShown(RechargeRecordListView.class), "top-up");
	}
}
