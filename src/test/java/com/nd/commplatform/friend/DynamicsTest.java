package com.nd.commplatform.friend;

import static org.junit.Assert.assertEquals;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.frame.content.UserInfoPage;
import com.nd.commplatform.friend.ui.DynamicListFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

// A template activity a friend sends (407) shows in the friends' feed page (408).
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest extends SocialTestBase {

	@Test
	public void friendsActivityShowsInFeed() throws Exception {
		String bob = login("bob", "Bobby Tables", true);
		HashMap params = new HashMap();
		params.put("words", "42");
		NdCommplatform.getInstance().ndSendTemplateActivity(3, params, context, listener);
		assertEquals(0, result());
		setAddPermission(0);
		login("alice", "Alice", true);
		facade.addFriend(bob, "", context, listener);
		assertEquals(0, result());

		assertEquals(0, NdCommplatform.getInstance().ndEnterPlatform(0, context));
		openStartedFrame();
		awaitShown(UserInfoPage.class);
		DynamicListFrame.openDynamicList();
		awaitText(awaitShown(DynamicListFrame.class), "Bobby Tables");
	}
}
