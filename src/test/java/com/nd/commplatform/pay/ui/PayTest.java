/*
 * Calls ndUniPay as an app would, with payListener as the callback, and follows the frame the SDK
 * starts. startPurchase waits for the started activity, reads its intent_view extra to learn which
 * page was chosen, and opens it. The balance and pay password set through PlatformHandlers and
 * PlatformPayAccounts before the purchase steer which path runs. Each test ends by waiting for
 * payListener's code and asking the server, through orderPaid, whether the order counts as paid.
 */
package com.nd.commplatform.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdErrorCode;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.pay.PayFlowTestBase;
import com.nd.commplatform.res.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.PlatformHandlers;
import stubserver.PlatformPayAccounts;

// ndUniPay as the app calls it: the balance query decides between order confirm (1202) and
// recharge-then-pay (1201); the pay password and the pay act run against the stand-in, and the
// result reaches the caller's listener when the frame closes.
@RunWith(RobolectricTestRunner.class)
public class PayTest extends PayFlowTestBase {

	/**
	 * A one-slot array, so the anonymous listener below can write the last code from
	 * finishPayProcess and awaitPayResult can poll it.
	 */
	private final int[] payResult = { 1 };

	private final NdMiscCallbackListener.OnPayProcessListener payListener = new NdMiscCallbackListener.OnPayProcessListener() {
		public void finishPayProcess(int result) {
			payResult[0] = result;
		}
	};

	/**
	 * The order total is price × count: the tests below use 2 × 3 = 6, against balances of 10 and
	 * 1.
	 */
	private static NdBuyInfo product(String serial, float price, int count) {
		NdBuyInfo info = new NdBuyInfo();
		info.setSerial(serial);
		info.setProductId("course-7");
		info.setProductName("Word book");
		info.setProductPrice(price);
		info.setProductOrginalPrice(price);
		info.setCount(count);
		return info;
	}

	/** Starts the purchase and opens the page the SDK chose for it. */
	private int startPurchase(NdBuyInfo info) throws Exception {
		// ndUniPay returns 0 when the order is accepted, but the page starts only later, so the
		// test polls for the started activity.
		assertEquals(0, NdCommplatform.getInstance().ndUniPay(info, context, payListener));
		await(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf((Application) context).peekNextStartedActivity() != null;
			}
		});
		// The intent is peeked, not taken, so openStartedFrame can still find the same intent.
		Intent intent = shadowOf((Application) context).peekNextStartedActivity();
		openStartedFrame();
		// Gives -1 if the extra is missing, a value no test expects.
		return intent.getIntExtra("intent_view", -1);
	}

	private void awaitPayResult(final int expected) throws Exception {
		await(new Callable<Boolean>() {
			public Boolean call() {
				return payResult[0] == expected;
			}
		});
	}

	@Test
	public void purchaseWithBalanceSucceedsAndOrderIsPaid() throws Exception {
		login("buyer");
		// A balance of 10 covers the total of 6, so the confirm page 1202 is expected.
		PlatformHandlers.setBalance("buyer", 10);
		assertEquals(1202, startPurchase(product("order-1", 2f, 3)));
		awaitView(ViewIds.balance);
		activity.findViewById(ViewIds.title_bar_right).performClick();
		// Once the pay act is done, PayCancelView shows the outcome. Confirming it closes the
		// frame, and that is when the listener gets the success code.
		awaitText(awaitShown(PayCancelView.class), "支付成功");
		awaitView(ViewIds.view_confirm).performClick();
		awaitPayResult(NdErrorCode.ND_COM_PLATFORM_SUCCESS);
		assertTrue(orderPaid("order-1"));
	}

	@Test
	public void shortBalanceOpensRechargeAndReportsFailure() throws Exception {
		login("buyer");
		// A balance of 1 is below the total of 6, so the recharge page 1201 is expected.
		PlatformHandlers.setBalance("buyer", 1);
		assertEquals(1201, startPurchase(product("order-2", 2f, 3)));
		awaitView(ViewIds.view_balance);
		activity.findViewById(ViewIds.title_bar_right).performClick();
		// The recharge button loads a web page; the test checks only the recharge path in the
		// address and the version parameter at its end.
		await(new Callable<Boolean>() {
			public Boolean call() {
				WebView web = find(WebView.class);
				String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
				return url != null && url.contains("/usercenter/WebPay/Recharge_Intro.aspx?") && url.endsWith("&Ver=1");
			}
		});
		// Leaving the recharge page without paying ends the flow; the listener gets PAY_FAILURE
		// and the order stays unpaid.
		FrameNavigator.popContent();
		awaitPayResult(NdErrorCode.ND_COM_PLATFORM_ERROR_PAY_FAILURE);
		assertFalse(orderPaid("order-2"));
	}

	@Test
	public void outOfLimitPurchasesAreRejected() throws Exception {
		// Each of these calls is refused with -5: a null order, a count of 0, a count of 10001, a
		// price of 100.01 with a count of 10000, and a price of 0.001. The final assert shows that
		// none of them started an activity.
		assertEquals(-5, NdCommplatform.getInstance().ndUniPay(null, context, payListener));
		assertEquals(-5, NdCommplatform.getInstance().ndUniPay(product("o", 1f, 0), context, payListener));
		assertEquals(-5, NdCommplatform.getInstance().ndUniPay(product("o", 1f, 10001), context, payListener));
		assertEquals(-5, NdCommplatform.getInstance().ndUniPay(product("o", 100.01f, 10000), context, payListener));
		assertEquals(-5, NdCommplatform.getInstance().ndUniPay(product("o", 0.001f, 1), context, payListener));
		assertNull(shadowOf((Application) context).peekNextStartedActivity());
	}

	@Test
	public void wrongPayPasswordStopsThePurchase() throws Exception {
		login("buyer");
		PlatformHandlers.setBalance("buyer", 10);
		// With a pay password set, confirming the order asks for it in a dialog.
		PlatformPayAccounts.setPayPassword("buyer", "2468");
		assertEquals(1202, startPurchase(product("order-3", 2f, 3)));
		awaitView(ViewIds.balance);
		activity.findViewById(ViewIds.title_bar_right).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(ViewIds.passwordInput)).setText("1357");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		// The toast ends with the pay-password error code in parentheses.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("(" + NdErrorCode.ND_COM_PLATFORM_ERROR_PAY_PASSWORD_ERROR + ")"));
		// Leaving after the refused password reports a cancel, not a failure, and the order stays
		// unpaid.
		FrameNavigator.popContent();
		awaitPayResult(NdErrorCode.ND_COM_PLATFORM_ERROR_PAY_CANCEL);
		assertFalse(orderPaid("order-3"));
	}
}
