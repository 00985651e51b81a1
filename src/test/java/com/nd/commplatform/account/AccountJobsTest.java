/*
 * Exercises the platform SDK's account jobs against the platform stub in two ways. Some calls go
 * through the SDK object and its request classes and report through the base class's listener,
 * read back with result() and data. Others open the SDK's pages with openStartedFrame and click
 * their views, polling with await and awaitView until asynchronous work lands. Login outcomes from
 * the pages arrive through loginListener, which stores the code in loginResult; tests wait for it
 * to become non-null. Each test starts with the account history cleared and any session logged out
 * with the auto-login setting reset, so no sign-in carries over.
 */
package com.nd.commplatform.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdErrorCode;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.pay.PayFlowTestBase;
import com.nd.commplatform.entry.NdMyUserInfoDetail;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.request2.LoginByOtherAccountRequest;
import com.nd.commplatform.request2.OtherBindAccountAct;
import com.nd.commplatform.request2.SetPhoneNumRequest;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.util.AccountHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.PlatformHandlers;

// The account jobs from the app's calls and the pages a user opens: init, login (page 1004),
// quick register (1006), third-party login (1005/1008), the help menu (1001), account register
// (1003, agreement 1007), logout, the user's own info and the user setting pages, against the
// platform stand-in.
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends PayFlowTestBase {

	private final NdCommplatform sdk = NdCommplatform.getInstance();
	/**
	 * null until finishLoginProcess reports a code; a test that logs in a second time sets it back
	 * to null before waiting again.
	 */
	private Integer loginResult;

	private final NdMiscCallbackListener.OnLoginProcessListener loginListener =
			new NdMiscCallbackListener.OnLoginProcessListener() {
				public void finishLoginProcess(int result) {
					loginResult = result;
				}
			};

	@Before
	@Override
	public void startStandIn() throws Exception {
		// The history lives for the process; each test starts as a fresh process would.
		AccountHistory.userNames = null;
		super.startStandIn();
		// Logging out with the reset option also clears the auto-login setting, so a test never
		// signs in automatically from an earlier one.
		sdk.ndLogout(NdCommplatform.LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG, context);
	}

	/** Registers an account on the stand-in through the SDK's own request, then logs out. */
	private void register(String name) throws Exception {
		// Uses the name as both account and nickname; result 0 means the bind succeeded. The
		// logout afterwards leaves the account on the server with no session open.
		new OtherBindAccountAct().bindAccount(name, "secret1", name, true, false, context, listener);
		assertEquals(0, result());
		sdk.ndLogout(NdCommplatform.LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG, context);
		assertFalse(sdk.isLogined());
	}

	private EditText input(int id) throws Exception {
		return (EditText) awaitView(id);
	}

	/** Waits until the text view shows the string (a label set once its list is loaded). */
	private void awaitText(final int id, int format, Object... args) throws Exception {
		// The label is formatted once up front, so the poll compares against the exact string the
		// page will show.
		final String text = context.getString(format, args);
		await(new Callable<Boolean>() {
			public Boolean call() {
				// The view may not exist yet while the page is still being built, hence the null
				// check.
				TextView view = (TextView) activity.findViewById(id);
				return view != null && text.equals(view.getText().toString());
			}
		});
	}

	private void awaitToast() throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
	}

	/** Signs in on the platform account page 1008 (from the login page's third-party panel). */
	private void submitPlatformAccount(String name, String password) throws Exception {
		// The title bar's right button submits the account page.
		input(ViewIds.platform_account_input).setText(name);
		input(ViewIds.platform_secondary_input).setText(password);
		awaitView(ViewIds.title_bar_right).performClick();
	}

	private void awaitLoginResult() throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return loginResult != null;
			}
		});
	}

	@Test
	public void initialStoresAppAndNeedsKey() {
		assertEquals(108801, sdk.getAppId());
		NdAppInfo noKey = new NdAppInfo();
		noKey.setCtx(context);
		noKey.setAppId(5);
		// An NdAppInfo without a key is refused with -1, and the app id stored earlier, 108801, is
		// kept.
		assertEquals(-1, sdk.initial(0, noKey));
		assertEquals(108801, sdk.getAppId());
	}

	@Test
	public void orientationSetByAppReachesPlatformFrame() throws Exception {
		sdk.ndSetScreenOrientation(NdCommplatform.SCREEN_ORIENTATION_LANDSCAPE);
		sdk.ndLogin(context, loginListener);
		openStartedFrame();
		// The orientation set before ndLogin is applied to the frame the login opens.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		// Restores portrait so later tests do not open their pages in landscape.
		sdk.ndSetScreenOrientation(NdCommplatform.SCREEN_ORIENTATION_PORTRAIT);
	}

	/** Opens the login page and waits until the accounts signed in on this device are in. */
	private void openLoginPage() throws Exception {
		sdk.ndLogin(context, loginListener);
		openStartedFrame();
		// The login page fills AccountHistory.userNames with the accounts that signed in on this
		// device; its name field is only prefilled once that list is set.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return AccountHistory.userNames != null;
			}
		});
	}

	@Test
	public void loginPageSignsInAndTellsTheApp() throws Exception {
		register("pageuser");
		openLoginPage();
		// the accounts that signed in on this device, and the app's name, come with the page
		assertEquals("pageuser", input(ViewIds.login_user_name_input).getText().toString());
		assertEquals("WordTutor", sdk.getAppName());
		((CheckBox) activity.findViewById(ViewIds.login_remember_check)).setChecked(true);
		input(ViewIds.login_password_input).setText("secret1");
		activity.findViewById(ViewIds.login_button).performClick();
		awaitLoginResult();
		assertEquals(0, loginResult.intValue());
		assertTrue(sdk.isLogined());
		assertEquals("pageuser", sdk.getLoginNickName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void autoLoginUsesSavedSignWithoutPage() throws Exception {
		// Reuses the whole page login as its setup.
		loginPageSignsInAndTellsTheApp();
		// Logging out without resetting the auto-login setting keeps the saved sign, so the next
		// ndLogin succeeds without opening a page, and no activity is started.
		sdk.ndLogout(NdCommplatform.LOGOUT_TO_NON_RESET_AUTO_LOGIN_CONFIG, context);
		assertFalse(sdk.isLogined());
		loginResult = null;
		sdk.ndLogin(context, loginListener);
		awaitLoginResult();
		assertEquals(0, loginResult.intValue());
		assertTrue(sdk.isLogined());
		assertNull(shadowOf((Application) context).getNextStartedActivity());
	}

	@Test
	public void wrongPasswordKeepsPageAndClosingReportsCancel() throws Exception {
		register("pageuser");
		openLoginPage();
		input(ViewIds.login_user_name_input).setText("pageuser");
		input(ViewIds.login_password_input).setText("wrong99");
		activity.findViewById(ViewIds.login_button).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getLatestToast() != null;
			}
		});
		assertFalse(sdk.isLogined());
		assertNull(loginResult);
		// Closing the page with back reports -12 to the listener, and the session stays closed.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		awaitLoginResult();
		assertEquals(-12, loginResult.intValue());
	}

	@Test
	public void emptyPasswordSendsNothing() throws Exception {
		openLoginPage();
		input(ViewIds.login_user_name_input).setText("pageuser");
		input(ViewIds.login_password_input).setText("");
		activity.findViewById(ViewIds.login_button).performClick();
		// The toast is there immediately with no wait, as no request is sent.
		assertNotNull(ShadowToast.getLatestToast());
		assertFalse(sdk.isLogined());
	}

	@Test
	public void quickRegisterCreatesAccountAndLogsIn() throws Exception {
		sdk.ndLogin(context, loginListener);
		openStartedFrame();
		activity.findViewById(ViewIds.login_register_button).performClick();
		input(ViewIds.quick_register_account_input).setText("newcomer");
		input(ViewIds.quick_register_phone_input).setText("secret2");
		activity.findViewById(ViewIds.title_bar_right).performClick();
		awaitLoginResult();
		assertEquals(0, loginResult.intValue());
		assertTrue(sdk.isLogined());
		// The nickname defaults to the account name.
		assertEquals("newcomer", sdk.getLoginNickName());
	}

	@Test
	public void logoutEndsSessionAndEntriesNeedLogin() throws Exception {
		new OtherBindAccountAct().bindAccount("leaver", "secret1", "leaver", true, false, context, listener);
		assertEquals(0, result());
		// While logged in, ndGetMyInfoDetail returns 0 and its callback also gives 0. After logout
		// it and ndEnterUserSetting return -11 at once.
		assertEquals(0, sdk.ndGetMyInfoDetail(context, listener));
		assertEquals(0, result());
		sdk.ndLogout(NdCommplatform.LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG, context);
		assertFalse(sdk.isLogined());
		assertNull(sdk.getLoginUin());
		assertEquals(-11, sdk.ndGetMyInfoDetail(context, listener));
		assertEquals(-11, sdk.ndEnterUserSetting(0, context));
		assertFalse(sdk.isAutoLogin(context));
	}

	@Test
	public void myInfoComesFromLoginAndServer() throws Exception {
		new OtherBindAccountAct().bindAccount("infouser", "secret1", "Info Nick", true, false, context, listener);
		assertEquals(0, result());
		// ndGetMyInfo is filled from the login itself, while the detail and the phone-bind state
		// come from server requests. The bind state turns from FALSE to TRUE once a number is set.
		assertEquals(sdk.getLoginUin(), sdk.ndGetMyInfo().getNdMyBaseInfo().getUin());
		assertEquals("Info Nick", sdk.ndGetMyInfo().getNdMyBaseInfo().getNickName());
		sdk.ndGetMyInfoDetail(context, listener);
		assertEquals(0, result());
		NdUserInfo info = ((NdMyUserInfoDetail) data).getUserInfo();
		assertEquals("Info Nick", info.getNickName());
		sdk.ndHasBindPhoneNumber(context, listener);
		assertEquals(0, result());
		assertEquals(Boolean.FALSE, data);
		new SetPhoneNumRequest().setPhoneNumber("13800000000", context, listener);
		assertEquals(0, result());
		sdk.ndHasBindPhoneNumber(context, listener);
		assertEquals(0, result());
		assertEquals(Boolean.TRUE, data);
	}

	@Test
	public void userSettingEditsNickname() throws Exception {
		new OtherBindAccountAct().bindAccount("setter", "secret1", "Old Nick", true, false, context, listener);
		assertEquals(0, result());
		assertEquals(0, sdk.ndEnterUserSetting(0, context));
		openStartedFrame();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(ViewIds.menuItemOne) != null
						&& activity.findViewById(ViewIds.menuItemOne).isShown();
			}
		});
		activity.findViewById(ViewIds.menuItemOne).performClick();
		final EditText nick = input(ViewIds.nickName);
		// Waits for the stored nickname to load first, so the loaded text cannot overwrite the one
		// typed in.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "Old Nick".equals(nick.getText().toString());
			}
		});
		nick.setText("New Nick");
		activity.findViewById(ViewIds.title_bar_right).performClick();
		// The toast marks the save as done; the nickname is then read back from the server.
		await(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return ShadowToast.getLatestToast() != null;
			}
		});
		sdk.ndGetUserInfoDetail(sdk.getLoginUin(), 7, context, listener);
		assertEquals(0, result());
		assertEquals("New Nick", ((NdUserInfo) data).getNickName());
	}

	@Test
	public void unboundThirdPartyUserRegistersAccountAfterAgreement() throws Exception {
		// With two platforms registered, the login page's panel opens their list rather than one
		// account page.
		PlatformHandlers.addThirdPlatform(11, "Alpha");
		PlatformHandlers.addThirdPlatform(12, "Beta");
		openLoginPage();
		// The panel shows once the platforms are in; with two it opens their list.
		awaitView(ViewIds.login_platform_panel).performClick();
		awaitView(ViewIds.platform_item_click_area).performClick();
		submitPlatformAccount("alpha1", "apass1");
		// Not bound to a platform account yet: the help menu offers to register one.
		awaitView(ViewIds.help_button).performClick();
		final EditText name = input(ViewIds.register_name_input);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return name.length() > 0;
			}
		});
		String suggested = name.getText().toString();
		CheckBox agree = (CheckBox) activity.findViewById(ViewIds.register_auto_login_check);
		View submit = activity.findViewById(ViewIds.title_bar_right);
		// The agreement box starts ticked with submit shown. Unticking it hides submit, and
		// ticking it again brings it back before the agreement page is opened and left.
		assertTrue(agree.isChecked() && submit.isShown());
		agree.performClick();
		assertFalse(submit.isShown());
		agree.performClick();
		awaitView(ViewIds.register_submit).performClick();
		assertTrue(((TextView) awaitView(ViewIds.agreement_text)).length() > 0);
		awaitView(ViewIds.title_bar_left).performClick();
		input(ViewIds.register_password_input).setText("secret3");
		awaitView(ViewIds.title_bar_right).performClick();
		awaitLoginResult();
		assertEquals(0, loginResult.intValue());
		assertTrue(activity.isFinishing());
		sdk.ndLogout(NdCommplatform.LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG, context);
		// Binding with the suggested name and "secret3" succeeds, so the account was created under
		// the name the page proposed.
		new OtherBindAccountAct().bindAccount(suggested, "secret3", "", false, false, context, listener);
		assertEquals(0, result());
		// the third-party account is now linked: it signs in to that account
		sdk.ndLogout(NdCommplatform.LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG, context);
		// Signing in with the platform 11 credentials now reaches that new account, whose nickname
		// is the suggested name.
		new LoginByOtherAccountRequest().login(11, "alpha1", "apass1", false, context, listener);
		assertEquals(0, result());
		assertEquals(suggested, sdk.ndGetMyInfo().getNdMyBaseInfo().getNickName());
	}

	/** Opens the user setting's platform page and taps its one platform once the binds are in. */
	private void openPlatformSetting() throws Exception {
		sdk.ndEnterUserSetting(0, context);
		openStartedFrame();
		awaitView(ViewIds.menuItemTwo).performClick();
		// The hint label only reads the formatted "Alpha" text once the binds are loaded, so the
		// platform row is tapped after that.
		awaitText(ViewIds.HINT_TEXT, LabelStringIds.PLATFORM_BIND_FORMAT, "Alpha");
		activity.findViewById(ViewIds.PLATFORM_LAYOUT).performClick();
	}

	@Test
	public void platformBoundInUserSettingLogsInFromPlatformPage() throws Exception {
		PlatformHandlers.addThirdPlatform(11, "Alpha");
		new OtherBindAccountAct().bindAccount("binder", "secret1", "Binder", true, false, context, listener);
		assertEquals(0, result());
		openPlatformSetting();
		input(ViewIds.bind_first_input).setText("alpha1");
		// without a password the bind is refused and the page stays
		awaitView(ViewIds.title_bar_right).performClick();
		awaitToast();
		// No dialog is shown while only the first field is filled.
		assertNull(ShadowDialog.getLatestDialog());
		input(ViewIds.bind_second_input).setText("apass1");
		awaitView(ViewIds.title_bar_right).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null;
			}
		});
		// Closing the frame through the controller lets openPlatformSetting start a fresh one.
		controller.pause().stop().destroy();
		// bound again: a mistyped password is refused, the right one keeps the one bind
		facade.sendPairRequest("11", "alpha1", "apass2", context, listener);
		assertEquals(NdErrorCode.ND_COM_PLATFORM_ERROR_ACCOUNT_PASSWORD_ERROR, result());
		facade.sendPairRequest("11", "alpha1", "apass1", context, listener);
		assertEquals(0, result());
		openPlatformSetting();
		assertEquals(context.getString(LabelStringIds.accountBindMessage, "Alpha", "alpha1"),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		controller.pause().stop().destroy();
		sdk.ndLogout(NdCommplatform.LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG, context);
		openLoginPage();
		// One platform: the panel opens its account page directly.
		awaitText(ViewIds.login_platform_title, LabelStringIds.platform_login_label_format, "Alpha");
		activity.findViewById(ViewIds.login_platform_panel).performClick();
		// Clearing earlier toasts makes awaitToast wait for the one caused by the wrong password.
		ShadowToast.reset();
		submitPlatformAccount("alpha1", "apass2");
		awaitToast();
		assertFalse(sdk.isLogined());
		submitPlatformAccount("alpha1", "apass1");
		awaitLoginResult();
		assertEquals(0, loginResult.intValue());
		// The platform login reaches the account bound in the user setting, whose nickname is
		// "Binder".
		assertEquals("Binder", sdk.getLoginNickName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void friendPermissionIsSavedAndShownAgain() throws Exception {
		new OtherBindAccountAct().bindAccount("shy", "secret1", "Shy", true, false, context, listener);
		assertEquals(0, result());
		sdk.ndEnterUserSetting(0, context);
		openStartedFrame();
		awaitView(ViewIds.menuItemThree).performClick();
		awaitView(ViewIds.permission_verify_indicator);
		// Denying on menu three saves the choice, confirmed by a toast. After going back and
		// reopening, the deny indicator shows and the verify one stays hidden.
		activity.findViewById(ViewIds.permission_deny).performClick();
		awaitToast();
		awaitView(ViewIds.title_bar_left).performClick();
		awaitView(ViewIds.menuItemThree).performClick();
		awaitView(ViewIds.permission_deny_indicator);
		assertFalse(activity.findViewById(ViewIds.permission_verify_indicator).isShown());
	}
}
