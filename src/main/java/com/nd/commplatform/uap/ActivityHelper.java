/*
 * Turns pages of DynamicInfo records into pages of ActivityEntryModel and routes a chosen entry to
 * a detail frame. translateInfo picks a builder by record type: the tagged types get a ListHolder
 * of user tags, type 1 gets an AltListHolder of users, and the rest get a plain entry. Every
 * builder runs fillEntry first, and dispatchEntry uses the same type groups.
 */
package com.nd.commplatform.uap;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.entry.DynamicInfo;
import com.nd.commplatform.entry.NdPageList;
import com.nd.commplatform.entry.NdTag;
import com.nd.commplatform.listitem.NullableAttachmentSource;
import com.nd.commplatform.uap.addresser.AddresserDescriptionFrame;
import com.nd.commplatform.uap.addresser.AddresserListFrame;
import com.nd.commplatform.uap.addresser.AddresserPlusImageFrame;
import com.nd.commplatform.uap.model.ActivityEntryModel;
import com.nd.commplatform.uap.model.ActivityUserInfo;
import com.nd.commplatform.uap.model.ActivityUserTag;
import com.nd.commplatform.uap.model.AltListHolder;
import com.nd.commplatform.uap.model.ListHolder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ActivityHelper {

	private static final String TAG = "NdActivityHelper";
	
	public static NullableAttachmentSource createDataWrapper() {
		return new ActivityDataWrapper();
	}
	
	/**
	 * Returns null for a null page, and a page with a null list keeps its counts but gets no list.
	 * Only null records translate to null; they are logged and dropped, so the result can be
	 * shorter than the input.
	 */
	public static NdPageList translatePageList(NdPageList pageList, Context context) {
		NdPageList entries = null;
		
		if (null != pageList) {
			entries = new NdPageList();
			entries.setTotalCount(pageList.getTotalCount());
			entries.setPagination(pageList.getPagination());
			List dynamicList = pageList.getList();
			if (null != dynamicList) {
				List entryList = new ArrayList();
				int size = dynamicList.size();
				for ( int i = 0; i < size; i++ ) {
					DynamicInfo dynamicInfo = (DynamicInfo) dynamicList.get(i);
					ActivityEntryModel listEntry = translateInfo(dynamicInfo);
					if (null != listEntry) {
						entryList.add(listEntry);
					} else {
						Log.d(TAG, "Activity Translate null Error, msgId:" + (null == dynamicInfo ? "null" : dynamicInfo.getMsgId()));
					}
				}
				entries.setList(entryList);
			}
		}
		
		return entries;
	}
	
	/**
	 * Needs a non-null message content and tag list. Only tags with command id 2 and at least one
	 * parameter become users, with the first parameter as the uin. For example, tags with command
	 * ids 2, 1 and 2, all with parameters, give two users.
	 */
	private static ListHolder buildTaggedEntry( DynamicInfo info ) {
		ListHolder entry = new ListHolder();
		fillEntry(info, entry);
		List tagList = info.getMsgContent().getTagList();
		int size = tagList.size();
		List userList = new ArrayList();
		for ( int i = 0; i < size; i++ ) {
			NdTag tag = (NdTag) tagList.get(i);
			if (tag.getCmdId() == 2) {
				ActivityUserTag user = new ActivityUserTag();
				List paramList = tag.getParams();
				if (null != paramList && paramList.size() > 0) {
					user.setUin((String) paramList.get(0));
					user.setDisplayText(tag.getDisplayText());
					user.setEnabled(tag.isAction());
					userList.add(user);
				}
			}
		}
		entry.setItems(userList);
		return entry;
	}
	
	/**
	 * Concatenates display texts with no separator and returns null only for a null list.
	 */
	private static String joinDisplayText( List tagList ) {
		String displayText = null;
		if (null != tagList) {
			StringBuilder builder = new StringBuilder();
			int size = tagList.size();
			for ( int i = 0; i < size; i++ ) {
				NdTag tag = (NdTag) tagList.get(i);
				builder.append(tag.getDisplayText());
			}
			displayText = builder.toString();
		}
		return displayText;
	}
	
	/**
	 * Sets the fields every type shares: the type, a new poster user info from the record's uin,
	 * nickname and checksum, the send time, and the joined tag text as the description.
	 */
	private static void fillEntry( DynamicInfo info, ActivityEntryModel entry ) {
		entry.setType(info.getType());
		
		ActivityUserInfo user = new ActivityUserInfo();
		user.setUin(info.getUin());
		user.setName(info.getNickName());
		user.setChecksum(info.getChecksum());
		entry.setUserInfo(user);
		
		entry.setTime(info.getSendTime());
		entry.setDescription(joinDisplayText(info.getMsgContent().getTagList()));
	}

	/**
	 * For type 1, the choice follows the user count: one user opens the image frame, more than one
	 * opens the list frame, and none opens the description frame. A type 1 entry must be an
	 * AltListHolder with a non-null item list.
	 */
	public static void dispatchEntry( ActivityEntryModel entry ) {
		switch (entry.getType()) {
		case 1:
			int size = ((AltListHolder) entry).getItems().size();
			if (size == 1) {
				AddresserPlusImageFrame.launch(entry);
			} else if (size > 1) {
				AddresserListFrame.launch(entry);
			} else {
				AddresserDescriptionFrame.launch(entry);
			}
		break;
		case 2:
		case 3:
		case 10002:
		case 10004:
		case 10006:
		case 10008:
		case 10010:
			AddresserDescriptionFrame.launch(entry);
		break;
		case 10001:
		case 10003:
		case 10005:
		case 10007:
		case 10009:
			AddresserPlusImageFrame.launch(entry);
		break;
		default:
			AddresserDescriptionFrame.launch(entry);
		break;
		}
	}
	
	private static ActivityEntryModel toEntry( DynamicInfo info ) {
		ActivityEntryModel entry = new ActivityEntryModel();
		fillEntry(info, entry);
		return entry;
	}

	private static ActivityEntryModel translateInfo( DynamicInfo info ) {
		ActivityEntryModel entry = null;
		
		if (null != info) {
			switch (info.getType()) {
			case 10001:
			case 10003:
			case 10005:
			case 10007:
			case 10009:
				entry = buildTaggedEntry(info);
			break;
			case 2:
			case 3:
			case 10002:
			case 10004:
			case 10006:
			case 10008:
			case 10010:
				entry = toEntry(info);
			break;
			case 1:
				entry = buildUserListEntry(info);
			break;
			default:
				// unknown types are stored with a fallback type
				info.setType(0xffffff);
				entry = toEntry(info);
			break;
			}
		}
		
		return entry;
	}

	/**
	 * Mirrors buildTaggedEntry but keeps tags with command id 1, stores the display text as the
	 * user's name, and leaves checksums unset.
	 */
	private static AltListHolder buildUserListEntry(DynamicInfo info) {
		AltListHolder entry = new AltListHolder();
		fillEntry(info, entry);
		List tagList = info.getMsgContent().getTagList();
		int size = tagList.size();
		List userList = new ArrayList();
		for ( int i = 0; i < size; i++ ) {
			NdTag tag = (NdTag) tagList.get(i);
			if (tag.getCmdId() == 1) {
				ActivityUserInfo um = new ActivityUserInfo();
				List paramList = tag.getParams();
				if (null != paramList && paramList.size() > 0) {
					um.setUin((String) paramList.get(0));
					um.setName(tag.getDisplayText());
					userList.add(um);
				}
			}
		}
		entry.setItems(userList);
		return entry;
	}
}
