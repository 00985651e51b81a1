package com.nd.commplatform.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.activity.SNSControlCenterActivity;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.request2.OtherBindAccountAct;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.PlatformHandlers;
import stubserver.StubServer;

/**
 * Shared steps of the pay-side tests: the stand-in, a signed-in account, waiting on the main
 * looper, and the platform frame the SDK starts.
 */
public abstract class PayFlowTestBase {

	protected final Context context = RuntimeEnvironment.getApplication();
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
		appInfo.setAppId(108801);
		appInfo.setAppKey("YOUR_APP_KEY");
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

	/** Registers an account on the stand-in and signs in with it through the SDK's own request. */
	protected void login(String name) throws Exception {
		new OtherBindAccountAct().bindAccount(name, "secret1", name, true, false, context, listener);
		assertEquals(0, result());
		assertTrue(NdCommplatform.getInstance().isLogined());
	}

	/** Opens the platform frame the SDK asked for (the last activity it started). */
	protected SNSControlCenterActivity openStartedFrame() {
		Intent intent = shadowOf((Application) context).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(SNSControlCenterActivity.class.getName(), intent.getComponent().getClassName());
		controller = Robolectric.buildActivity(SNSControlCenterActivity.class, intent).setup();
		activity = controller.get();
		return activity;
	}

	protected View awaitView(final int id) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				View v = activity.findViewById(id);
				return v != null && v.isShown();
			}
		});
		return activity.findViewById(id);
	}

	/** The first view of the given type in the frame, e.g. the page now shown. */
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

	protected boolean orderPaid(String serial) throws Exception {
		NdCommplatform.getInstance().ndCheckPaySuccess(serial, context, listener);
		assertEquals(0, result());
		return (Boolean) data;
	}
}
