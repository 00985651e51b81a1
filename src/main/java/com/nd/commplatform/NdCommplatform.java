/*
 * Public entry point of the community platform SDK, built as a lazily created singleton. Apart
 * from getInstance, its methods forward to CommplatformFacade, often under a different name, and
 * return the facade's result where there is one. Creating this instance also creates the facade,
 * which reads the optional debug file. Integer results follow the facade's codes: 0 when the work
 * was handed off, -11 without a login, and -5 or -1 for rejected arguments. Asynchronous results
 * arrive through NdCallbackListener or the NdMiscCallbackListener listeners. The constants at the
 * end are the icon types, user-info flags, orientations, logout modes and update statuses that
 * callers pass or receive.
 */
package com.nd.commplatform;

import android.content.Context;
import android.graphics.Bitmap;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.entry.NdAchieveUnlockInfo;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdMyUserInfo;
import com.nd.commplatform.entry.NdPagination;

import java.util.HashMap;

/**
 * ND社区模块的外部接口
 */
public class NdCommplatform
{
	/**
	 * Set once, by the first getInstance call.
	 */
	private static NdCommplatform commplatform = null;

    /**
     * 获取实例
     */	
	public static NdCommplatform getInstance()
	{
		if (commplatform == null)
		{
			commplatform = new NdCommplatform();
			// Called only for its side effect: the facade singleton, and its debug-file read, is
			// created together with this one.
			CommplatformFacade.getInstance();
		}
		
		return commplatform;
	}	
	
	private NdCommplatform()
	{
		
	}	

	/**
	 * ND社区模块的初始化接口
	 */
	 public int initial(int screenOrientation, NdAppInfo appInfo) {
		// Returns -1 if appInfo, its context or its app key is null or the app ID is 0; otherwise
		// 0.
		return CommplatformFacade.getInstance().initial(screenOrientation, appInfo);
	}	
	 
	/**
	 * 进入充值界面
	 */
	public int ndEnterRecharge(int reserved, String orientation, Context context) {
		// Opens the web pay page, or returns -11 when no user is logged in.
		return CommplatformFacade.getInstance().openUserCenter(reserved, orientation, context);
	}
	
	/**
	 * 进入用户设置
	 */
	public int ndEnterUserSetting(int reserved, Context context) {
		return CommplatformFacade.getInstance().enterUserSetting(reserved, context);
	}
	 
	/**
	 * 发送模板消息
	 */
	public int ndSendTemplateActivity(int msgId, HashMap msgContent, Context context
			, NdCallbackListener callback) {
		return CommplatformFacade.getInstance().sendTemplateActivity(msgId, msgContent
				, context, callback);
	}
	
	/**
	 * 用户反馈
	 */
	public int ndUserFeedback(Context context) {
		return CommplatformFacade.getInstance().userFeedback(context);
	}

	/**
	 * 进入某个游戏的成就列表<br>
	 * <b>预定义的flag，目前即为保留参数，传入值没有实际意义</b>
	 */
	public int ndOpenAchievement(Context context, int reserved) {
		return CommplatformFacade.getInstance().openAppPage(context, reserved);
	}
	
	/**
	 * 打开排行榜
	 */
	public int ndOpenLeaderBoard(Context context, String category, int reserved) {
		// category fills the facade's orientation parameter and reaches the leaderboard switcher
		// unchanged.
		return CommplatformFacade.getInstance().openRecharge(context, category, reserved);
	}

	/**
	 * 获取当前登录用户的详细信息
	 */
	public int ndGetMyInfoDetail(Context context,
			NdCallbackListener callback) {
		return CommplatformFacade.getInstance().getMyInfoDetail(context, callback);
	}		

	/**
	 * @param uin	用户UIN，如果该参数的值是当前登录用户的UIN，将进入平台界面
	 */
	public int ndEnterUserSpace(Context context, String uin) {
		// Returns -5 for a null uin, and the UIN match ignores case.
		return CommplatformFacade.getInstance().enterUserSpace(context, uin);
	}

