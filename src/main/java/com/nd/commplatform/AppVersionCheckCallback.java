/*
 * Turns the result of a new-version check into either an immediate report or an update dialog. On
 * success, update type 1 shows an optional-update dialog, type 2 a forced one, and any other type
 * reports (0, 0). Each dialog's button and back-key listeners hold the version info and the
 * wrapped listener, and they end the flow by calling that listener with a code. A failed check
 * forwards its error code with 4.
 */
package com.nd.commplatform;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;

import com.nd.commplatform.entry.NdNewAppVersionInfo;
import com.nd.commplatform.res.SdkResources.LabelStringIds;
import com.nd.commplatform.PlatformMapBuilder;

final class AppVersionCheckCallback extends NdCallbackListener {
	final CommplatformFacade owner;
	private final Context context;
	private final NdCallbackListener listener;

	AppVersionCheckCallback(CommplatformFacade owner, Context context, NdCallbackListener listener) {
		this.owner = owner;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public final void callback(int ret, Object data) {
		// The cast runs before the result is checked; the failure branch never reads v.
		NdNewAppVersionInfo v = (NdNewAppVersionInfo) data;

		if (ret == NdErrorCode.ND_COM_PLATFORM_SUCCESS) {
			String ver = v.getNewVersion();
			String size = PlatformMapBuilder.formatSize(v.getSoftSize());
			if (v.getUpdateType() == 1) {
				AlertDialog.Builder alert = new AlertDialog.Builder(context);
				int strId;
				// Off Wi-Fi with a size that isSizeValid accepts, the no-Wi-Fi strings are used,
				// otherwise the plain ones; in each pair a negative size picks the text with no
				// size slot. Example: not on Wi-Fi, size 2048 accepted gives
				// update_tip_no_wifi_with_size, filled with the version and the formatted size.
				if (!PlatformMapBuilder.isWifiConnected(context) && PlatformMapBuilder.isSizeValid(v.getSoftSize())) {
				    strId = v.getSoftSize() < 0 ? LabelStringIds.update_tip_no_wifi : LabelStringIds.update_tip_no_wifi_with_size;
				} else {
	                strId = v.getSoftSize() < 0 ? LabelStringIds.update_tip : LabelStringIds.update_tip_with_size;
				}
				// The resource is a format string, and the filled-in text goes through
				// Html.fromHtml, so markup in the resource is rendered.
				String str = context.getString(strId);
				// 大小未知时只显示版本号
				alert.setMessage(Html.fromHtml(v.getSoftSize() < 0 ? 
				        String.format(str, new Object[] {ver}) : String.format(str, new Object[] {ver, size})));
				// Confirm starts the download and reports 5; cancel, and back on release, report
				// 2.
				alert.setPositiveButton(LabelStringIds.update_confirm, new UpdateConfirmClickListener(this, v, context, listener));
				alert.setNegativeButton(LabelStringIds.update_cancel, new UpdateCancelClickListener(this, listener));
				alert.setOnKeyListener(new UpdateBackKeyListener(this, listener));
				alert.show();
			} else if (v.getUpdateType() == 2) {
				AlertDialog.Builder alert = new AlertDialog.Builder(context);
                int strId;
                if (!PlatformMapBuilder.isWifiConnected(context) && PlatformMapBuilder.isSizeValid(v.getSoftSize())) {
                    strId = v.getSoftSize() < 0 ? LabelStringIds.force_update_tip_no_wifi :LabelStringIds.force_update_tip_no_wifi_with_size;
                } else {
                    strId = v.getSoftSize() < 0 ? LabelStringIds.force_update_tip : LabelStringIds.force_update_tip_with_size; 
                }
				String str = context.getString(strId);
                alert.setMessage(Html.fromHtml(v.getSoftSize() < 0 ? 
                        String.format(str, new Object[] {ver}) : String.format(str, new Object[] {ver, size})));
                alert.setPositiveButton(LabelStringIds.update_confirm, new ForceUpdateConfirmClickListener(this, v, context, listener));
                alert.setNegativeButton(LabelStringIds.update_cancel, new ForceUpdateCancelClickListener(this, listener));
			    alert.setOnKeyListener(new ForceUpdateBackKeyListener(this, listener));
			    alert.show();
            } else {
				// Other update types show nothing and report success with 0 at once.
				listener.callback(0, Integer.valueOf(0));
			}
		} else {
			listener.callback(ret, Integer.valueOf(4));
		}
	}
}
