/*
 * Maps a ContentType id to a newly built screen object for the frame. FrameController.createEntry
 * calls create with its Activity whenever it needs an entry, both on a first visit and when it
 * rebuilds an entry whose state asks for it, and wraps the result in a ContentEntry. Every call
 * constructs a new instance and nothing is cached here. An id without a case, such as CONTENT_501
 * through CONTENT_514, yields null, which createEntry passes on and which makes resetTo, and
 * showContent for an id not yet on the stack, return without touching the stack.
 */
package com.nd.commplatform.frame;

import android.app.Activity;

import com.nd.commplatform.account.ui.AccountLoginContent;
import com.nd.commplatform.account.ui.AccountRegisterPage;
import com.nd.commplatform.account.ui.AgreementPage;
import com.nd.commplatform.account.ui.HelpMenuPage;
import com.nd.commplatform.account.ui.LoginPage;
import com.nd.commplatform.account.ui.PlatformAccountPage;
import com.nd.commplatform.account.ui.PlatformListPage;
import com.nd.commplatform.account.ui.PlatformShareContent;
import com.nd.commplatform.account.ui.QuickRegisterPage;
import com.nd.commplatform.clipboard.ui.ClipboardContent;
import com.nd.commplatform.clipboard.ui.ClipboardHelper;
import com.nd.commplatform.frame.content.AchievementDetailContent;
import com.nd.commplatform.frame.content.AppAchieveListPage;
import com.nd.commplatform.frame.content.EmotionEditPage;
import com.nd.commplatform.frame.content.InfoEditPage;
import com.nd.commplatform.frame.content.InviteDescContent;
import com.nd.commplatform.frame.content.InviteFriendListContent;
import com.nd.commplatform.frame.content.InviteMessageEditContent;
import com.nd.commplatform.frame.content.LeaderBoardSwitcherContent;
import com.nd.commplatform.frame.content.MyInfoPage;
import com.nd.commplatform.frame.content.PhotoInfoEditContent;
import com.nd.commplatform.frame.content.RankBoardContent;
import com.nd.commplatform.frame.content.StrangerListPage;
import com.nd.commplatform.frame.content.ThirdPlatformFriendListContent;
import com.nd.commplatform.frame.content.ThirdPlatformMessageContent;
import com.nd.commplatform.frame.content.UinInputContent;
import com.nd.commplatform.frame.content.UserInfoPage;
import com.nd.commplatform.friend.ui.AdvancedSearchResultView;
import com.nd.commplatform.friend.ui.AdvancedSearchView;
import com.nd.commplatform.friend.ui.DynamicListFrame;
import com.nd.commplatform.friend.ui.DynamicListView;
import com.nd.commplatform.friend.ui.EditRemarkFrame;
import com.nd.commplatform.friend.ui.FriendAppListFrame;
import com.nd.commplatform.friend.ui.FriendCategoryFrame;
import com.nd.commplatform.friend.ui.FriendInfoFrame;
import com.nd.commplatform.friend.ui.FriendListFrame;
import com.nd.commplatform.friend.ui.FriendListView;
import com.nd.commplatform.friend.ui.FriendProfilePage;
import com.nd.commplatform.friend.ui.FriendProfileView;
import com.nd.commplatform.friend.ui.FriendRemarkView;
import com.nd.commplatform.friend.ui.FriendVerifyView;
import com.nd.commplatform.friend.ui.NormalSearchView;
import com.nd.commplatform.friend.ui.StrangerListView;
import com.nd.commplatform.message.usermsg.FriendListContent;
import com.nd.commplatform.message.usermsg.MessageChatPage;
import com.nd.commplatform.message.usermsg.MessageDetailPage;
import com.nd.commplatform.message.usermsg.MessageTabContent;
import com.nd.commplatform.message.usermsg.RemarkPage;
import com.nd.commplatform.message.usermsg.SysMessageContent;
import com.nd.commplatform.pay.ui.BalanceNoEnoughView;
import com.nd.commplatform.pay.ui.BalanceRechargeView;
import com.nd.commplatform.pay.ui.OrderConfirmFrame;
import com.nd.commplatform.pay.ui.PayCancelView;
import com.nd.commplatform.pay.ui.PayForAnotherOrderView;
import com.nd.commplatform.pay.ui.PayForAnotherRequestView;
import com.nd.commplatform.pay.ui.SelectFriendView;
import com.nd.commplatform.payment.BindPlatformContent;
import com.nd.commplatform.payment.DescriptionEditContent;
import com.nd.commplatform.payment.FriendPermissionContent;
import com.nd.commplatform.payment.InputPairContent;
import com.nd.commplatform.payment.NickNameContent;
import com.nd.commplatform.payment.PhoneBindContent;
import com.nd.commplatform.payment.OptionPairContent;
import com.nd.commplatform.payment.PayRecordDetailView;
import com.nd.commplatform.payment.PayRecordListContent;
import com.nd.commplatform.payment.PersonalInfoContent;
import com.nd.commplatform.payment.ProfileMenuContent;
import com.nd.commplatform.payment.RechargeRecordContent;
import com.nd.commplatform.payment.RechargeRecordListView;
import com.nd.commplatform.payment.ServiceCenterContent;
import com.nd.commplatform.payment.ThirdPartyPlatformListContent;
import com.nd.commplatform.payment.ThirdPartyPlatformView;
import com.nd.commplatform.payment.WebPayView;
import com.nd.commplatform.uap.addresser.AddresserDescriptionFrame;
import com.nd.commplatform.uap.addresser.AddresserListFrame;
import com.nd.commplatform.uap.addresser.AddresserPlusImageFrame;
import com.nd.commplatform.widget.NdFrameInnerContent;

