/*
 * Confirm button of the optional-update dialog. It passes the version's URL, app name, version and
 * size to AppUpdater.startUpdate.
 */
package com.nd.commplatform;

import android.content.Context;
import android.content.DialogInterface;

import com.nd.commplatform.entry.NdNewAppVersionInfo;
import com.nd.commplatform.versionupdate.AppUpdater;

final class UpdateConfirmClickListener implements DialogInterface.OnClickListener {
	private final NdNewAppVersionInfo v;
    private final Context context;
    private final NdCallbackListener listener;

    UpdateConfirmClickListener(AppVersionCheckCallback ownerParam, NdNewAppVersionInfo v, Context context,
    		NdCallbackListener listener) {
		owner = ownerParam;
		this.v = v;
		this.context = context;
		this.listener = listener;
	}

	@Override 
	public final void onClick(DialogInterface dialog, int id) {
		// 开始更新
		AppUpdater.startUpdate(v.getNewVersionUrl(), v.getAppName(), v.getNewVersion(),
				v.getSoftSize(), context);
		// Reports 5 as soon as the update is started; the forced dialog reports 6 at this point.
		listener.callback(0, Integer.valueOf(5));
	}

	final AppVersionCheckCallback owner;
}
