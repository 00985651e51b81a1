package com.nd.commplatform.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.activity.SNSControlCenterActivity;
import com.nd.commplatform.entry.NdAddFriendPermission;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdPermission;
import com.nd.commplatform.frame.content.UserInfoPage;
import com.nd.commplatform.message.usermsg.MessageListPage;
import com.nd.commplatform.message.usermsg.MessageTabContent;
import com.nd.commplatform.request2.OtherBindAccountAct;
import com.nd.commplatform.res.ViewIds;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.PlatformHandlers;
import stubserver.StubServer;

/**
 * Shared steps of the friend and message tests: the stand-in, accounts signed in through the SDK,
 * waiting on the main looper, and the platform frame the SDK starts.
 */
public abstract class SocialTestBase {

	protected final Context context = RuntimeEnvironment.getApplication();
	protected final PlatformFacade facade = PlatformFacade.getInstance();
	protected ActivityController<SNSControlCenterActivity> controller;
	protected SNSControlCenterActivity activity;
	protected int code;
	protected Object data;
	protected boolean called;

	protected final NdCallbackListener listener = new NdCallbackListener() {
		@Override
		public void callback(int status, Object result) {
			code = status;
			data = result;
			called = true;
		}
	};

	@Before
	public void startStandIn() throws Exception {
		StubServer.start();
		PlatformHandlers.reset();
		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(context);
		appInfo.setAppId(100);
		appInfo.setAppKey("appkey");
		NdCommplatform.getInstance().initial(0, appInfo);
	}

	@After
	public void closeFrame() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	protected void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue(done.call());
	}

	/** Waits for the listener and returns its code. */
	protected int result() throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return called;
			}
		});
		called = false;
		return code;
	}

	/** Registers (or signs in with) an account on the stand-in; returns its uin. */
	protected String login(String name, String nick, boolean newUser) throws Exception {
		new OtherBindAccountAct().bindAccount(name, "secret1", nick, newUser, false, context, listener);
		assertEquals(0, result());
		return facade.getUin();
	}

	/** Sets who may add the signed-in user: 0 anyone, 1 needs approval (the stand-in's default), 2 nobody. */
	protected void setAddPermission(int canAdd) throws Exception {
		NdAddFriendPermission addPermission = new NdAddFriendPermission();
		addPermission.setCanAddFriend(canAdd);
		NdPermission permission = new NdPermission();
		permission.setAddFriendPermission(addPermission);
		facade.setFriendAddPermission(permission, context, listener);
		assertEquals(0, result());
	}

	protected static NdPagination firstPage() {
		NdPagination pagination = new NdPagination();
		pagination.setPageIndex(1);
		pagination.setPageSize(20);
		return pagination;
	}

	/** Opens the platform frame the SDK asked for (the last activity it started). */
	protected void enterPlatform() throws Exception {
		assertEquals(0, NdCommplatform.getInstance().ndEnterPlatform(0, context));
		openStartedFrame();
		awaitShown(UserInfoPage.class);
	}

	/** Enters the platform and opens the system messages of the signed-in user. */
	protected MessageListPage openSystemMessages() throws Exception {
		enterPlatform();
		clickTab(ViewIds.TAB_MESSAGE);
		awaitShown(MessageTabContent.class);
		activity.findViewById(ViewIds.VIEW_SYS_TAB).performClick();
		return awaitShown(MessageListPage.class);
	}

	protected SNSControlCenterActivity openStartedFrame() {
		Intent intent = shadowOf((Application) context).getNextStartedActivity();
		assertEquals(SNSControlCenterActivity.class.getName(), intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(SNSControlCenterActivity.class, intent).setup();
		activity = controller.get();
		return activity;
	}

	/** The first shown view of the given type in the frame, e.g. the page now shown. */
	protected <T> T find(Class<T> type) {
		return find(activity.getWindow().getDecorView(), type);
	}

	private static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view) && view.isShown()) return type.cast(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	protected <T> T awaitShown(final Class<T> type) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return find(type) != null;
			}
		});
		return find(type);
	}

	/** Waits until a text view under root shows the text. */
	protected void awaitText(final View root, final String text) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return hasText(root, text);
			}
		});
	}

	private static boolean hasText(View view, String text) {
		return textView(view, text) != null;
	}

	protected static View textView(View view, String text) {
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = textView(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Clicks the row (or button) that shows the text: its nearest view with a click listener. */
	protected void clickText(View root, String text) {
		View v = textView(root, text);
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		v.performClick();
	}

	/** Clicks a tab of the bottom bar (its clickable parent when the id is on an inner view). */
	protected void clickTab(int id) {
		View tab = activity.findViewById(id);
		((View) (tab.getParent() instanceof View && !tab.isClickable() ? tab.getParent() : tab)).performClick();
	}
}