	/**
	 * 获取某个游戏的成就列表
	 */
	public int ndGetAchievementInfoList(Context context, String uin,
			NdPagination page, NdCallbackListener callback) {
		// The uin argument fills the facade's order parameter, which is handed to
		// getAppAchieveList together with the stored app ID.
		return CommplatformFacade.getInstance().getAchievementInfoList(context, uin
				, page, callback);
	}		
	
	/**
	 * 获取排行榜
	 */
	public int ndGetLeaderBoard(Context context,
			NdCallbackListener callback)  {
		return CommplatformFacade.getInstance().getLeaderBoard(context, callback);
	}

	/**
	 * 获取排行榜用户信息列表
	 */	
	public int ndGetUserLeaderBoardInfoList(Context context, String uin,
			String order, int flag, int index, NdPagination pagination, 
			NdCallbackListener callback) {
		return CommplatformFacade.getInstance().getLeaderBoardUserInfoList(context
				, uin, order, flag, index, pagination, callback);
	}
	
	/**
	 * 异步支付接口
	 */
	public int ndUniPayAsyn(NdBuyInfo buyInfo, Context context) {
		// Returns -5 for a missing or out-of-range purchase and 0 once the balance query has
		// started; no listener is attached.
		return CommplatformFacade.getInstance().uniPayAsyn(buyInfo, context);
	}

	/**
	 * 支付接口<br>
	 * 支付结果在OnPayProcessListener中返回.<br>
	 */
	public int ndUniPay(NdBuyInfo buyInfo, Context context
			, NdMiscCallbackListener.OnPayProcessListener listener) {
		return CommplatformFacade.getInstance().uniPay(buyInfo, context, listener);
	}
	
	
	// ===========================其它==========================================
	/**
	 * 获取游戏名称
	 */
	public String getAppName() {
		return CommplatformFacade.getInstance().getAppName();
	}
	
	/**
	 * 获取新消息及新系统消息数
	 */
	public int ndGetNewMsgAndNewSysMsgCount(Context context, NdCallbackListener callback) {
		// Any earlier polling is stopped first, and a null callback only stops it.
		return CommplatformFacade.getInstance().getNewMsgCount(context, callback);
	}
	
	/**
	 * 判断当前是否已经登录
	 */
	public boolean isLogined() {
		return CommplatformFacade.getInstance().isLogined();
	}
	
	/**
	 * 检测版本更新
	 */
	public void ndAppVersionUpdate(Context context, 
			NdCallbackListener callback) {
		// Calls the facade's package-private startVersionUpdate directly. callback must be
		// non-null, because it is invoked at once when external storage is not mounted.
		CommplatformFacade.getInstance().startVersionUpdate(context, callback);
	}
	
	/**
	 * 设置屏幕方向
	 */
	public void ndSetScreenOrientation(int screenOrientation) {
		// Values outside 0 to 2 are stored as SCREEN_ORIENTATION_AUTO.
		CommplatformFacade.getInstance().setScreenOrientation(screenOrientation);
	}

	/**
	 * 登录接口
	 */
	public void ndLogin(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		CommplatformFacade.getInstance().login(context, listener);
	}
	
	/**
	 * 登出接口
	 * @param flag: 注销后是否重置自动登录状态
	 */
	public void ndLogout(int flag, Context context) {
		// Only LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG (1) also runs PlatformFacade.logout; in every
		// case pay-process state is cleared and logoutAndClear follows if a session remains.
		CommplatformFacade.getInstance().logout(flag, context);
	}	
	
	public void ndUnlockAchievement(NdAchieveUnlockInfo unlockInfo, Context context, 
			NdCallbackListener callback) {
		// No login check; the single unlock is sent as a one-element list.
		CommplatformFacade.getInstance().unlockAchievement(unlockInfo, context, callback);
	}
	
