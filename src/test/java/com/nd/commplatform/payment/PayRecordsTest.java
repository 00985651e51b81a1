/*
 * Makes one purchase of two items through PlatformFacade.pay with a balance of 10, then opens the
 * records page with FrameNavigator and waits for its list to fill. Clicking the first row must
 * open a detail showing this order's product name and serial, so both the list and the detail
 * reflect the one record.
 */
package com.nd.commplatform.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.pay.PayFlowTestBase;
import com.nd.commplatform.res.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.PlatformHandlers;

// The pay records page (1107) lists the account's purchases from the platform (act 105), and a
// row opens its detail (1106).
@RunWith(RobolectricTestRunner.class)
public class PayRecordsTest extends PayFlowTestBase {

	/**
	 * Each list child wraps the row: the first child is a container, and its own first child is
	 * the clickable row, hence the two getChildAt calls.
	 */
	private static View firstRow(ListView list) {
		return ((ViewGroup) list.getChildAt(0)).getChildAt(0);
	}

	@Test
	public void purchaseIsListedWithItsDetail() throws Exception {
		login("payer");
		PlatformHandlers.setBalance("payer", 10);
		NdBuyInfo info = new NdBuyInfo();
		info.setSerial("order-5");
		info.setProductId("course-7");
		info.setProductName("Word book");
		info.setProductPrice(2f);
		info.setProductOrginalPrice(2f);
		info.setCount(2);
		// The order is paid directly through the facade, not through the UI, so the record exists
		// before the page asks for it.
		PlatformFacade.getInstance().pay(info, context, listener);
		assertEquals(0, result());
		FrameNavigator.startFrame(context, -1, 1107, null);
		openStartedFrame();
		final ListView list = awaitShown(ListView.class);
		await(new Callable<Boolean>() {
			public Boolean call() {
				// Robolectric does not fill list children by itself, so populateItems builds them
				// on each poll before the child count and the row are checked.
				shadowOf(list).populateItems();
				return list.getChildCount() > 0 && firstRow(list).isClickable();
			}
		});
		firstRow(list).performClick();
		// The detail's fields must show the product name and the serial that were sent in the pay
		// call.
		assertEquals("Word book", ((TextView) awaitView(ViewIds.PRODUCT_NAME_TEXT)).getText().toString());
		assertEquals("order-5", ((TextView) activity.findViewById(ViewIds.SERIAL_TEXT)).getText().toString());
	}
}
