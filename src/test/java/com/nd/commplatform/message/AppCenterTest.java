package com.nd.commplatform.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.clipboard.ui.ClipboardContent;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.friend.SocialTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

// The app-center tab (ndEnterAppCenter) lists the user's apps from the stand-in; an app opens its
// page, whose address the stand-in gives.
@RunWith(RobolectricTestRunner.class)
public class AppCenterTest extends SocialTestBase {

	@Test
	public void appCenterListsMyAppAndOpensItsPage() throws Exception {
		NdCommplatform.getInstance().setAppId(108801);
		String alice = login("alice", "Alice", true);
		// requests made from another app do not make alice one of its players; only a login does
		NdCommplatform.getInstance().setAppId(200);
		assertEquals(0, NdCommplatform.getInstance().ndEnterAppCenter(0, context));
		openStartedFrame();
		ClipboardContent tab = awaitShown(ClipboardContent.class);
		awaitText(tab, "WordTutor");
		clickText(tab, "WordTutor");
		final WebView page = awaitShown(WebView.class);
		await(new Callable<Boolean>() {
			public Boolean call() {
				return "http://service.platform.example/app/108801".equals(shadowOf(page).getLastLoadedUrl());
			}
		});
		facade.getFriendAppList(alice, firstPage(), context, listener);
		assertEquals(0, result());
		assertEquals(1, ((NdPageList) data).getList().size());
	}
}
