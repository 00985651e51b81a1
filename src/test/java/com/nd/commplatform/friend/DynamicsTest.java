/*
 * A feed test with three accounts. Carol is registered first, so her uin can fill the template's
 * {@rival} parameter in Bob's activity. Alice then adds Bob and opens his entry from the dynamics
 * page. The raw feed is also read through the facade to check the rendered text.
 */
package com.nd.commplatform.friend;

import static org.junit.Assert.assertEquals;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.frame.content.UserInfoPage;
import com.nd.commplatform.friend.ui.DynamicListFrame;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.uap.ActivityHelper;
import com.nd.commplatform.uap.addresser.AddresserPlusImageFrame;
import com.nd.commplatform.uap.model.ActivityEntryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import stubserver.PlatformHandlers;

// A template activity a friend sends (407) shows in the friends' feed page (408) and opens its page.
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest extends SocialTestBase {

	@Test
	public void friendsActivityShowsInFeed() throws Exception {
		String carol = login("carol", "Carol", true);
		String bob = login("bob", "Bobby Tables", true);
		// The expected "beat Carol by 42 words" shows {words} filled from its value and {@rival}
		// given a uin filled with that user's nick.
		PlatformHandlers.addTemplate(3, "beat {@rival} by {words} words");
		HashMap params = new HashMap();
		params.put("words", "42");
		params.put("rival", carol);
		NdCommplatform.getInstance().ndSendTemplateActivity(3, params, context, listener);
		assertEquals(0, result());
		// Runs while Bob is signed in, so Alice's add succeeds without approval.
		setAddPermission(0);
		login("alice", "Alice", true);
		facade.addFriend(bob, "", context, listener);
		assertEquals(0, result());

		assertEquals(0, NdCommplatform.getInstance().ndEnterPlatform(0, context));
		openStartedFrame();
		awaitShown(UserInfoPage.class);
		DynamicListFrame.openDynamicList();
		DynamicListFrame feed = awaitShown(DynamicListFrame.class);
		awaitText(feed, "Bobby Tables");
		// the text the template makes; the user it names is offered on the one-user page (123)
		facade.getAllFriendDynamics(firstPage(), context, listener);
		assertEquals(0, result());
		// Turns the raw page into ActivityEntryModel rows that carry the rendered description.
		NdPageList rows = ActivityHelper.translatePageList((NdPageList) data, context);
		assertEquals("beat Carol by 42 words", ((ActivityEntryModel) rows.getList().get(0)).getDescription());
		clickText(feed, "Bobby Tables");
		awaitText(awaitShown(AddresserPlusImageFrame.class), context.getString(LabelStringIds.userButtonFormat, "Carol"));
	}
}
