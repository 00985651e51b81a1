/*
 * Records a purchase locally and reports it to the score server once the platform's payment check
 * answers. The answer must be a Boolean, and nothing happens on false. On true it writes the
 * encrypted device id, the login uin, a device-bound purchase marker and the encrypted serial
 * number into the owner's pay preferences. It then syncs config files, uploads, and flags the
 * upload when it succeeds.
 */
package com.cymefen.wordtutor.core;

import android.util.Log;

import com.cymefen.wordtutor.network.ScoreClient;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.LocalDataManager;
import com.cymefen.wordtutor.util.PayUtils;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatform;

final class PaySuccessCallback extends NdCallbackListener {
	final PayProcessListener owner;

	PaySuccessCallback(final PayProcessListener thePayProcessListener) {
		this.owner = thePayProcessListener;
	}

	@Override
	public final void callback(final int flag, final Object ans) {
		// The cast throws if the platform passes anything other than a Boolean, and unboxing
		// throws on null.
		final boolean isSuccess = ((Boolean) ans).booleanValue();
		if (isSuccess) {
			Log.e("ndCheckPaySuccess", "arg0:" + flag + "callback:"
					+ ans);
			String phoneID = LocalDataManager.encryptDes(PayUtils
					.getDeviceId(owner.activity.activity));
			// 账户登陆唯一性验证
			owner.activity.payPrefs.edit().putString("PHONEMSID", phoneID)
					.commit();
			owner.activity.payPrefs.edit()
					.putString("USER_UNIT", NdCommplatform.getInstance().getLoginUin())
					.commit();
			AppState.setEnabled(false);
			AppState.clearDirty();
			// Stores the DES of the device id followed by checkId under pay_success plus checkId.
			// WordDownloadTask decrypts this key and compares it with the same concatenation to
			// decide whether an item was paid on this device.
			owner.activity.payPrefs.edit().putString("pay_success"+owner.activity.checkId, LocalDataManager.encryptDes(PayUtils.getDeviceId(owner.activity.activity)+owner.activity.checkId)).commit();
			String  payContent = LocalDataManager.encryptDes(owner.activity.serialNumber);
			// 记录购买内容
			owner.activity.payPrefs.edit()
					.putString("pay_sea"+owner.activity.checkId,payContent)
					.commit();
			LocalDataManager.syncConfigFiles();
			// 向服务器口上传数据
			boolean isSuccesss =ScoreClient.updateData(PayUtils
					.getDeviceId(owner.activity.activity),owner.activity.serialNumber,owner.activity.activity);
			// The pay_sea_upserver flag is written only when updateData returns true; a false
			// result leaves it unset.
			if(isSuccesss){
				Log.e("shang  chuan che gong ", "yes");
				owner.activity.payPrefs.edit()
				.putBoolean("pay_sea_upserver"+owner.activity.checkId,true)
				.commit();
			}
			Log.e("shang  chuan si bai  ", "yes");
			LocalDataManager.syncConfigFiles();
		}
	}
}
