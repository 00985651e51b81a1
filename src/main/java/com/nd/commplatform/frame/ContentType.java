/*
 * Assigns the integer ids that name each screen; FrameController stores them as ContentEntry ids
 * and tab roots, and ContentFactory.create switches on them to build the screen. Ids are grouped
 * by range as the group labels show: 1–5, 101–126, 201–204 plus 302, 501–514, 601–602, 1001–1009,
 * 1102–1116, 1201–1207 and 3001–3010. Each value must be unique, because all of them are case
 * labels in one switch; CONTENT_501 to CONTENT_514 have no case there, so create returns null for
 * them and showContent or resetTo leaves the stack as it was.
 */
package com.nd.commplatform.frame;

public interface ContentType {
	/**
	 * Interface fields are implicitly public static final, which lets them serve as case labels;
	 * declaration order, such as NICK_NAME_EDIT appearing after PAY_RECORD_LIST, has no effect.
	 */
	int				//--list--
					USER_INFO = 1,
					FRIEND_LIST = 2,
					MESSAGE_TAB = 3,
					CONTENT_4 = 4,
					PROFILE_MENU = 5,
					
					//--profile--
					MY_INFO = 101,
					EMOTION_EDIT = 102,
					UIN_INPUT = 103,
					INVITE_DESC = 104,
					STRANGER_LIST = 105,
					APP_ACHIEVE_LIST = 106,
					ACHIEVEMENT_DETAIL = 107,
					RANK_BOARD = 108,
					LEADER_BOARD_SWITCHER = 109,
					REMARK = 110,
					FRIEND_APP_LIST = 111,
					FRIEND_LIST_VIEW = 112,
					MESSAGE_CHAT = 113,
					FRIEND_LIST_CONTENT = 114,
					INFO_EDIT = 115,
					THIRD_PLATFORM_MESSAGE = 116,
					INVITE_MESSAGE_EDIT = 117,
					PHOTO_INFO_EDIT = 118,
					DYNAMIC_LIST = 120,
					DYNAMIC_LIST_VIEW = 121,
					ADDRESSER_DESCRIPTION = 122,
					ADDRESSER_PLUS_IMAGE = 123,
					ADDRESSER_LIST = 124,
					SYS_MESSAGE = 125,
					MESSAGE_DETAIL = 126,
					
					//--Friend--
					FRIEND_REMARK = 201,
					FRIEND_PROFILE_VIEW = 202,
					FRIEND_INFO = 203,
					EDIT_REMARK = 204,
					FRIEND_VERIFY = 302,
					
					CONTENT_501 = 501,
					CONTENT_502 = 502,
					CONTENT_503 = 503,
					CONTENT_504 = 504,
					CONTENT_505 = 505,
					CONTENT_506 = 506,
					CONTENT_507 = 507,
					CONTENT_508 = 508,
					CONTENT_509 = 509,
					CONTENT_510 = 510,
					CONTENT_511 = 511,
					CONTENT_512 = 512,
					CONTENT_513 = 513,
					CONTENT_514 = 514,
					
					//-----Clipboard----
					CLIPBOARD = 601,
					SERVICE_CENTER = 602,
					
					//----platform----
					HELP_MENU = 1001,
					ACCOUNT_LOGIN = 1002,
					ACCOUNT_REGISTER = 1003,
					LOGIN = 1004,
					PLATFORM_LIST = 1005,
					QUICK_REGISTER = 1006,
					AGREEMENT = 1007,
					PLATFORM_ACCOUNT = 1008,
					PLATFORM_SHARE = 1009,
					
					//----payment----
					THIRD_PLATFORM_VIEW = 1102,
					NICK_NAME = 1104,
					DESCRIPTION_EDIT = 1105,
					PAY_RECORD_DETAIL = 1106,
					PAY_RECORD_LIST = 1107,
					NICK_NAME_EDIT = 1103,
					PERSONAL_INFO = 1108,
					INPUT_PAIR = 1109,
					FRIEND_PERMISSION = 1110,
					RECHARGE_RECORD = 1111,
					RECHARGE_RECORD_LIST = 1112,
					OPTION_PAIR = 1113,
					WEB_PAY = 1114,
					THIRD_PARTY_PLATFORM_LIST = 1115,
					BIND_PLATFORM = 1116,
					
					BALANCE_RECHARGE = 1201,
					ORDER_CONFIRM = 1202,
					PAY_CANCEL = 1203,
					BALANCE_NO_ENOUGH = 1204,
					PAY_FOR_ANOTHER_ORDER = 1205,
					SELECT_FRIEND = 1206,
					PAY_FOR_ANOTHER_REQUEST = 1207,
					
					//------Friend------//
					FRIEND_CATEGORY = 3001,
					STRANGER_LIST_VIEW = 3002,
					NORMAL_SEARCH = 3003,
					ADVANCED_SEARCH = 3005,
					ADVANCED_SEARCH_RESULT = 3006,
					INVITE_FRIEND_LIST = 3008,
					FRIEND_PROFILE_PAGE = 3009,
					THIRD_PLATFORM_FRIEND_LIST = 3010;
					
}
