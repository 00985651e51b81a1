/*
 * Signs in through PayFlowTestBase, opens the feedback frame with ndUserFeedback, and sends text
 * with the title bar's right button. The input being cleared marks the end of the send. After
 * that, the toast must be feedback_success_format filled with the signed-in user's name.
 */
package com.nd.commplatform.payment;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.pay.PayFlowTestBase;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

// ndUserFeedback opens the service centre (602), which sends what the user wrote (act 462).
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends PayFlowTestBase {

	@Test
	public void feedbackIsSent() throws Exception {
		login("writer");
		assertEquals(0, NdCommplatform.getInstance().ndUserFeedback(context));
		openStartedFrame();
		// Waiting for the contact text on the page's root view makes sure the page has loaded its
		// contents before the input is filled.
		final EditText input = (EditText) awaitView(ViewIds.feedback_input);
		awaitText(input.getRootView(), "400-000-0000");
		input.setText("More words, please");
		activity.findViewById(ViewIds.title_bar_right).performClick();
		// The page clears the input after a successful send, so an empty field marks completion
		// before the toast is read.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return input.getText().length() == 0;
			}
		});
		assertEquals(String.format(context.getString(LabelStringIds.feedback_success_format),
				PlatformFacade.getInstance().getUserName()), ShadowToast.getTextOfLatestToast());
	}
}
