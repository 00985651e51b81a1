/*
 * Robolectric tests of the SDK's platform frame, each run on the singletons that SocialTestBase's
 * login signs into. The tests need a fixed order: sign in, then call an SDK entry point
 * (ndEnterPlatform or ndOpenLeaderBoard), then openStartedFrame to build the activity from the
 * intent the SDK started, then poll the main looper. Where the page matters, the checks read
 * FrameNavigator's static controller for the current content and tab. Elsewhere they search the
 * shown views for a view or text.
 */
package com.nd.commplatform.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.frame.content.EmotionEditPage;
import com.nd.commplatform.frame.content.UserInfoPage;
import com.nd.commplatform.friend.ui.FriendListFrame;
import com.nd.commplatform.friend.SocialTestBase;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdLeaderBoardAll2Friend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.PlatformHandlers;


// The platform frame as the app opens it: ndEnterPlatform starts the control center on the
// user-info tab of the logged-in user; tabs switch, pushed pages go back, the emotion editor saves
// through the stand-in, and the message tab's badge shows the unread count.
@RunWith(RobolectricTestRunner.class)
public class ControlCenterTest extends SocialTestBase {

	@Before
	@Override
	public void startStandIn() throws Exception {
		super.startStandIn();
		// The SDK's signed-in state outlives a test, as a login clears it only on its own path.
		PayProcessHelper.getInstance().clear();
	}

	/** Registers an account (or signs in with it) through the SDK's own request. */
	private void login(String name, boolean newUser) throws Exception {
		login(name, name, newUser);
		// Checks that the SDK itself now counts a session, not only that the bind callback
		// answered 0.
		assertTrue(NdCommplatform.getInstance().isLogined());
	}

	private NdFrameInnerContent current() {
		return FrameNavigator.controller.getCurrentContent();
	}

