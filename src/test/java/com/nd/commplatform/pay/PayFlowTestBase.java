package com.nd.commplatform.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.friend.SocialTestBase;
import com.nd.commplatform.request2.OtherBindAccountAct;

import org.junit.Before;

import java.util.concurrent.Callable;

import stubserver.PlatformHandlers;
import stubserver.StubServer;

/**
 * Shared steps of the pay-side tests: the app's own app id and key, a signed-in account, views
 * shown in the frame and the order check; the rest as in the social tests.
 */
public abstract class PayFlowTestBase extends SocialTestBase {

	@Before
	@Override
	public void startStandIn() throws Exception {
		StubServer.start();
		PlatformHandlers.reset();
		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(context);
		appInfo.setAppId(108801);
		appInfo.setAppKey("YOUR_APP_KEY");
		assertEquals(0, NdCommplatform.getInstance().initial(0, appInfo));
	}

	/** Registers an account on the stand-in and signs in with it through the SDK's own request. */
	protected void login(String name) throws Exception {
		new OtherBindAccountAct().bindAccount(name, "secret1", name, true, false, context, listener);
		assertEquals(0, result());
		assertTrue(NdCommplatform.getInstance().isLogined());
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

	protected boolean orderPaid(String serial) throws Exception {
		NdCommplatform.getInstance().ndCheckPaySuccess(serial, context, listener);
		assertEquals(0, result());
		return (Boolean) data;
	}
}
