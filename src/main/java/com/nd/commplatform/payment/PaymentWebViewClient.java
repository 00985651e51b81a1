/*
 * Watches navigation inside the payment web page and turns special action URLs into client
 * actions. These actions open a fixed navigation target, leave the page, or send an SMS whose
 * parameters are parsed from the URL into the owner's extra parameters. Any other URL gets the
 * default WebView handling. On a load error, the owner's content is replaced by an error layout
 * that shows the description.
 */
package com.nd.commplatform.payment;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.commplatform.common.PlatformGlobal;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;

import java.net.URLDecoder;

final class PaymentWebViewClient extends WebViewClient {
	
	final WebPayView owner;
	
	PaymentWebViewClient(WebPayView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// All children are removed first, so the inflated error layout fills the owner on its own.
		owner.removeAllViews();
		owner.addView(LayoutInflater.from(owner.getContext()).inflate(LayoutIds.errorLayout, null),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		TextView tv = (TextView) owner.findViewById(ViewIds.errorText);
		tv.setText(description);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Once a URL contains OrderSnUsed=, closeOnBack stays true for later URLs; a URL without
		// it keeps the earlier value.
		owner.closeOnBack = (url.indexOf("OrderSnUsed=") != -1) ? true : owner.closeOnBack;
		
		boolean isContinue = false;
		// Actions match by substring anywhere in the URL and are checked in this order, so a URL
		// holding several actions takes the first match.
		if (url.indexOf(PlatformGlobal.ACTION_PREFIX + "QueryCreditRecord") != -1) {
			FrameNavigator.navigate(1112, null);
			isContinue = true;
		} else if (url.indexOf(PlatformGlobal.ACTION_PREFIX + "BackToClient") != -1) {
			// With closeOnBack set, the current content is popped; otherwise navigation goes back
			// normally.
			if (owner.closeOnBack)	{
				FrameNavigator.popContent();
			}
			else	{
				FrameNavigator.goBack(null);
			}
			isContinue = true;
		} else if (url.indexOf(PlatformGlobal.ACTION_PREFIX + "SmsSend") != -1) {
			// 解析短信参数并发送短信
			String[] contents = url.split("&");
			// The map is cleared first so that values from an earlier SMS request don't carry into
			// this one.
			owner.extraParams.clear();
			for (String content : contents) {
				if (content.indexOf("Text=") != -1) {
					String[] temp = content.split("Text=");
					owner.extraParams.put("Text", temp[1]);
				} else if (content.indexOf("SPNo=") != -1) {
					String[] temp = content.split("SPNo=");
					owner.extraParams.put("SPNo", temp[1]);
				} else if (content.indexOf("ReturnUrl=") != -1) {
					String[] temp = content.split("ReturnUrl=");
					// replace some field to normal char
					owner.extraParams.put("ReturnUrl", URLDecoder.decode(temp[1]));
				}
			}
			// The receiver is registered for the sent action before the SMS goes out;
			// SmsSentReceiver unregisters itself once that broadcast arrives.
			if (!owner.extraParams.isEmpty()) {
				IntentFilter smsSentFilter = new IntentFilter();
				smsSentFilter.addAction("com.android.sms.ndsns.MESSAGE_SENT");
				owner.getContext().registerReceiver(owner.smsSentReceiver,
						new IntentFilter("com.android.sms.ndsns.MESSAGE_SENT"));
				owner.sendSms(owner.getContext(), (String) owner.extraParams.get("SPNo"), (String) owner.extraParams.get("Text"));
			}
			isContinue = true;
		}
		
		// Returning true stops the WebView from loading an action URL; other URLs get the default
		// decision.
		return isContinue ? true : super.shouldOverrideUrlLoading(view, url);
	}

}