	/**
	 * Needs both the type and an attached parent, so a page that exists but is not yet in the view
	 * tree does not pass; isInstance is false on null, so a missing current content just keeps the
	 * wait going.
	 */
	private void awaitCurrent(final Class<?> type) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return type.isInstance(current()) && current().getParent() != null;
			}
		});
	}

	@Override
	protected void enterPlatform() throws Exception {
		assertEquals(0, NdCommplatform.getInstance().ndEnterPlatform(0, context));
		openStartedFrame();
		awaitCurrent(UserInfoPage.class);
		assertEquals(0, FrameNavigator.getTab());
	}

	@Test
	public void enterPlatformShowsLoggedInUser() throws Exception {
		// The emotion is saved before the frame opens, so the page can show "calm" only by loading
		// it from StubServer.
		login("frameuser", true);
		PlatformFacade.getInstance().modifyEmotion("calm", context, listener);
		assertEquals(0, result());
		enterPlatform();
		final TextView emotion = (TextView) activity.findViewById(ViewIds.ndUser_profile_emotion);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "calm".equals(emotion.getText().toString());
			}
		});
		// PayProcessHelper's current user and the facade must describe the same signed-in uin.
		assertEquals(PlatformFacade.getInstance().getUin(), PayProcessHelper.getInstance().getCurrentUserInfo().getUin());
		// tapping the avatar copies the user's uin
		activity.findViewById(ViewIds.ndUser_avatar_bg).performClick();
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(PlatformFacade.getInstance().getUin(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void tabsSwitchAndKeepTheirPages() throws Exception {
		login("frameuser", true);
		enterPlatform();
		// Kept so assertSame can show that going back to tab 0 reuses this instance instead of
		// building a new page.
		NdFrameInnerContent userInfo = current();
		clickTab(ViewIds.TAB_FRIEND);
		awaitCurrent(FriendListFrame.class);
		// Tab indexes as this test sees them: 0 for the main page, 1 for friends.
		assertEquals(1, FrameNavigator.getTab());
		clickTab(ViewIds.TAB_MAIN_PAGE);
		awaitCurrent(UserInfoPage.class);
		assertEquals(0, FrameNavigator.getTab());
		assertSame(userInfo, current());
	}

	@Test
	public void pushedPageGoesBack() throws Exception {
		login("frameuser", true);
		enterPlatform();
		NdFrameInnerContent userInfo = current();
		activity.findViewById(ViewIds.ndUserAction_btn).performClick();
		awaitCurrent(EmotionEditPage.class);
		// While a page is pushed over the tab content, the bottom bar is hidden.
		assertEquals(View.GONE, activity.findViewById(ViewIds.BOTTOM_BAR).getVisibility());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		awaitCurrent(UserInfoPage.class);
		// Back pops the pushed page and shows the very same user-info instance again.
		assertSame(userInfo, current());
	}

	@Test
	public void emotionEditSavesAndShowsOnUserInfo() throws Exception {
		login("frameuser", true);
		enterPlatform();
		activity.findViewById(ViewIds.ndUserAction_btn).performClick();
		awaitCurrent(EmotionEditPage.class);
		((EditText) activity.findViewById(ViewIds.ndUser_emotion_editview)).setText("sunny");
		// The title bar's right button saves the text typed into the editor.
		activity.findViewById(ViewIds.title_bar_right).performClick();
		awaitCurrent(UserInfoPage.class);
		final TextView emotion = (TextView) activity.findViewById(ViewIds.ndUser_profile_emotion);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "sunny".equals(emotion.getText().toString());
			}
		});
		// The stand-in keeps it: a fresh query of the user returns it too.
		PlatformFacade.getInstance().getUserInfo(PlatformFacade.getInstance().getUin(), 7, context, listener);
		assertEquals(0, result());
		assertEquals("sunny", ((com.nd.commplatform.entry.NdUserInfo) data).getEmotion());
	}

	@Test
	public void leaderBoardListsPlayersAndOwnRank() throws Exception {
		// Scores: topuser 500, friendone 499, friendtwo 498 (500 - i), then frameuser 420, so
		// frameuser ranks last. Each player sets permission 0 while signed in, so the later
		// addFriend calls succeed without approval.
		PlatformHandlers.addLeaderBoard("7", "Words");
		String[] players = { "topuser", "friendone", "friendtwo" };
		String[] uins = new String[3];
		for (int i = 0; i < 3; i++) {
			uins[i] = login(players[i], players[i], true);
			setAddPermission(0);
			NdCommplatform.getInstance().ndSubmitScore("7", 500 - i, "words", context, listener);
			assertEquals(0, result());
		}
		login("frameuser", true);
		// Starts at 1, so topuser is never made a friend.
		for (int i = 1; i < 3; i++) {
			facade.addFriend(uins[i], "", context, listener);
			assertEquals(0, result());
		}
		NdCommplatform.getInstance().ndSubmitScore("7", 420, "420 words", context, listener);
		assertEquals(0, result());
		assertEquals(0, NdCommplatform.getInstance().ndOpenLeaderBoard(context, "7", 0));
		openStartedFrame();
		// the first tab, checked on opening, is the board of all players
		awaitText(awaitShown(NdLeaderBoardAll2Friend.class).findViewById(ViewIds.LIST_VIEW), "topuser");
		assertEquals("全部", ((TextView) activity.findViewById(ViewIds.firstRadioId)).getText().toString());
		// The own-rank row shows the signed-in player.
		awaitText(find(NdLeaderBoardAll2Friend.class).findViewById(ViewIds.CURRENT_USER_ITEM), "frameuser");
		TextView friendsTab = (TextView) activity.findViewById(ViewIds.secondRadioId);
		assertEquals("好友", friendsTab.getText().toString());
		friendsTab.performClick();
		final View list = find(NdLeaderBoardAll2Friend.class).findViewById(ViewIds.LIST_VIEW);
		awaitText(list, "friendtwo");
		awaitText(list, "friendone");
		// The friends board must hold exactly three rows; only the two friends are checked by
		// name.
		assertEquals(3, ((android.widget.ListView) list).getCount());
	}

	@Test
	public void unreadMessagesShowOnTheBadge() throws Exception {
		login("frameuser", true);
		// Read before the next login replaces the signed-in uin.
		String me = PlatformFacade.getInstance().getUin();
		login("sender", true);
		NdCommplatform.getInstance().ndSendFriendMsg(me, "hello", context, listener);
		assertEquals(0, result());
		login("frameuser", false);
		NdCommplatform.getInstance().ndGetNewMsgAndNewSysMsgCount(context, listener);
		assertEquals(0, result());
		assertEquals(1, ((int[]) data)[0]);
		// With a null listener nothing reaches this test's listener, so called stays false and no
		// result() follows; the badge poll below does the waiting.
		NdCommplatform.getInstance().ndGetNewMsgAndNewSysMsgCount(context, null);
		enterPlatform();
		final TextView badge = (TextView) activity.findViewById(ViewIds.NEW_MESSAGE_COUNT);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString());
			}
		});
		// Counted as a user message, not a system one: the message tab opens on it.
		assertEquals(1, FrameNavigator.controller.getPanelHelper().getMsgCount()[0]);
	}
}
