/*
 * Hosts the platform's tabbed frame UI inside one activity and forwards lifecycle events to
 * whichever inner content is current. onCreate restores the app identity and checks for a positive
 * app id. Without one, it re-initialises the platform and shows an error toast, and builds no UI.
 * With one, it builds the panel helper and a FrameController, publishes the controller through
 * FrameNavigator, registers five tabs and opens the category and view from the launching intent.
 * Activity results, configuration changes and key presses reach the current content first, and
 * onDestroy clears the controller published to FrameNavigator.
 */
package com.nd.commplatform.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.nd.commplatform.config.ScreenSettings;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.PlatformRes;
import com.nd.commplatform.frame.FrameController;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.widget.NdFrameInnerContent;
import com.nd.commplatform.widget.NdPlatformPanelHelper;

public class SNSControlCenterActivity extends Activity {

	/**
	 * Null when onCreate took the error path or after onDestroy, so every forwarding method checks
	 * it before use.
	 */
	protected FrameController mControlCenter;
	protected NdPlatformPanelHelper mHelper;

	/**
	 * Re-initialises the platform with this activity as context; the bundle argument is not read.
	 */
	private void reInitSys(Bundle bundle) {
		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(SNSControlCenterActivity.this);
		NdCommplatform.getInstance().initial(0, appInfo);
	}

	// 0 = portrait, 1 = landscape, anything else follows the sensor
	private void requestOrientation() {
		switch (ScreenSettings.orientation) {
		case 0:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		case 1:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		default:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (mControlCenter != null) {
			NdFrameInnerContent inner = mControlCenter.getCurrentContent();
			if (inner != null) {
				inner.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (mControlCenter != null) {
			NdFrameInnerContent inner = mControlCenter.getCurrentContent();
			if (inner != null) {
				// The new configuration is not passed on; inner content receives 0 on every
				// change.
				inner.onConfigurationChanged(0);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Orientation is requested before super.onCreate and before any content view is set.
		requestOrientation();
		super.onCreate(savedInstanceState);
		// Restoring first lets the app id check below see an identity carried over in the saved
		// bundle.
		PlatformFacade.getInstance().restoreAppIdentity(savedInstanceState);
		// On this path mHelper and mControlCenter stay null and no content view is set, so the
		// activity shows only the error toast.
		if (NdCommplatform.getInstance().getAppId() <= 0) {
			NdAppInfo appInfo = new NdAppInfo();
			appInfo.setCtx(SNSControlCenterActivity.this);
			NdCommplatform.getInstance().initial(0, appInfo);
			Toast.makeText(
					SNSControlCenterActivity.this,
					PlatformRes.Strings.w_mess_ErrorHappen,
					Toast.LENGTH_LONG).show();
		} else {
			mHelper = new NdPlatformPanelHelper();
			mHelper.init(this);
			setContentView(mHelper.getWindow());

			mControlCenter = new FrameController(this, mHelper);
			FrameNavigator.setController(mControlCenter);
			// Pairs tab indexes 0 to 4 with values 1 to 5.
			mControlCenter.registerTab(0, 1);
			mControlCenter.registerTab(1, 2);
			mControlCenter.registerTab(2, 3);
			mControlCenter.registerTab(3, 4);
			mControlCenter.registerTab(4, 5);

			Intent intent = getIntent();
			// Missing extras default to -1 for both category and view, and both are passed to
			// setTabAndReset unchanged.
			int category = intent.getIntExtra("intent_category", -1);
			int view = intent.getIntExtra("intent_view", -1);
			mHelper.setCategory(category);
			FrameNavigator.setTabAndReset(category, view, null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mHelper != null) {
			mHelper.destory();
			mHelper = null;
		}
		mControlCenter = null;
		// Clears the static controller so FrameNavigator keeps no reference to this destroyed
		// activity's controller.
		FrameNavigator.setController((FrameController) null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (mControlCenter != null) {
			NdFrameInnerContent inner = mControlCenter.getCurrentContent();
			// When inner content returns true it consumes the key, and neither Back handling nor
			// the default handler runs.
			if (inner != null && inner.onKeyDown(keyCode, event)) {
				return true;
			}
		}
		
		// Back always returns true; other keys return whatever the base Activity returns.
		boolean myRet = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is consumed here and navigates between frames instead of finishing the
			// activity, unless no controller exists.
			if (mControlCenter == null) {
				finish();
				break;
			}
			FrameNavigator.goBack(null);
			break;
		default:
			myRet = super.onKeyDown(keyCode, event);
			break;
		}

		return myRet;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Identity is restored and the platform re-initialised before the base restore runs; if no
		// session key exists afterwards the activity finishes at once.
		PlatformFacade.getInstance().restoreAppIdentity(savedInstanceState);
		reInitSys(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
		if (PlatformFacade.getInstance().getSessionKey() == null) {
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Writes the identity into the bundle that onCreate and onRestoreInstanceState read back.
		PlatformFacade.getInstance().saveAppIdentity(outState);
		super.onSaveInstanceState(outState);
	}

}
