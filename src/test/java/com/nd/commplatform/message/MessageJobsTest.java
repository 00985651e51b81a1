/*
 * Each test creates users through SocialTestBase's login, acts as one user through the
 * NdCommplatform API or the facade, then signs in as the other to check the outcome. Every request
 * is followed by result() before the next one, since they all share one listener and the data
 * field that holds its payload. UI checks enter the platform or the system messages, then wait for
 * views and texts to be shown before clicking or asserting.
 */
package com.nd.commplatform.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdBaseUserInfo;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdRankPageList;
import com.nd.commplatform.entry.NdUserRankInfo;
import com.nd.commplatform.friend.SocialTestBase;
import com.nd.commplatform.message.usermsg.MessageChatPage;
import com.nd.commplatform.message.usermsg.MessageListPage;
import com.nd.commplatform.message.usermsg.MessageListView;
import com.nd.commplatform.message.usermsg.MessageTabContent;
import com.nd.commplatform.message.usermsg.SysMessageContent;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.PlatformHandlers;

// Messages against the stand-in: a message one user sends shows in the other's conversation
// list, an empty message is refused on the chat page, an invite arrives as a system message that
// opens, and a submitted score appears on the leaderboard.
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends SocialTestBase {

	@Test
	public void sentMessageShowsInReceiversConversationList() throws Exception {
		// Bob is created first, so his uin exists before alice sends to it.
		String bob = login("bob", "Bob", true);
		login("alice", "Alice", true);
		NdCommplatform.getInstance().ndSendFriendMsg(bob, "hello bob", context, listener);
		assertEquals(0, result());

		// Signs back in as bob with the third argument false, the form these tests use for
		// accounts already created earlier in the same test.
		login("bob", "Bob", false);
		enterPlatform();
		clickTab(ViewIds.TAB_MESSAGE);
		awaitShown(MessageTabContent.class);
		activity.findViewById(ViewIds.VIEW_MY_TAB).performClick();
		awaitText(awaitShown(MessageListView.class), "hello bob");
	}

	/**
	 * Opens the chat page directly from a user info that carries only a uin and a nickname,
	 * without going through a friend list, and returns the page once it is shown.
	 */
	private MessageChatPage openChatWithBob(String bob) throws Exception {
		NdBaseUserInfo info = new NdBaseUserInfo();
		info.setUin(bob);
		info.setNickName("Bob");
		MessageChatPage.openChat(info);
		return awaitShown(MessageChatPage.class);
	}

	@Test
	public void emptyMessageIsNotSent() throws Exception {
		String bob = login("bob", "Bob", true);
		login("alice", "Alice", true);
		enterPlatform();
		openChatWithBob(bob);
		((EditText) activity.findViewById(ViewIds.messageInput)).setText(" ");
		activity.findViewById(ViewIds.sendButton).performClick();
		assertEquals(context.getString(LabelStringIds.emptyMessageTip), ShadowToast.getTextOfLatestToast());
		// The toast alone does not prove that nothing went out, so the server's message list with
		// bob must also be empty.
		facade.getFriendMessages(bob, firstPage(), context, listener);
		assertEquals(0, result());
		assertEquals(0, ((NdPageList) data).getList().size());
	}

	@Test
	public void chatShowsOwnMessageAsSentAndFriendsAsReceived() throws Exception {
		// Messages go both ways, alice to bob and then bob to alice, so the chat holds one sent
		// bubble and one received bubble.
		String bob = login("bob", "Bob", true);
		String alice = login("alice", "Alice", true);
		NdCommplatform.getInstance().ndSendFriendMsg(bob, "hello bob", context, listener);
		assertEquals(0, result());
		login("bob", "Bob", false);
		NdCommplatform.getInstance().ndSendFriendMsg(alice, "hi alice", context, listener);
		assertEquals(0, result());

		login("alice", "Alice", false);
		enterPlatform();
		MessageChatPage page = openChatWithBob(bob);
		awaitText(page, "hi alice");
		awaitText(page, "hello bob");
		// The view id tells sender from receiver: alice's own text must sit in SEND_TEXT and bob's
		// reply in RECEIVE_TEXT.
		assertEquals(ViewIds.SEND_TEXT, textView(page, "hello bob").getId());
		assertEquals(ViewIds.RECEIVE_TEXT, textView(page, "hi alice").getId());
	}

	@Test
	public void inviteArrivesAsSystemMessage() throws Exception {
		String bob = login("bob", "Bob", true);
		login("alice", "Alice", true);
		// The app id is set after login, so the invite goes out from app 108801, whose name bob's
		// message is expected to show below.
		NdCommplatform.getInstance().setAppId(108801);
		facade.batchInviteFriends(Collections.singletonList(bob), "come and play", context, listener);
		assertEquals(0, result());

		login("bob", "Bob", false);
		MessageListPage page = openSystemMessages();
		awaitText(page, "come and play");
		awaitText(page, "WordTutor");
		// Clicking the row must open its detail page, which shows the invite text again.
		clickText(page, "come and play");
		awaitText(awaitShown(SysMessageContent.class), "come and play");
	}

	@Test
	public void submittedScoreAppearsOnLeaderboard() throws Exception {
		// Only board "7" is registered, so the submission to board "8" below refers to no board.
		PlatformHandlers.addLeaderBoard("7", "Words");
		String alice = login("alice", "Alice", true);
		// a refused score (no such board) is not queued again with the next one
		NdCommplatform.getInstance().ndSubmitScore("8", 1, "1 word", context, listener);
		assertTrue(result() != 0);
		NdCommplatform.getInstance().ndSubmitScore("7", 420, "420 words", context, listener);
		assertEquals(0, result());
		NdCommplatform.getInstance().ndGetUserLeaderBoardInfoList(context, alice, "7", 0, 0, firstPage(), listener);
		assertEquals(0, result());
		// Alice is the only scorer, so her row comes first, and the score comes back as the string
		// "420".
		NdUserRankInfo rank = (NdUserRankInfo) ((NdRankPageList) data).getList().get(0);
		assertEquals(alice, rank.getUin());
		assertEquals("420", rank.getScore());
	}
}
