/*
 * Runs the SDK's own invite and share frames under Robolectric. ndInviteFriend goes through the
 * description, friend list and message edit pages, and ndShareToThirdPlatform through the bind and
 * photo edit pages. Each test moves between pages by clicking view ids, waiting for the next page
 * or toast because requests finish later. It then checks the outcome from the server side: bob's
 * system messages, or the posts that PlatformHandlers recorded.
 */
package com.nd.commplatform.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.account.ui.PlatformShareContent;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdSysMsgInfo;
import com.nd.commplatform.frame.content.InviteDescContent;
import com.nd.commplatform.frame.content.InviteFriendListContent;
import com.nd.commplatform.frame.content.InviteMessageEditContent;
import com.nd.commplatform.frame.content.PhotoInfoEditContent;
import com.nd.commplatform.frame.content.ThirdPlatformFriendListContent;
import com.nd.commplatform.frame.content.ThirdPlatformMessageContent;
import com.nd.commplatform.friend.SocialTestBase;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.PlatformHandlers;

// Invites and sharing against the stand-in: ndInviteFriend lists the friends not yet playing and
// sends one an invite; ndShareToThirdPlatform binds a third-party account on the share page and
// posts the text and picture, which the stand-in records.
@RunWith(RobolectricTestRunner.class)
public class ShareInviteTest extends SocialTestBase {

	/**
	 * Polls until the latest toast equals text. A plain assert could run before the request
	 * finishes and its toast appears.
	 */
	private void awaitToast(final String text) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	@Test
	public void invitesFriendNotYetPlaying() throws Exception {
		String bob = login("bob", "Bob", true);
		// Set before alice's friend request, which is expected to succeed at once below.
		setAddPermission(0);
		login("alice", "Alice", true);
		facade.addFriend(bob, "", context, listener);
		assertEquals(0, result());
		// a new game (app 200) that bob has not played yet
		NdCommplatform.getInstance().setAppId(200);
		// Returns 0 when the flow starts; its pages only appear after openStartedFrame.
		assertEquals(0, NdCommplatform.getInstance().ndInviteFriend("come and play", context));
		openStartedFrame();
		awaitShown(InviteDescContent.class);
		activity.findViewById(ViewIds.nd_invite_desc_btn).performClick();
		InviteFriendListContent list = awaitShown(InviteFriendListContent.class);
		awaitText(list, "Bob");
		// Bob is alice's only friend, so the one invite label on the list belongs to his row.
		clickText(list, context.getString(LabelStringIds.INVITE_TEXT));
		awaitShown(InviteMessageEditContent.class);
		activity.findViewById(ViewIds.title_bar_right).performClick();
		awaitToast(context.getString(LabelStringIds.operationSuccess));

		// Read back as bob: the first system message in his list must be this invite with its
		// text.
		login("bob", "Bob", false);
		facade.getSysMsgs(firstPage(), context, listener);
		assertEquals(0, result());
		NdSysMsgInfo invite = (NdSysMsgInfo) ((NdPageList) data).getList().get(0);
		assertEquals("come and play", invite.getMsgContent().getContent());
	}

	@Test
	public void sharesPictureToBoundThirdPlatform() throws Exception {
		login("alice", "Alice", true);
		// A 4×4 bitmap is enough to make the share carry picture data.
		NdCommplatform.getInstance().ndShareToThirdPlatform(context, "my words", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		// the frame opens once the stand-in has said which accounts are bound (none yet)
		await(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf((Application) context).peekNextStartedActivity() != null;
			}
		});
		openStartedFrame();
		awaitShown(PlatformShareContent.class);
		((EditText) activity.findViewById(ViewIds.SHARE_CONTENT_EDIT)).setText("alice3p");
		((EditText) activity.findViewById(ViewIds.SHARE_TITLE_EDIT)).setText("pass3p");
		activity.findViewById(ViewIds.title_bar_right).performClick();
		awaitShown(PhotoInfoEditContent.class);
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("帐号alice3p绑定成功"));
		activity.findViewById(ViewIds.title_bar_right).performClick();
		awaitToast(context.getString(LabelStringIds.uploadSuccess));

		// Exactly one recorded post means the bind step added none. That post must carry the text
		// given to ndShareToThirdPlatform and the picture field.
		assertEquals(1, PlatformHandlers.thirdPartyPosts().size());
		String post = PlatformHandlers.thirdPartyPosts().get(0);
		assertTrue(post, post.contains("\"Content\":\"my words\"") && post.contains("ImageData"));
	}

	@Test
	public void invitesThirdPlatformFriend() throws Exception {
		// Registers platform 3 under the name Chirp, so the invite description page can offer it.
		PlatformHandlers.addThirdPlatform(3, "Chirp");
		login("bob", "Bob", true);
		// Each user binds an account on platform 3 while signed in as that user; bob binds first,
		// then alice.
		facade.sendPairRequest("3", "bob3p", "pass3p", context, listener);
		assertEquals(0, result());
		login("alice", "Alice", true);
		facade.sendPairRequest("3", "alice3p", "pass3p", context, listener);
		assertEquals(0, result());
		assertEquals(0, NdCommplatform.getInstance().ndInviteFriend("come and play", context));
		openStartedFrame();
		InviteDescContent desc = awaitShown(InviteDescContent.class);
		awaitText(desc, "Chirp");
		clickText(desc, "Chirp");
		ThirdPlatformFriendListContent list = awaitShown(ThirdPlatformFriendListContent.class);
		awaitText(list, "Bob");
		clickText(list, context.getString(LabelStringIds.invite));
		final ThirdPlatformMessageContent page = awaitShown(ThirdPlatformMessageContent.class);
		// the page fills the message from the app's page address before it can be sent
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) page.findViewById(ViewIds.contentEditId)).getText().length() > 0;
			}
		});
		activity.findViewById(ViewIds.title_bar_right).performClick();
		awaitToast(context.getString(LabelStringIds.operationSuccess));

		assertEquals(1, PlatformHandlers.thirdPartyPosts().size());
		String post = PlatformHandlers.thirdPartyPosts().get(0);
		// The single recorded post must target bob's bound account, not alice's, with act 432.
		assertTrue(post, post.contains("\"AccountId\":\"bob3p\"") && post.contains("\"Act\":432"));
	}
}
