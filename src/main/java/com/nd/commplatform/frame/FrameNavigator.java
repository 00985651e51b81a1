package com.nd.commplatform.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.nd.commplatform.activity.SNSControlCenterActivity;

import java.util.HashMap;

/**
 * Static entry point for frame navigation. Every call is a no-op while no controller is set,
 * except starting the frame. Params are cached by code before the controller switches content, so
 * the new content can read them.
 */
public class FrameNavigator {
	public static final String
		INTENT_VIEW = "intent_view",
		INTENT_CATEGORY = "intent_category";
	
	protected static HashMap contentCache;
	protected static FrameController controller;
	
	//-------getter & setter----------//
	public static void setController(FrameController controller) {
		FrameNavigator.controller = controller;
		// Unsetting the controller discards every cached params entry.
		if (controller == null) {
			if (contentCache != null) {
				contentCache.clear();
				contentCache = null;
			}
		}
	}
	
	public static int getTab() {
		// -1 when no frame is running.
		return controller == null ? -1: controller.getTab();
	}
	
	public static boolean isPortrait() {
		if (controller == null) {
			// Without a frame, portrait is assumed. A square display counts as landscape, since
			// height must exceed width.
			return true;
		}
		WindowManager wm = controller.getActivity().getWindow().getWindowManager();
		Display display = wm.getDefaultDisplay();
		return display.getHeight() > display.getWidth();
	}
	
	public static Activity getActivity() {
		return controller == null ? null : controller.getActivity();
	}
	
	public static Intent getIntent() {
		return controller == null ? null : controller.getActivity().getIntent();
	}
	
	public static ContentParams getCachedParams(int code) {
		// The int code is boxed to Integer, matching how cacheParams stores it.
		return contentCache == null ? null : (ContentParams) contentCache.get(code);
	}

	public static ContentParams removeCachedParams(int code) {
		if (contentCache == null) {
			return null;
		}
		ContentParams params = (ContentParams) contentCache.get(code);
		if (params != null) {
			// Values are released before removal, so the returned params no longer hold a map.
			params.releaseValues();
		}
		params = (ContentParams) contentCache.remove(code);
		return params;
	}

	public static ContentParams cacheParams(ContentParams params) {
		if (params != null) {
			if (contentCache == null) {
				contentCache = new HashMap();
			}
			// One slot per code: a later params with the same code replaces the earlier one.
			contentCache.put(params.getCode(), params);
		}
		return params;
	}
	
	
	/**
	 * Switches to the given tab and resets its stack to the given content type.
	 */
	public static void setTabAndReset(int tab, int contentType, ContentParams params) {
		if (controller != null) {
			hideKeyboard();
			cacheParams(params);
			controller.setTabAndReset(tab, contentType);
		}
	}
	
	/**
	 * Starts the frame on the given content with the intent's extras, or resets the running frame to it.
	 */
	public static void startView(int code, Context context, Intent intent) {
		startFrameInternal(context, -1, code, null, intent);
	}
	
	/**
	 * Cache params and goto content specified by type, 
	 * @param needCache This param specifies whether the old content should be cached. 
	 */
	public static void showContent(int contentType, boolean needCache, ContentParams params) {
		if (controller != null) {
			hideKeyboard();
			cacheParams(params);
			controller.showContent(contentType, needCache);
		}
	}

	/**
	 * Shows the given content, keeping the current content cached.
	 */
	public static void finishTo(int contentType, ContentParams params) {
		if (controller != null) {
			hideKeyboard();
			cacheParams(params);
			controller.finishTo(contentType);
		}
	}

	/**
	 * Starts the platform frame, or resets the running frame to the given content.
	 */	
	public static void startFrame(Context context, int tab, int contentType, ContentParams params) {
		startFrameInternal(context, tab, contentType, params, null);
	}
	
	private static void startFrameInternal(Context context, int tab, int contentType, ContentParams params, Intent intent) {
		if (controller == null) {
			// Not running: params are cached now so the content can read them once the activity
			// has started.
			cacheParams(params);
			Intent startIntent = null;
			if (intent != null) {
				// Copied so the caller's intent stays unchanged; its extras are kept.
				startIntent = new Intent(intent);
			} else {
				startIntent = new Intent();
			}
			startIntent.setClass(context, SNSControlCenterActivity.class);
			startIntent.putExtra(INTENT_CATEGORY, tab);
			startIntent.putExtra(INTENT_VIEW, contentType);
			// setFlags replaces any flags copied from the given intent. NEW_TASK allows starting
			// from a context that is not an Activity.
			startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(startIntent);
		} else {
			// Running: the intent is ignored. startView passes tab -1, which selects the default
			// stack unless -1 was registered.
			setTabAndReset(tab, contentType, params);
		}
	}
	
	/**
	 * If NdPlatform activity not active, open it with intent, else reset to defaultContent. 
	 */
	public static void startFrameWithIntent(Context context, Intent data, int tab, int defaultContent) {
		startFrameInternal(context, tab, defaultContent, null, data);
	}

	public static void goBack(ContentParams params) {
		if (controller != null) {
			hideKeyboard();
			cacheParams(params);
			controller.goBack();
		}
	}
	
	/**
	 * Destroys the frame.
	 */
	public static void popContent() {
		if (controller != null) {
			controller.destroy();
		}
	}
	
	/**
	 * Drops every entry of the current stack whose id differs from the top entry's.
	 */
	public static void finishFrame() {
		if (controller != null) {
			controller.clearDuplicates();
		}
	}
	
	/**
	 * Pop the stack until reach entity with the certain id; reset to it if there is no such entry.
	 */
	public static void popTo(int contentType, ContentParams params) {
		if (controller != null) {
			hideKeyboard();
			cacheParams(params);
			controller.popTo(contentType);
		}
	}
	
	public static void hideKeyboard() {
		if (controller != null) {
			InputMethodManager imm = (InputMethodManager) controller.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard for the panel window's token.
			imm.hideSoftInputFromWindow(controller.getPanelHelper().getWindow().getWindowToken(), 0);
		}
	}

	public static void removeEntry(int contentType) {
		if (controller != null) {
			controller.removeEntry(contentType);
		}
	}

	/**
	 * Goes back if the given value is the current tab, else drops the top of the current stack.
	 */
	public static void popIfTop(int type, ContentParams params) {
		if(controller != null) {
			cacheParams(params);
			controller.popIfTop(type);
		}
	}

	public static void switchTab(int tab, ContentParams params) {
		if (controller != null) {
			hideKeyboard();
			cacheParams(params);
			controller.switchTab(tab);
		}
	}

	/**
	 * Shows the given content, keeping the current one on the stack so back returns to it.
	 */
	public static void showContent(int contentType, ContentParams params) {
		showContent(contentType, true, params);
	}

	public static void navigate(int contentType, ContentParams params) {
		showContent(contentType, true, params);
	}

	public static void switchContent(int contentType, ContentParams params) {
		showContent(contentType, true, params);
	}

	public static void openContent(int contentType, ContentParams params) {
		showContent(contentType, true, params);
	}

	public static void openFrame(int contentType, ContentParams params) {
		showContent(contentType, true, params);
	}

	public static void navigateTo(int contentType, ContentParams params) {
		showContent(contentType, true, params);
	}

	public static void openContent(Context context, int tab, int contentType, ContentParams params) {
		startFrame(context, tab, contentType, params);
	}

	public static void popWithResult(int type, ContentParams params) {
		popIfTop(type, params);
	}

	public static ContentParams getParams(int code) {
		return getCachedParams(code);
	}
}
