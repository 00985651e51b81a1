/*
 * Drives SDK request classes end to end against a local server that StubServer starts and
 * PlatformHandlers resets before each test, and checks the status codes and results delivered to
 * an NdCallbackListener. One shared listener records the status, the result and a called flag.
 * await polls that flag, sleeping and draining the main Looper so that any callback posted to the
 * main thread under Robolectric gets delivered. Tests that send a second request clear the flag
 * first.
 */
package com.nd.commplatform.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.request.UserInfoAction;
import com.nd.commplatform.request.VersionCheckAct;
import com.nd.commplatform.request2.AccountListRequest;
import com.nd.commplatform.request2.BalanceSearchRequest;
import com.nd.commplatform.request2.OtherBindAccountAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.PlatformHandlers;
import stubserver.StubServer;

// The SDK's requests go out as packets through the download engine to the platform stand-in and
// come back parsed to the caller, with the error codes the callers rely on.
@RunWith(RobolectricTestRunner.class)
public class PlatformRequestTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private int code;
	private Object data;
	private boolean called;

	private final NdCallbackListener listener = new NdCallbackListener() {
		@Override
		public void callback(int status, Object result) {
			code = status;
			data = result;
			called = true;
		}
	};

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		PlatformHandlers.reset();
	}

	/**
	 * Gives up silently after 1000 rounds of 10 ms (about 10 s). A callback that never comes then
	 * shows up as a failed assertion on code, which keeps its earlier value (0 at start).
	 */
	private void await() throws InterruptedException {
		for (int i = 0; i < 1000 && !called; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void registrationOpensTheSessionLaterRequestsUse() throws Exception {
		new OtherBindAccountAct().bindAccount("alice", "secret", "Alice", true, false, context, listener);
		await();
		assertEquals(0, code);
		// The flag must be cleared before the second request. Otherwise await would return at
		// once, with the registration's status and result still in code and data.
		called = false;
		new BalanceSearchRequest().requestBalance(context, listener);
		await();
		assertEquals(0, code);
		// The balance arrives as a Float, and the newly registered account must hold exactly 0.
		assertEquals(0f, (Float) data, 0f);
	}

	@Test
	public void staleKeyIsReplacedAndTheRequestSentAgain() throws Exception {
		// Status 0 is expected even though the server key is changed before the request. Any key
		// mismatch therefore has to be resolved inside the request path, not passed to the caller.
		PlatformHandlers.setKey("00112233445566778899AABBCCDDEEFF");
		new AccountListRequest().fetchAccountList(context, listener);
		await();
		assertEquals(0, code);
	}

	@Test
	public void unknownSessionLogsOut() throws Exception {
		// An unknown session and a raised busy flag are preset, so the test can check that the -4
		// answer also clears busy.
		PlatformConfig.sessionId = "expired";
		PlatformConfig.busy = true;
		new UserInfoAction().requestUserInfo("100001", "1", "0", "0", context, listener);
		await();
		assertEquals(-4, code);
		assertFalse(PlatformConfig.busy);
	}

	@Test
	public void emptyReplyIsMinusThree() throws Exception {
		PlatformHandlers.fault = "empty";
		new VersionCheckAct().check("com.example.game", "15", "3", context, listener);
		await();
		assertEquals(-3, code);
	}

	@Test
	public void lostConnectionIsNetworkErrorOnce() throws Exception {
		// The call counter catches duplicate deliveries. After await returns on the first
		// callback, the test waits 200 ms more and drains the Looper again, so any second callback
		// would push calls[0] above 1 and fail.
		final int[] calls = new int[1];
		PlatformHandlers.fault = "drop";
		new VersionCheckAct().check("com.example.game", "15", "3", context, new NdCallbackListener() {
			@Override
			public void callback(int status, Object result) {
				calls[0]++;
				code = status;
				called = true;
			}
		});
		await();
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(-2, code);
		assertEquals(1, calls[0]);
	}
}