/**
 * Holds no state, so create can be called from anywhere that has an Activity.
 */
public class ContentFactory {
	/**
	 * Two calls with the same code give two separate screens; FrameController relies on this when
	 * it replaces an entry by calling createEntry again for the same id.
	 */
	public static NdFrameInnerContent create(Activity activity, int code) {
		// Stays null when code matches no case, since the switch has no default branch; for
		// example 119 or 3004, which ContentType does not declare, come back as null.
		NdFrameInnerContent content = null;
		// Case labels must be distinct constants, so two ContentType names sharing a value would
		// stop this switch from compiling; that keeps each id mapped to exactly one class.
		switch(code) {
		//-----list----
		case ContentType.CONTENT_4:
			// CONTENT_4 (4) sits in the list group between MESSAGE_TAB and PROFILE_MENU and builds
			// ClipboardContent, while CLIPBOARD (601) further down builds the separate
			// ClipboardHelper class.
			content = new ClipboardContent(activity);
			break;
		case ContentType.USER_INFO:
			// Each branch only constructs; the new screen reaches PageAttachTask later, when
			// transition posts it 10 ms after the stack changes, so a constructor here runs before
			// the previous screen is detached in resetTo and in the first branch of showContent.
			content = new UserInfoPage(activity);
			break;
		case ContentType.FRIEND_LIST:
			content = new FriendListFrame(activity);
			break;
		case ContentType.MESSAGE_TAB:
			content = new MessageTabContent(activity);
			break;
		case ContentType.PROFILE_MENU:
			content = new ProfileMenuContent(activity);
			break;
			
			
		//----- profile -----
		case ContentType.MY_INFO:
			// Profile ids run from 101 to 126 with no 119; the gap needs no case because any
			// unlisted id simply leaves content null.
			content = new MyInfoPage(activity);
			break;
		case ContentType.EMOTION_EDIT:
			content = new EmotionEditPage(activity);
			break;
		case ContentType.UIN_INPUT:
			content = new UinInputContent(activity);
			break;
		case ContentType.INVITE_DESC:
			content = new InviteDescContent(activity);
			break;
		case ContentType.STRANGER_LIST:
			content = new StrangerListPage(activity);
			break;
		case ContentType.APP_ACHIEVE_LIST:
			content = new AppAchieveListPage(activity);
			break;
		case ContentType.ACHIEVEMENT_DETAIL:
			content = new AchievementDetailContent(activity);
			break;
		case ContentType.RANK_BOARD:
			content = new RankBoardContent(activity);
			break;
		case ContentType.LEADER_BOARD_SWITCHER:
			content = new LeaderBoardSwitcherContent(activity);
			break;
		case ContentType.REMARK:
			content = new RemarkPage(activity);
			break;
		case ContentType.FRIEND_APP_LIST:
			content = new FriendAppListFrame(activity);
			break;
		case ContentType.FRIEND_LIST_VIEW:
			content = new FriendListView(activity);
			break;
		case ContentType.MESSAGE_CHAT:
			content = new MessageChatPage(activity);
			break;
		case ContentType.FRIEND_LIST_CONTENT:
			content = new FriendListContent(activity);
			break;
		case ContentType.INFO_EDIT:
			content = new InfoEditPage(activity);
			break;
		case ContentType.THIRD_PLATFORM_MESSAGE:
			content = new ThirdPlatformMessageContent(activity);
			break;
		case ContentType.INVITE_MESSAGE_EDIT:
			content = new InviteMessageEditContent(activity);
			break;
		case ContentType.PHOTO_INFO_EDIT:
			content = new PhotoInfoEditContent(activity);
			break;
		case ContentType.DYNAMIC_LIST:
			content = new DynamicListFrame(activity);
			break;
		case ContentType.DYNAMIC_LIST_VIEW:
			content = new DynamicListView(activity);
			break;
		case ContentType.ADDRESSER_DESCRIPTION:
			content = new AddresserDescriptionFrame(activity);
			break;
		case ContentType.ADDRESSER_PLUS_IMAGE:
			content = new AddresserPlusImageFrame(activity);
			break;
		case ContentType.ADDRESSER_LIST:
			content = new AddresserListFrame(activity);
			break;
		case ContentType.SYS_MESSAGE:
			content = new SysMessageContent(activity);
			break;
		case ContentType.MESSAGE_DETAIL:
			content = new MessageDetailPage(activity);
			break;
			
		//-----------FRIEND-----------------//
		case ContentType.FRIEND_REMARK:
			// FRIEND_VERIFY is 302 rather than 205, so this group's ids are not contiguous; the
			// switch matches by value, so order and gaps within a group make no difference.
			content = new FriendRemarkView(activity);
			break;
		case ContentType.FRIEND_PROFILE_VIEW:
			content = new FriendProfileView(activity);
			break;
		case ContentType.FRIEND_INFO:
			content = new FriendInfoFrame(activity);
			break;
		case ContentType.EDIT_REMARK:
			content = new EditRemarkFrame(activity);
			break;
		case ContentType.FRIEND_VERIFY:
			content = new FriendVerifyView(activity);
			break;
			
		//---------Clipboard-----------------//
		case ContentType.CLIPBOARD:
			// SERVICE_CENTER (602) shares this group with CLIPBOARD, but its class comes from the
			// payment package; the grouping here has no effect on which case matches.
			content = new ClipboardHelper(activity);
			break;
		case ContentType.SERVICE_CENTER:
			content = new ServiceCenterContent(activity);
			break;
			
		//---------Platform-------------//
		case ContentType.HELP_MENU:
			// Platform ids 1001 to 1009 are contiguous and each one has a case, so any of them
			// yields a non-null screen.
			content = new HelpMenuPage(activity);
			break;
		case ContentType.ACCOUNT_LOGIN:
			content = new AccountLoginContent(activity);
			break;
		case ContentType.ACCOUNT_REGISTER:
			content = new AccountRegisterPage(activity);
			break;
		case ContentType.LOGIN:
			content = new LoginPage(activity);
			break;
		case ContentType.PLATFORM_LIST:
			content = new PlatformListPage(activity);
			break;
		case ContentType.QUICK_REGISTER:
			content = new QuickRegisterPage(activity);
			break;
		case ContentType.AGREEMENT:
			content = new AgreementPage(activity);
			break;
		case ContentType.PLATFORM_ACCOUNT:
			content = new PlatformAccountPage(activity);
			break;
		case ContentType.PLATFORM_SHARE:
			content = new PlatformShareContent(activity);
			break;
			
		//------payment-----------------//
		case ContentType.THIRD_PLATFORM_VIEW:
			// Payment ids start at 1102; 1101 is not declared in ContentType, so passing it
			// returns null like any other unknown code.
			content = new ThirdPartyPlatformView(activity);
			break;
		case ContentType.NICK_NAME_EDIT:
			content = new PhoneBindContent(activity);
			break;
		case ContentType.NICK_NAME:
			content = new NickNameContent(activity);
			break;
		case ContentType.DESCRIPTION_EDIT:
			content = new DescriptionEditContent(activity);
			break;
		case ContentType.PAY_RECORD_DETAIL:
			content = new PayRecordDetailView(activity);
			break;
		case ContentType.PAY_RECORD_LIST:
			content = new PayRecordListContent(activity);
			break;
		case ContentType.PERSONAL_INFO:
			content = new PersonalInfoContent(activity);
			break;
		case ContentType.INPUT_PAIR:
			content = new InputPairContent(activity);
			break;
		case ContentType.FRIEND_PERMISSION:
			content = new FriendPermissionContent(activity);
			break;
		case ContentType.RECHARGE_RECORD:
			content = new RechargeRecordContent(activity);
			break;
		case ContentType.RECHARGE_RECORD_LIST:
			content = new RechargeRecordListView(activity);
			break;
		case ContentType.OPTION_PAIR:
			content = new OptionPairContent(activity);
			break;
		case ContentType.WEB_PAY:
			content = new WebPayView(activity);
			break;
		case ContentType.THIRD_PARTY_PLATFORM_LIST:
			content = new ThirdPartyPlatformListContent(activity);
			break;
		case ContentType.BIND_PLATFORM:
			content = new BindPlatformContent(activity);
			break;
		case ContentType.BALANCE_RECHARGE:
			// Ids 1201 to 1207 form a second payment run whose classes come from the pay.ui
			// package rather than the payment package.
			content = new BalanceRechargeView(activity);
			break;
		case ContentType.ORDER_CONFIRM:
			content = new OrderConfirmFrame(activity);
			break;
		case ContentType.PAY_CANCEL:
			content = new PayCancelView(activity);
			break;
		case ContentType.BALANCE_NO_ENOUGH:
			content = new BalanceNoEnoughView(activity);
			break;
		case ContentType.PAY_FOR_ANOTHER_ORDER:
			content = new PayForAnotherOrderView(activity);
			break;
		case ContentType.SELECT_FRIEND:
			content = new SelectFriendView(activity);
			break;
		case ContentType.PAY_FOR_ANOTHER_REQUEST:
			content = new PayForAnotherRequestView(activity);
			break;
			
		//--------3rd friend----------//
		case ContentType.FRIEND_CATEGORY:
			// Ids 3001 to 3010 skip 3004 and 3007, which ContentType does not declare, so those
			// two values return null.
			content = new FriendCategoryFrame(activity);
			break;
		case ContentType.STRANGER_LIST_VIEW:
			content = new StrangerListView(activity);
			break;
		case ContentType.NORMAL_SEARCH:
			content = new NormalSearchView(activity);
			break;
		case ContentType.ADVANCED_SEARCH:
			content = new AdvancedSearchView(activity);
			break;
		case ContentType.ADVANCED_SEARCH_RESULT:
			content = new AdvancedSearchResultView(activity);
			break;
		case ContentType.INVITE_FRIEND_LIST:
			content = new InviteFriendListContent(activity);
			break;
		case ContentType.FRIEND_PROFILE_PAGE:
			content = new FriendProfilePage(activity);
			break;
		case ContentType.THIRD_PLATFORM_FRIEND_LIST:
			content = new ThirdPlatformFriendListContent(activity);
			break;
		}
		// Callers must handle null; FrameController.createEntry turns it into a null ContentEntry,
		// and its callers test for that before changing the stack.
		return content;
	}
}
