/*
 * Drives ndEnterUserSpace under Robolectric with the login, facade, listener and frame helpers
 * inherited from SocialTestBase. Two users each set a mood, alice adds one of them as a friend,
 * and the test then opens each user's space in turn. Each step checks its result before the next
 * one, because all the requests report through the same listener.
 */
package com.nd.commplatform.friend;

import static org.junit.Assert.assertEquals;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.friend.ui.FriendProfilePage;
import com.nd.commplatform.friend.ui.FriendProfileView;
import com.nd.commplatform.update.ProfileCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

// ndEnterUserSpace: a friend (in the friend cache) opens the friend page, anyone else the
// stranger page; both show the user's mood from the stand-in.
@RunWith(RobolectricTestRunner.class)
public class UserSpaceTest extends SocialTestBase {

	/**
	 * Logs in as name, sets that account's mood through the facade and returns the uin that login
	 * gave back. The result() check makes a refused mood change fail here rather than later, when
	 * the page would lack the text.
	 */
	private String userWithMood(String name, String mood) throws Exception {
		String uin = login(name, name, true);
		facade.modifyEmotion(mood, context, listener);
		assertEquals(0, result());
		return uin;
	}

	@Test
	public void friendOpensFriendPageAndStrangerTheStrangerPage() throws Exception {
		final String bob = userWithMood("bob", "bob mood");
		setAddPermission(0);
		String carol = userWithMood("carol", "carol mood");
		login("alice", "Alice", true);
		facade.addFriend(bob, "", context, listener);
		assertEquals(0, result());
		// addFriend returning 0 is not enough, because the page choice reads ProfileCache, which
		// is filled later. The test polls until bob is cached; otherwise bob's space could open as
		// a stranger's.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ProfileCache.getInstance().contains(bob);
			}
		});

		assertEquals(0, NdCommplatform.getInstance().ndEnterUserSpace(context, bob));
		openStartedFrame();
		awaitText(awaitShown(FriendProfileView.class), "bob mood");
		// This second text is only looked for in the friend view, so it separates the friend page
		// from the stranger page beyond the mood that both show.
		awaitText(find(FriendProfileView.class), "TA的好友");
		// The friend frame is closed first, so the next openStartedFrame works on carol's frame
		// alone.
		closeFrame();

		assertEquals(0, NdCommplatform.getInstance().ndEnterUserSpace(context, carol));
		openStartedFrame();
		awaitText(awaitShown(FriendProfilePage.class), "carol mood");
	}
}