	public void ndGetMyFriendList(NdPagination pagination, Context context, 
			NdCallbackListener callback) {
		CommplatformFacade.getInstance().getMyFriendList(pagination, context, callback);
	}
	
	public void ndGetAppMyFriendList(NdPagination pagination, Context context,
			NdCallbackListener callback) {
		CommplatformFacade.getInstance().getAppMyFriendList(pagination, context, callback);
	}
	
	/**
	 * 设置应用Key
	 */
	public void setAppKey(String appKey) {
		CommplatformFacade.getInstance().setAppKey(appKey);
	}
	
	public void ndGetUserInfoDetail(String uin, int flag, Context context, 
			NdCallbackListener callback) {
		CommplatformFacade.getInstance().getUserInfoDetail(uin, flag, context, callback);
	}
	
	public void ndSubmitScore(String category, int score, String userData, Context context,
			NdCallbackListener callback) {
		// The score passes through a SessionHandler in the facade, and the callback is reached
		// through a SessionClearCallback wrapper.
		CommplatformFacade.getInstance().submitScore(category, score, userData, context, callback);
	}
	
	public void ndCheckPaySuccess(String variable, Context context,
			NdCallbackListener callback) {
		CommplatformFacade.getInstance().checkPaySuccess(variable, context, callback);
	}
	
	public int ndEnterAppCenter(int reserved, Context context) {
		return CommplatformFacade.getInstance().enterAppCenter(reserved, context);
	}
	
	public int ndEnterAppBBS(Context context, int reserved) {
		return CommplatformFacade.getInstance().enterAppBBS(context, reserved);
	}
	
	public int ndEnterFriendCenter(int reserved, Context context) {
		return CommplatformFacade.getInstance().enterFriendCenter(reserved, context);
	}
	
	public int ndEnterPlatform(int reserved, Context context) {
		return CommplatformFacade.getInstance().enterPlatform(reserved, context);
	}
	
	public void ndSendFriendMsg(String uin, String message, Context context, 
			NdCallbackListener callback) {
		CommplatformFacade.getInstance().sendFriendMsg(uin, message, context, callback);
	}
	
	public int ndInviteFriend(String title, Context context) {
		return CommplatformFacade.getInstance().inviteFriend(title, context);
	}
	
	public String getLoginUin() {
		return CommplatformFacade.getInstance().getLoginUin();
	}
	
	public String getLoginNickName() {
		return CommplatformFacade.getInstance().getLoginNickName();
	}
	
	public int getAppId() {
		return CommplatformFacade.getInstance().getAppId();
	}
	
	public void setAppId(int appId) {
		CommplatformFacade.getInstance().setAppId(appId);
	}
	
	public NdMyUserInfo ndGetMyInfo() {
		return CommplatformFacade.getInstance().getMyInfo();
	}
	
	public void ndGetAppUserList(NdPagination pagination, Context context,
			NdCallbackListener callback) {
		CommplatformFacade.getInstance().getAppUserList(pagination, context, callback);
	}
	
	public boolean isAutoLogin(Context context) {
		return CommplatformFacade.getInstance().isAutoLogin(context);
	}
	
	public void ndHasBindPhoneNumber(Context context, NdCallbackListener listener) {
		CommplatformFacade.getInstance().hasBindPhoneNumber(context, listener);
	}
	
	/**
	 * @param type 头像类型， 该参数应为DEFAULT_ICON_TYPE_HEAD或
	 * 			DEFAULT_ICON_TYPE_APP<br>
	 * 			如果传递的是其它的值，则返回null
	 */
	public Bitmap ndGetDefaultPhoto(int type, Context context) {
		return CommplatformFacade.getInstance().getDefaultPhoto(type, context);
	}
	
	public String getSessionId() {
		return CommplatformFacade.getInstance().getSessionId();
	}
	
