/*
 * Handles taps on the pay and login screen's buttons, choosing the action by view id. Five of the
 * six branches first ask the NdCommplatform singleton whether a user is logged in. If not, they
 * finish activity.activity, and all of them except the first also show a long toast. A logged-in
 * user is sent to the platform centre, the recharge chooser, friend invitation, feedback, or a
 * third-party share with a bundled image. The logout branch does no login check: it signs out and
 * returns to the home screen.
 */
package com.cymefen.wordtutor.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.nd.commplatform.NdCommplatform;

final class PayLoginClickListener implements View.OnClickListener {
	// 受信 WTpayLoginActivity 这个类
	final WTPayLoginActivity activity;

	PayLoginClickListener(final WTPayLoginActivity theWTPayLoginActivity) {
		this.activity = theWTPayLoginActivity;
	}

	@Override
	public final void onClick(final View v) {
		// Ids that match no case are ignored.
		switch (v.getId()) {
		case R.id.testfeedback_btn:
			// 判断是否登录 如果没有登录 直接关闭当前页面
			if (!NdCommplatform.getInstance().isLogined()) {
				activity.activity.finish();

			} else {
				// 已登录，进入平台界面
				NdCommplatform.getInstance().ndEnterPlatform(0, activity.activity);
			}
			break;
		case R.id.pay_btn:
			// 判断是否登录 如果没有登录 直接关闭当前页面
			if (!NdCommplatform.getInstance().isLogined()) {
				activity.activity.finish();

				Toast.makeText(activity.activity, "没有登陆", Toast.LENGTH_LONG).show();

			} else {
				// 已登录，进入充值界面
				Intent intent = new Intent(activity.activity,
						WTChoicePayActivity.class);
				activity.activity.startActivity(intent);
			}
			break;
		case R.id.com_btn:
			// 判断是否登录 如果没有登录 直接关闭当前页面
			if (!NdCommplatform.getInstance().isLogined()) {
				activity.activity.finish();

				Toast.makeText(activity.activity, "没有登陆", Toast.LENGTH_LONG).show();

			} else {
				// 获取应用名称
				String appInfo = NdCommplatform.getInstance().getAppName();
				// Any non-null app name is replaced by the fixed invite text, and only a null name
				// gives the fallback text, so the name the platform returns is never itself sent.
				if (appInfo == null) {
					appInfo = "test friend";
				} else {
					appInfo = "大家一起来背单词了呀！ ";
				}
				NdCommplatform.getInstance().ndInviteFriend(appInfo, activity.activity);
			}
			break;
		case R.id.feedback_btn:
			// 判断是否登录 如果没有登录 直接关闭当前页面
			if (!NdCommplatform.getInstance().isLogined()) {
				activity.activity.finish();

				Toast.makeText(activity.activity, "没有登陆", Toast.LENGTH_LONG).show();

			} else {
				NdCommplatform.getInstance().ndUserFeedback(activity.activity);
			}
			break;
		case R.id.shooting_btn:
			// 判断是否登录 如果没有登录 直接关闭当前页面
			if (!NdCommplatform.getInstance().isLogined()) {
				activity.activity.finish();

				Toast.makeText(activity.activity, "没有登陆", Toast.LENGTH_LONG).show();

			} else {
				String appInfo = "大家一起来背单词呀";
				// The bitmap is decoded through the wrapper's getResources(); decodeResource
				// returns null when the image cannot be decoded, and the share then goes out with
				// text only.
				Bitmap shareBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ronghong);
				if(shareBitmap != null) {
					NdCommplatform.getInstance().ndShareToThirdPlatform(
							activity.activity,
							appInfo,
							shareBitmap);
				}else {
					NdCommplatform.getInstance().ndShareToThirdPlatform(
							activity.activity,
							appInfo,
							null);
				}
			}
			break;
		case R.id.my_dingyue:
			// Logs out first, then opens home with FLAG_ACTIVITY_CLEAR_TOP so activities above an
			// existing home instance are removed, then finishes this screen so it is not left in
			// the back stack.
			NdCommplatform.getInstance().ndLogout(1,activity.activity);
			 Intent intentt = new Intent(activity.activity,WTHomeActivity.class);       
			 intentt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 activity.activity.startActivity(intentt);
			 activity.activity.finish();
			break;
		}
	}
}
