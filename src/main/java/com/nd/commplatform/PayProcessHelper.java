package com.nd.commplatform;

import android.content.Context;

import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.request2.BalanceSearchRequest;

import java.text.DecimalFormat;

/**
 * What the platform pages keep for the session of the logged-in user: the balance last queried,
 * the secure-mode flag of the pay flow and the user's own info. Cleared on login and logout.
 */
public class PayProcessHelper {

	private static PayProcessHelper instance;

	private float amount = -1;
	private boolean secureMode;
	private NdUserInfo userInfo;

	public static PayProcessHelper getInstance() {
		if (instance == null) {
			instance = new PayProcessHelper();
		}
		return instance;
	}

	public void clear() {
		amount = -1;
		userInfo = null;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setSecureMode(boolean secureMode) {
		this.secureMode = secureMode;
	}

	/**
	 * Gives the balance as text ("12.50") to the listener. The balance known from the last query
	 * is given at once unless refresh is set; otherwise it is queried from the server.
	 */
	public void query(Context context, final NdCallbackListener listener, boolean refresh) {
		if (!refresh && amount >= 0) {
			listener.callback(0, new DecimalFormat("0.00").format(amount));
			return;
		}
		new BalanceSearchRequest().requestBalance(context, new NdCallbackListener() {
			public void callback(int status, Object data) {
				if (status == 0 && data != null) {
					amount = ((Float) data).floatValue();
					listener.callback(status, new DecimalFormat("0.00").format(amount));
				} else {
					listener.callback(status, null);
				}
			}
		});
	}

	public void queryBalance(Context context, NdCallbackListener listener, boolean refresh) {
		query(context, listener, refresh);
	}

	public NdUserInfo getUserInfo() {
		return userInfo;
	}

	public NdUserInfo getCurrentUserInfo() {
		return userInfo;
	}

	public NdUserInfo getCurrentUser() {
		return userInfo;
	}

	public void cacheUserInfo(NdUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * Requests the whole info (base info, points and emotion) of the logged-in user.
	 */
	public void requestUserInfo(NdCallbackListener listener, Context context) {
		PlatformFacade facade = PlatformFacade.getInstance();
		facade.getUserInfo(facade.getUin(), 7, context, listener);
	}

	public void requestCurrentUserInfo(NdCallbackListener listener, Context context) {
		requestUserInfo(listener, context);
	}

	/**
	 * Loads the logged-in user's portrait; the listener gets an NdIcon.
	 */
	public void requestIcon(NdCallbackListener listener, Context context) {
		PlatformFacade facade = PlatformFacade.getInstance();
		String checkSum = userInfo != null ? userInfo.getCheckSum()
				: facade.getMyUserInfo().getNdMyBaseInfo().getCheckSum();
		facade.loadPortraitImage(facade.getUin(), checkSum, PlatformMapBuilder.getPortraitType(context),
				context, listener);
	}

	/**
	 * Asks which platform modules are switched on; the listener gets a list of NdModuleSwitchInfo.
	 */
	public void requestModuleSwitch(Context context, NdCallbackListener listener) {
		PlatformFacade.getInstance().requestConfig(context, listener);
	}

	public void checkModuleSwitch(Context context, NdCallbackListener listener) {
		requestModuleSwitch(context, listener);
	}

	public void loadModuleSwitches(Context context, NdCallbackListener listener) {
		requestModuleSwitch(context, listener);
	}
}