	public boolean ndGetPortrait(String uin, String portraitChecksum, Context context,
			NdCallbackListener callback) {
		// The size is derived from the context by PlatformMapBuilder, whereas ndGetPortraitEx
		// takes it from the caller. For the special checksum handled in the facade, the default
		// portrait comes back at once through callback.
		int dimension = PlatformMapBuilder.getPortraitDimension(context);
		return CommplatformFacade.getInstance().getPortrait(uin, portraitChecksum
				, dimension, context, callback);
	}
	
	public boolean ndGetPortraitEx(String uin, int dimension, String portraitChecksum, Context context,
			NdCallbackListener callback) {
		// Same path as ndGetPortrait, but the caller supplies the dimension.
		return CommplatformFacade.getInstance().getPortrait(uin, portraitChecksum
				, dimension, context, callback);
	}
	
	public void ndSetDebugMode(int flag) {
		CommplatformFacade.getInstance().setDebugMode(flag);
	}
	
	/**
	 * 分享到第三方应用
	 * @param description 分享文字内容
	 * @param bitmap 分享图片
	 */
	public void ndShareToThirdPlatform(Context context, String description, Bitmap bitmap) 
	{
		// A null bitmap is passed on as null image bytes; otherwise it is PNG-encoded first.
		CommplatformFacade.getInstance().shareToThirdPlatform(context, description, bitmap);
	}		
	
	/**
	 * 设置平台界面背景回调
	 **/
	public void setOnPlatformBackground(NdMiscCallbackListener.OnPlatformBackground listener) 
	{
		// Replaces any listener set earlier, for the whole process.
		CommplatformFacade.getInstance().setOnPlatformBackground(listener);
	}
	
	/**
	 * Accepted by ndGetDefaultPhoto; any other value makes it return null.
	 */
	public static final int DEFAULT_ICON_TYPE_HEAD = 1;
	public static final int DEFAULT_ICON_TYPE_APP = 2;
	
	/**
	 * User-info flags for getUserInfo: 1, 2 and 4 are separate bits, and ndGetMyInfoDetail
	 * requests 7, all three combined.
	 */
	public static final int GET_USER_BASE_INFO = 1;
		
	/**
	 * The range 0 to 2 matches the check in CommplatformFacade.setScreenOrientation, which maps
	 * anything else to AUTO.
	 */
	public static final int SCREEN_ORIENTATION_PORTRAIT = 0;
	public static final int SCREEN_ORIENTATION_LANDSCAPE = 1;
	public static final int SCREEN_ORIENTATION_AUTO = 2;
		
	// 清除自动登录
	public static final int LOGOUT_TO_RESET_AUTO_LOGIN_CONFIG = 1;
	/**
	 * With 0, ndLogout skips PlatformFacade.logout, clears pay-process state and calls
	 * logoutAndClear only if still logged in.
	 */
	public static final int LOGOUT_TO_NON_RESET_AUTO_LOGIN_CONFIG = 0;
	
	// 获取当前登录用户的游戏币
	public static final int GET_USER_POINT = 2;
	
	// 获取当前登录用户的游戏表情
	public static final int GET_USER_EMOTION = 4;
	
	// 已是最新版本
	public static final int UPDATESTATUS_NONE = 0;
	
	// 无SD卡或已卸载
	public static final int UPDATESTATUS_UNMOUNTED_SDCARD = 1;
	
	// 取消强制更新
	public static final int UPDATESTATUS_CANCEL_ENFORCE_UPDATE = 2;
	
	// 取消更新
	public static final int UPDATESTATUS_CANCEL_UPDATE = 3;
	
	// 检测失败
	public static final int UPDATESTATUS_CHECK_FAILURE = 4;
	
	// 强制更新过程
	public static final int UPDATESTATUS_FORCES_LOADING = 5;
	
	// 推荐更新过程
	public static final int UPDATESTATUS_RECOMMEND_LOADING = 6;	

}
