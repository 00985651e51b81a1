/*
 * Fills an NdSysMessageAppView from a SysMsgModel. bind sets the app name and, for every app id
 * but the excluded one, shows the switch and makes the whole row launch the app on click. It then
 * asks the platform for the app icon, which IconCallback later puts in the header.
 */
package com.nd.commplatform.message.widget;

import android.view.View;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.app.helper.ShareHelper;
import com.nd.commplatform.message.sysmsg.SysMsgModel;

public class SysMessageAppPresenter implements View.OnClickListener {
	
	NdSysMessageAppView appView;
	SysMsgModel appData;
	
	public SysMessageAppPresenter( NdSysMessageAppView appView, SysMsgModel appData ) {
		this.appView = appView;
		this.appData = appData;
	}
	
	private void openApp() {
		ShareHelper.launchApp(appData.getAppId2());
	}
	
	private void bindAppInfo() {
		appView.mAppName.setText(appData.getAppName2());
		// "110000" has no switch indicator and is not clickable
		if (!"110000".equals(appData.getAppId2())) {
			appView.mAppSwitch.setVisibility(View.VISIBLE);
			appView.setOnClickListener(this);
		} else {
			appView.mAppSwitch.setVisibility(View.GONE);
		}
		PlatformFacade facade = PlatformFacade.getInstance();
		IconCallback callback = new IconCallback(this);
		// The model's stored checksum is sent with the request, and the callback overwrites it
		// with the icon's checksum when a bitmap comes back.
		facade.loadAppImage(appData.getAppId2(),
				appData.getAppCheckSum(),
				1,
				appView.getContext(),
				callback
		);
	}
	
	public void bind() {
		bindAppInfo();
	}

	@Override
	public void onClick(View v) {
		openApp();
	}
	
}
