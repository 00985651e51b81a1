/*
 * Dispatches clicks for the owning PersonalInfoContent. The avatar area, gender, birthday and area
 * fields each open their editor with the current value. The pick-image and capture button ids
 * start an image source.
 */
package com.nd.commplatform.payment;

import android.view.View;

import com.nd.commplatform.res.ViewIds;

final class PageButtonClickListener implements View.OnClickListener {
	final PersonalInfoContent owner;

	PageButtonClickListener(PersonalInfoContent owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (view == this.owner.avatarLayout) {
			this.owner.showAvatarDialog();
		} else if (view == this.owner.genderText) {
			this.owner.applySex(this.owner.sex);
		} else if (view == this.owner.birthdayText) {
			this.owner.showYearDialog(this.owner.bornYear);
		} else if (view == this.owner.areaText) {
			this.owner.showProvinceDialogFor(this.owner.provinceCode);
		}
		// This id check runs after the identity chain, not instead of it. It serves views that are
		// not owner fields, such as the ChoiceDialog buttons carrying these ids.
		int id = view.getId();
		if (id == ViewIds.PICK_IMAGE_BUTTON) {
			this.owner.pickImageFromGallery();
		} else if (id == ViewIds.CAPTURE_BUTTON) {
			this.owner.captureFromCamera();
		}
	}
}
