/*
 * Friend operations checked through both StubServer's replies and the UI. Each test registers its
 * target accounts first. Setting add permission 0 while a target is signed in lets later adds
 * succeed at once, and leaving the default makes them wait for approval. The next account then
 * signs in and acts. ProfileCache is a shared singleton that these tests poll rather than read at
 * once, because it changes apart from the listener callback.
 */
package com.nd.commplatform.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdRequestAddFriendResult;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdStrangerUserInfo;
import com.nd.commplatform.friend.ui.AdvancedSearchView;
import com.nd.commplatform.friend.ui.FriendListFrame;
import com.nd.commplatform.friend.ui.FriendProfilePage;
import com.nd.commplatform.friend.ui.FriendRemarkView;
import com.nd.commplatform.friend.ui.NormalSearchView;
import com.nd.commplatform.friend2.FriendRemarkAct2;
import com.nd.commplatform.message.usermsg.MessageDetailPage;
import com.nd.commplatform.message.usermsg.MessageListPage;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.update.Profile;
import com.nd.commplatform.update.ProfileCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

// Friends against the stand-in: search and add (the cache learns of the new friend), the friend
// list tab sorted by the pinyin initials, remark and delete, the empty-keyword search, the advanced
// search's sex field, and adding a user who approves requests: the request waits for the answer on
// the system message.
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest extends SocialTestBase {

	/**
	 * Polls until the cache's membership equals the expected flag, so one helper waits for both a
	 * friend's arrival and removal.
	 */
	private void awaitCached(final String uin, final boolean cached) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ProfileCache.getInstance().contains(uin) == cached;
			}
		});
	}

	@Test
	public void searchFindsUserAndAddMakesFriend() throws Exception {
		// Permission is set while Bob is signed in, as setAddPermission applies to the current
		// user.
		String bob = login("bob", "Bob", true);
		setAddPermission(0);
		login("alice", "Alice", true);
		facade.searchUserByAccount("bob", 1, firstPage(), context, listener);
		assertEquals(0, result());
		NdStrangerUserInfo found = (NdStrangerUserInfo) ((NdPageList) data).getList().get(0);
		assertEquals(bob, found.getBaseUserInfo().getUin());

		facade.addFriend(bob, "hi", context, listener);
		assertEquals(0, result());
		awaitCached(bob, true);
		// The nick comes from the cache, not from the search result.
		assertEquals("Bob", ProfileCache.getInstance().get(bob).getNickName());
	}

	@Test
	public void friendListShowsFriendsSortedByInitial() throws Exception {
		String zed = login("zed", "Zed", true);
		setAddPermission(0);
		String lei = login("lilei", "\u674e\u96f7", true);
		setAddPermission(0);
		String amy = login("amy", "amy", true);
		setAddPermission(0);
		login("host", "Host", true);
		// Added in the order zed, lilei, amy but expected below as amy, lilei, zed, so the shown
		// order comes from sorting, not from adding.
		for (String uin : new String[] { zed, lei, amy }) {
			facade.addFriend(uin, "", context, listener);
			assertEquals(0, result());
		}
		NdCommplatform.getInstance().ndEnterFriendCenter(0, context);
		openStartedFrame();
		final FriendHeaderListView list = awaitShown(FriendHeaderListView.class);
		// Waits for exactly three rows, so a partly filled adapter cannot pass.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == 3;
			}
		});
		assertEquals(amy, ((Profile) list.getAdapter().getItem(0)).getUin());
		assertEquals(lei, ((Profile) list.getAdapter().getItem(1)).getUin());
		assertEquals(zed, ((Profile) list.getAdapter().getItem(2)).getUin());
	}

	@Test
	public void remarkAndDeleteChangeTheServerList() throws Exception {
		String bob = login("bob", "Bob", true);
		setAddPermission(0);
		login("alice", "Alice", true);
		facade.addFriend(bob, "", context, listener);
		assertEquals(0, result());
		awaitCached(bob, true);

		facade.setFriendRemark(bob, "Bobby", context, listener);
		assertEquals(0, result());
		// Reads the remark back from StubServer; data holds the remark string.
		new FriendRemarkAct2().requestFriendRemark(bob, context, listener);
		assertEquals(0, result());
		assertEquals("Bobby", data);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "Bobby".equals(ProfileCache.getInstance().get(bob).getRemarkName());
			}
		});

		facade.deleteFriend(bob, context, listener);
		assertEquals(0, result());
		NdCommplatform.getInstance().ndGetMyFriendList(firstPage(), context, listener);
		assertEquals(0, result());
		assertEquals(0, ((NdPageList) data).getList().size());
		// Deleting also removes Bob from Alice's cache.
		awaitCached(bob, false);
		// both sides: bob no longer lists alice
		login("bob", "Bob", false);
		NdCommplatform.getInstance().ndGetMyFriendList(firstPage(), context, listener);
		assertEquals(0, result());
		assertEquals(0, ((NdPageList) data).getList().size());
	}

	@Test
	public void emptyKeywordSearchOnlyWarns() throws Exception {
		// Bob exists, so a search that did run would have a match to list.
		login("bob", "Bob", true);
		login("alice", "Alice", true);
		NdCommplatform.getInstance().ndEnterFriendCenter(0, context);
		openStartedFrame();
		awaitShown(FriendListFrame.class);
		NormalSearchView.saveSearchType(NormalSearchView.TYPE_STRANGER);
		awaitShown(NormalSearchView.class);
		((EditText) activity.findViewById(ViewIds.ndComm_friend_search_input)).setText("  ");
		activity.findViewById(ViewIds.title_bar_right).performClick();
		assertEquals(context.getString(LabelStringIds.SEARCH_KEYWORD_EMPTY), ShadowToast.getTextOfLatestToast());
		// A search for the blank text would list bob.
		Thread.sleep(300);
		// Gives any search that was started time to return before the list is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		ListAdapter results = ((ListView) activity.findViewById(ViewIds.ndComm_friend_search_list)).getAdapter();
		assertTrue(results == null || results.getCount() == 0);
	}

	@Test
	public void advancedSearchFieldLabelledSexTakesTheSex() throws Exception {
		login("alice", "Alice", true);
		NdCommplatform.getInstance().ndEnterFriendCenter(0, context);
		openStartedFrame();
		awaitShown(FriendListFrame.class);
		AdvancedSearchView.openSearchPage();
		// Finds the row by its label text; the value field is that row's second child.
		ViewGroup sexRow = (ViewGroup) textView(awaitShown(AdvancedSearchView.class), "性别").getParent();
		TextView sexField = (TextView) sexRow.getChildAt(1);
		sexField.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(context.getString(LabelStringIds.MALE_LABEL), sexField.getText().toString());
	}

	@Test
	public void addingUserWhoNeedsApprovalOnlySendsRequest() throws Exception {
		// Bob keeps the default permission, so adding him needs approval.
		String bob = login("bob", "Bob", true);
		// The emotion lets the profile page be recognised once its data has loaded.
		facade.modifyEmotion("bob mood", context, listener);
		assertEquals(0, result());
		login("alice", "Alice", true);
		assertEquals(0, NdCommplatform.getInstance().ndEnterUserSpace(context, bob));
		openStartedFrame();
		awaitText(awaitShown(FriendProfilePage.class), "bob mood");
		activity.findViewById(ViewIds.ADD_BUTTON).performClick();
		awaitShown(FriendRemarkView.class);
		((EditText) activity.findViewById(ViewIds.ndComm_friend_verify_input)).setText("hi bob");
		activity.findViewById(ViewIds.title_bar_right).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return context.getString(LabelStringIds.REQUEST_RESULT_2_TOAST).equals(ShadowToast.getTextOfLatestToast());
			}
		});
		// After the request, neither StubServer's friend list nor the cache holds Bob.
		NdCommplatform.getInstance().ndGetMyFriendList(firstPage(), context, listener);
		assertEquals(0, result());
		assertEquals(0, ((NdPageList) data).getList().size());
		assertFalse(ProfileCache.getInstance().contains(bob));
	}

	@Test
	public void acceptingTheRequestMessageMakesFriends() throws Exception {
		String bob = login("bob", "Bob", true);
		final String alice = login("alice", "Alice", true);
		facade.addFriend(bob, "hi bob", context, listener);
		assertEquals(0, result());
		// Bob's default permission makes addFriend answer code 2 instead of making a friend.
		assertEquals(2, ((NdRequestAddFriendResult) data).getResultCode());

		login("bob", "Bob", false);
		MessageListPage page = openSystemMessages();
		// textView matches a text view's whole text, so this exact string must appear in a single
		// view.
		awaitText(page, "Alice: hi bob Accept Refuse");
		clickText(page, "Alice: hi bob Accept Refuse");
		MessageDetailPage detail = awaitShown(MessageDetailPage.class);
		clickText(detail, "Accept");
		awaitCached(alice, true);
		assertNull(ShadowToast.getLatestToast()); // no empty toast: a success carries no text
		NdCommplatform.getInstance().ndGetMyFriendList(firstPage(), context, listener);
		assertEquals(0, result());
		assertEquals(1, ((NdPageList) data).getList().size());
	}
}
