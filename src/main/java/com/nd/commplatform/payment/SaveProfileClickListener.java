/*
 * Collects the owner's profile: the nickname and true name inputs, plus sex, birth date parts and
 * area codes that the pickers store as fields. These go into a new NdUserInfo, which is sent
 * through PlatformFacade.modifyUserInfo with a SaveProfileCallback.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdUserInfo;

final class SaveProfileClickListener implements View.OnClickListener {
	final PersonalInfoContent owner;

	SaveProfileClickListener(PersonalInfoContent owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		String trueName = this.owner.trueNameEdit.getText().toString();
		String nickName = this.owner.nickNameEdit.getText().toString();
		NdSex sex = this.owner.sex;
		String bornYear = this.owner.bornYear;
		String bornMonth = this.owner.bornMonth;
		String bornDay = this.owner.bornDay;
		String province = this.owner.provinceCode;
		String city = this.owner.cityCode;
		// Only the nickname is required; an empty one shows a toast and sends nothing. The true
		// name and the picker fields may be empty or null.
		if (nickName.length() == 0) {
			ErrorHandler.showToast(this.owner.getContext(), LabelStringIds.NICKNAME_REQUIRED);
		} else {
			NdUserInfo profileInfo = new NdUserInfo();
			profileInfo.setNickName(nickName);
			profileInfo.setBornYear(bornYear);
			profileInfo.setBornMonth(bornMonth);
			profileInfo.setBornDay(bornDay);
			profileInfo.setSex(sex);
			profileInfo.setProvince(province);
			profileInfo.setCity(city);
			profileInfo.setTrueName(trueName);
			SaveProfileCallback callback = new SaveProfileCallback(this, profileInfo);
			// Load status is reset, the callback is handed to add with 4 where the other requests
			// here use 1, and load status is set. SaveProfileCallback clears it on reply.
			this.owner.notifyLoadStatus(false);
			this.owner.add(4, callback, true);
			this.owner.notifyLoadStatus(true);
			PlatformFacade.getInstance().modifyUserInfo(profileInfo, this.owner.getContext(), callback);
		}
	}
}
