/*
 * Signs in two accounts through PayFlowTestBase. The test puts the product and the friend's uin
 * into ContentParams and starts the request page with FrameNavigator, without going through the
 * friend-choosing page. The asker's send is judged by its toast. The asker's activity is then
 * destroyed and the friend signs in, so the second half reads the request from the friend's side,
 * through system messages and the web pay page.
 */
package com.nd.commplatform.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.message.usermsg.MessageDetailPage;
import com.nd.commplatform.message.usermsg.MessageListPage;
import com.nd.commplatform.pay.PayFlowTestBase;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

// The pay-for-another request page (1207): the product and the friend chosen on 1206 go with the
// user's message to the platform (act 106), which hands the request to the friend.
@RunWith(RobolectricTestRunner.class)
public class PayForAnotherTest extends PayFlowTestBase {

	@Test
	public void requestReachesTheFriend() throws Exception {
		// The friend is created first, and its uin is read while it is the signed-in account,
		// because getUin reports the current user.
		login("friend");
		String friendUin = PlatformFacade.getInstance().getUin();
		login("asker");
		NdBuyInfo info = new NdBuyInfo();
		info.setSerial("order-4");
		info.setProductId("course-7");
		info.setProductName("Word book");
		info.setProductPrice(2f);
		info.setProductOrginalPrice(2f);
		info.setCount(1);
		// The page reads the product and the friend's uin from these two keys.
		ContentParams params = new ContentParams(5002);
		params.putValue("productInfo", info);
		params.putValue("uin", friendUin);
		FrameNavigator.startFrame(context, -1, 1207, params);
		openStartedFrame();
		((EditText) awaitView(ViewIds.view_input_text)).setText("Buy it for me?");
		activity.findViewById(ViewIds.title_bar_right).performClick();
		// Waits for any toast, then compares it with the success text. A failure toast then shows
		// up in the assertion message instead of as a timeout.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		assertEquals(context.getString(LabelStringIds.requestSucceed), ShadowToast.getTextOfLatestToast());

		// the friend's system message offers the order: its action opens the web pay page, which names it
		controller.pause().stop().destroy();
		// Uses SocialTestBase's three-argument login to sign back in as the friend, because the
		// one-argument form here registers a new account.
		login("friend", "friend", false);
		MessageListPage list = openSystemMessages();
		// The row text joins the asker's message and the product name, separated by a space.
		awaitText(list, "Buy it for me? Word book");
		clickText(list, "Buy it for me? Word book");
		MessageDetailPage detail = awaitShown(MessageDetailPage.class);
		awaitText(detail, "Word book");
		clickText(detail, "Word book");
		final WebView web = awaitShown(WebView.class);
		// The pay page is loaded as data with a base URL rather than from an address, so the test
		// waits for that call and reads its HTML.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(web).getLastLoadDataWithBaseURL() != null;
			}
		});
		String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
		// A price of 2f is expected as "2.00", followed by "x" and the count of 1.
		assertTrue(page, page.contains("Word book, 2.00 x 1"));
	}
}
