/*
 * Adapts an activity entry model, held in the inherited mWrapperData, to the attachment-source
 * interface used by list items. For the tagged types and type 1, it exposes the entry's listed
 * users as gallery images and writes returned checksums back by matching uin. The other getters
 * read the time, the description and the poster's user info.
 */
package com.nd.commplatform.uap;

import com.nd.commplatform.listitem.NullableAttachmentSource;
import com.nd.commplatform.listitem.GalleryImage;
import com.nd.commplatform.uap.model.ActivityEntryModel;
import com.nd.commplatform.uap.model.ActivityUserInfo;
import com.nd.commplatform.uap.model.ActivityUserTag;
import com.nd.commplatform.uap.model.AltListHolder;
import com.nd.commplatform.uap.model.ListHolder;

import java.util.List;

final class ActivityDataWrapper extends NullableAttachmentSource {

	@Override
	public final void addImage(GalleryImage image) {
		// Types 10001, 10003, 10005, 10007 and 10009 hold a ListHolder of ActivityUserTag, and
		// type 1 holds an AltListHolder of ActivityUserInfo; any other type is left unchanged.
		switch (((ActivityEntryModel) mWrapperData).getType()) {
		case 10001:
		case 10003:
		case 10005:
		case 10007:
		case 10009:
			ListHolder tagEntry = (ListHolder) mWrapperData;
			List tags = tagEntry.getItems();
			if (null == tags) {
				return;
			}
			int tagsSize = tags.size();
			// The uin is read from thumbUrl and the checksum from url. Only the first tag with a
			// matching uin is updated, and a uin with no match changes nothing.
			String uin = image.thumbUrl;
			String chkSum = image.url;
			for (int i = 0; i < tagsSize; i++) {
				ActivityUserTag tag = (ActivityUserTag) tags.get(i);
				if (uin.equals(tag.getUin())) {
					tag.setChecksum(chkSum);
					break;
				}
			}
		break;
		case 1:
			AltListHolder altEntry = (AltListHolder) mWrapperData;
			List altSrc = altEntry.getItems();
			if (null == altSrc) {
				return;
			}
			int altSize = altSrc.size();
			String altUin = image.thumbUrl;
			String chkSum2 = image.url;
			for (int i = 0; i < altSize; i++) {
				ActivityUserInfo info = (ActivityUserInfo) altSrc.get(i);
				if (altUin.equals(info.getUin())) {
					info.setChecksum(chkSum2);
					break;
				}
			}
		break;
		}
	}

	@Override
	public final GalleryImage[] getImages() {
		GalleryImage[] images = null;
		switch (((ActivityEntryModel) mWrapperData).getType()) {
		case 10001:
		case 10003:
		case 10005:
		case 10007:
		case 10009:
			List tags = ((ListHolder) mWrapperData).getItems();
			if (null == tags) {
				return null;
			}
			int tagsSize = tags.size();
			// One image per tag in list order, with type 1, the uin in thumbUrl and the tag's
			// display text in url.
			images = new GalleryImage[tagsSize];
			GalleryImage image;
			for (int i = 0; i < tagsSize; i++) {
				image = new GalleryImage();
				ActivityUserTag tag = (ActivityUserTag) tags.get(i);
				image.type = 1;
				image.thumbUrl = tag.getUin();
				image.url = tag.getDisplayText();
				images[i] = image;
			}
		break;
		case 1:
			List altSrc = ((AltListHolder) mWrapperData).getItems();
			if (null == altSrc) {
				return null;
			}
			int altSize = altSrc.size();
			// User images are type 0 and carry the uin in thumbUrl and the stored checksum in url,
			// the same fields addImage reads back.
			images = new GalleryImage[altSize];
			GalleryImage uImage;
			for (int i = 0; i < altSize; i++) {
				uImage = new GalleryImage();
				ActivityUserInfo info = (ActivityUserInfo) altSrc.get(i);
				uImage.type = 0;
				uImage.thumbUrl = info.getUin();
				uImage.url = info.getChecksum();
				images[i] = uImage;
			}
		break;
		}
		// Stays null for any other entry type, as well as when the item list is null.
		return images;
	}

	@Override
	public final String getDescriptionText() {
		return ((ActivityEntryModel) mWrapperData).getTime();
	}

	@Override
	public final String getChecksum() {
		String checkSum = null;
		// Checksum, name and uin come from the poster's user info set on the entry, not from the
		// listed users, and each is null when no user info is set.
		ActivityUserInfo userInfo = ((ActivityEntryModel) mWrapperData).getUserInfo();
		if (null != userInfo) {
			checkSum = userInfo.getChecksum();
		}
		return checkSum;
	}

	@Override
	public final String getContent() {
		return ((ActivityEntryModel) mWrapperData).getDescription();
	}

	@Override
	public final String getName() {
		String name = null;
		ActivityUserInfo userInfo = ((ActivityEntryModel) mWrapperData).getUserInfo();
		if (null != userInfo) {
			name = userInfo.getName();
		}
		return name;
	}

	@Override
	public final String getUin() {
		String uin = null;
		ActivityUserInfo userInfo = ((ActivityEntryModel) mWrapperData).getUserInfo();
		if (null != userInfo) {
			uin = userInfo.getUin();
		}
		return uin;
	}

	@Override
	public final void setChecksum(String checkSum) {
		// Does nothing when the entry carries no user info.
		ActivityUserInfo userInfo = ((ActivityEntryModel) mWrapperData).getUserInfo();
		if (null != userInfo) {
			userInfo.setChecksum(checkSum);
		}
	}
}
