/*
 * Implements the public community-platform API as a lazily created singleton. Its methods check
 * login state and arguments, then either open a platform screen or forward the request to the
 * PlatformFacade singleton, often wrapping the caller's NdCallbackListener in a callback built
 * with this facade. Calls that need a session return -11 when no user is logged in, some return -5
 * for bad arguments, and 0 means the work was handed off, not that an asynchronous request
 * succeeded. initial stores the app ID, key and context in PlatformFacade, where getAppId and the
 * other calls read them. Apart from the singleton reference, the only field is the message-count
 * poller owned by getNewMsgCount.
 */
package com.nd.commplatform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.nd.commplatform.account.ui.PlatformShareContent;
import com.nd.commplatform.appcenter.ui.AppCenterPage;
import com.nd.commplatform.appcenter.ui.ClipboardHelper;
import com.nd.commplatform.core.MessageCountPoller;
import com.nd.commplatform.config.ScreenSettings;
import com.nd.commplatform.core.PlatformCallbacks;
import com.nd.commplatform.SessionHandler;
import com.nd.commplatform.entry.NdAchieveUnlockInfo;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.entry.NdMsgContent;
import com.nd.commplatform.entry.NdMyUserInfo;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.frame.content.AppAchieveListPage;
import com.nd.commplatform.frame.content.InviteDescContent;
import com.nd.commplatform.frame.content.LeaderBoardSwitcherContent;
import com.nd.commplatform.friend.ui.FriendListFrame;
import com.nd.commplatform.friend.ui.FriendProfilePage;
import com.nd.commplatform.friend.ui.FriendProfileView;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.payment.DescriptionEditContent;
import com.nd.commplatform.payment.ProfileMenuContent;
import com.nd.commplatform.payment.ServiceCenterContent;
import com.nd.commplatform.payment.WebPayView;
import com.nd.commplatform.request2.BalanceSearchRequest;
import com.nd.commplatform.res.Res;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class CommplatformFacade
{
	/**
	 * Created on the first getInstance call; that same call also runs loadDebugUrl, so the debug
	 * file is read once, when the instance is first built.
	 */
	private static CommplatformFacade instance = null;
	/**
	 * Poller started by getNewMsgCount, or null when none is running; getNewMsgCount always stops
	 * the old one before replacing it, so this field never leaves two pollers behind.
	 */
	private MessageCountPoller timeoutTask;
	
	public static CommplatformFacade getInstance() 
    {
        if (instance == null)
        {
        	instance = new CommplatformFacade();
        	// Runs before the instance is returned, so the first caller of getInstance pays for
        	// the storage check and the XML parse.
        	instance.loadDebugUrl();
        }
        
        return instance;
    }
	
	private CommplatformFacade()
	{
		
	}
	
	/**
	 * Looks for debugUrl.xml at the root of external storage and parses it, walking the root
	 * element's direct children. It returns quietly when storage is not mounted, the file is
	 * absent, or there is no root element or child list. Parser, SAX and I/O failures are only
	 * printed, so a missing or malformed file never makes getInstance fail.
	 */
	private void loadDebugUrl()
    {
    	String filename;
    	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
    	{
    		String strRootPath = Environment.getExternalStorageDirectory()
                    .getPath();
    		// Falls back to /sdcard when the reported root is null or empty, giving
    		// /sdcard/debugUrl.xml in that case.
    		if (strRootPath == null || strRootPath.equals(""))
    		{
    			strRootPath = "/sdcard";
    		}
    		StringBuilder filePathName = new StringBuilder(strRootPath);
    		filePathName.append(File.separator);
    		filePathName.append("debugUrl.xml");
    		filename = filePathName.toString();
    	}
    	else
    	{
    		return;
    	}
    	
    	File file = new File(filename);
        if (file.exists())
        {
	        DocumentBuilderFactory docBuilderFactory = null;
	        DocumentBuilder docBuilder = null;
	        Document doc = null;
	        Element root = null;
	        
	        try                                              
	        {                                
	        	 docBuilderFactory = DocumentBuilderFactory.newInstance();
	        	 // Entity references are left in the tree as reference nodes instead of being
	        	 // replaced by their text.
	        	 docBuilderFactory.setExpandEntityReferences(false);
	        	 docBuilder = docBuilderFactory.newDocumentBuilder();
	        	 doc = docBuilder.parse(file);
	        	 root = doc.getDocumentElement();
	        	 
	        	 if (root == null)
	        		 return;
	        	 
	        	 Node node;
	        	 Element element;
	        	 NodeList nodes = root.getChildNodes();
	        	 
	        	 if (nodes == null) {
	        		return;
	        	 }
	        	 
	        	 String name;
	        	 String value;
	        	 
	        	 int length = nodes.getLength();
	        	 for (int i = 0; i < length; ++i) {
	        		 node = nodes.item(i);
	        		 // Only element children are read; text, comments and whitespace between
	        		 // elements are skipped.
	        		 if (node.getNodeType() != Node.ELEMENT_NODE)
	        			 continue;
	        		 
	        		 element = (Element) node;
	        		 name = element.getNodeName();
	        		 // An empty element such as <name/> has no first child, so it yields a null
	        		 // value instead of throwing.
	        		 value = element.getFirstChild() != null ? element.getFirstChild().getNodeValue() : null;
	        	 }
	        	             
	        }                                
	        catch (ParserConfigurationException e)                                     
	        {                               
	            e.printStackTrace();                               
	        } 
	        catch (SAXException e) 
	        {                               
	        	e.printStackTrace();
	        } 
	        catch (IOException e) 
	        { 
	        	e.printStackTrace();
	        }
        }
    }
	
	/**
	 * 初始化
	 */	
	public int initial(int screenOrientation, NdAppInfo appInfo) {
		// Res.init runs whenever a context is supplied, even if the checks below then reject the
		// call with -1.
		if (null != appInfo && null != appInfo.ctx) {
			Res.init(appInfo.ctx);
		}
		
		// Returns -1 when appInfo or its context is null, the app ID is 0 or the app key is null;
		// in that case nothing reaches PlatformFacade.
		if (null == appInfo || null == appInfo.ctx || 0 == appInfo.appId
			|| null == appInfo.appKey)
		{
			return -1;
		}
		
		PlatformFacade.getInstance().setAppId(appInfo.appId);
		PlatformFacade.getInstance().setAppKey(appInfo.appKey);
		PlatformFacade.getInstance().initialize(appInfo.ctx);
		
		return 0;
	}
	
	/**
	 * 进入用户设置
	 */
	public int enterUserSetting(int reserved, Context context) {
		// Like the other screen-opening methods here, this returns -11 and opens nothing when no
		// user is logged in.
		if (!isLogined()) {
			return -11;
		}
		ProfileMenuContent.openPage(context);
		return 0;
	}
	
	/**
	 * 进入充值界面
	 */
	public int openUserCenter(int reserved, String reserved2, Context context) {
		if (!isLogined()) {
			return -11;
		}
		WebPayView.openWebPay(context);
		return 0;
	}
	
	/**
	 * 发送模板消息
	 */
	public int sendTemplateActivity(int sessionId, HashMap msgContent, Context context
			, NdCallbackListener callback)
	{
		// No login check; the session ID and map go to submitMapRequest unchanged, and its return
		// value is passed straight back.
		return PlatformFacade.getInstance().submitMapRequest(sessionId, msgContent, context, callback);
	}
	
	/**
	 * 用户反馈
	 * 
	 */
	public int userFeedback(Context context) {
		if (!isLogined()) {
			return -11;
		}
		
		ServiceCenterContent.openServiceCenter(context);
		return 0;
	}

	/**
	 * 进入某个游戏的成就列表
	 */
	public int openAppPage(Context context, int flag) {
		if (!isLogined()) {
			return -11;
		}
		
		// The achievement list is opened for the logged-in UIN and the app ID stored in
		// PlatformFacade.
		AppAchieveListPage.openAchieveListWithContext(context, this.getLoginUin(), this.getAppId());
		
		return 0;
	}

	// 获取当前登录用户的信息
	public int getMyInfoDetail(Context context, final NdCallbackListener callback) {
		if (!isLogined()) {
			return -11;
		}
		
		// 7 is GET_USER_BASE_INFO (1), GET_USER_POINT (2) and GET_USER_EMOTION (4) combined, so
		// all three parts are requested.
		int bitmask = 7;
		// PlatformFacade calls this wrapper, not the caller's listener directly.
		UserInfoDetailCallback wrapper = new UserInfoDetailCallback(this, callback);
		PlatformFacade.getInstance().getUserInfo(this.getLoginUin(), bitmask, context, wrapper);
		
		return 0;
	}
	
	// 进入用户个人信息界面
	public int enterUserSpace(Context context, String targetUin) {
		if (!isLogined()) {
			return -11;
		}
		
		// A null target is rejected with -5 before the UIN comparison below.
		if (null == targetUin) {
			return -5;
		}
		
		String loginUin = PlatformFacade.getInstance().getUin();
		// The match ignores case, so "ABC" and "abc" both count as the current user, who is sent
		// to the main platform screen through enterPlatform instead of a profile page.
		if (loginUin.equalsIgnoreCase(targetUin)) {
			this.enterPlatform(0, context);
		} else {
			// For any other UIN the path depends on whether PlatformFacade already holds a profile
			// for it: without one FriendProfilePage.broadcastUin is used, with one
			// FriendProfileView.sendUinRequest.
			if (!PlatformFacade.getInstance().hasProfile(targetUin)) {
				FriendProfilePage.broadcastUin(targetUin, context);
			} else {
				FriendProfileView.sendUinRequest(targetUin, context);
			}
		}
		
		return 0;
	}
	
	// 打开排行榜
	public int openRecharge(Context context, String orientation, int flag) {
		if (!isLogined()) {
			return -11;
		}
		
		// Opens the leaderboard switcher for the logged-in UIN, passing the orientation string
		// through unchanged.
		LeaderBoardSwitcherContent.launchWithContext(context, orientation, this.getLoginUin());
		
		return 0;
	}
   
	// 获取成就列表
	public int getAchievementInfoList(Context context, String order, NdPagination pagination,
			NdCallbackListener callback) {
		if (!isLogined()) {
			return -11;
		}
		
		// The app ID comes from PlatformFacade rather than from the caller; order and pagination
		// are passed through.
		PlatformFacade.getInstance().getAppAchieveList(pagination, this.getAppId(), order, context, callback);
		
		return 0;
	}
   
	// 获取排行榜用户信息列表
	public int getLeaderBoardUserInfoList(Context context, String query,
			String order, int reserved, int index, NdPagination pagination,
			NdCallbackListener callback) {
		if (!isLogined()) {
			return -11;
		}
		
		// Arguments are reordered for getPlayerRankList: pagination first, then order, query,
		// index and reserved.
		PlatformFacade.getInstance().getPlayerRankList(pagination, order, query, index, reserved, context, callback);
		
		return 0;
	}
   
	/**
	 * 异步支付接口
	 */
	public int uniPayAsyn(NdBuyInfo buyInfo, Context context) {
		// Asynchronous form of pay, with no listener and the async flag set.
		return this.pay(buyInfo, context, null, true);
	}

	/**
	 * 支付接口<br>
	 * 支付结果在OnPayProcessListener中返回.<br>
	 */
	public int uniPay(NdBuyInfo buyInfo, Context context
			, NdMiscCallbackListener.OnPayProcessListener listener) {
		return this.pay(buyInfo, context, listener, false);
	}
	
	/**
	 * Shared by uniPay and uniPayAsyn. It validates the purchase, then starts a balance query
	 * whose PayProcessCallback carries the listener, context, buyInfo and async flag. A return of
	 * 0 only means the query was started.
	 */
	int pay(NdBuyInfo buyInfo, Context context
			, NdMiscCallbackListener.OnPayProcessListener listener, boolean async) {			
		if (null == buyInfo) {
			return -5;
		}
		
		// verify parameters
		float productPrice = buyInfo.getProductPrice();
		float productOrgPrice = buyInfo.getProductOrginalPrice();
		int buyAmount = buyInfo.getCount();
		// Both prices must be at least 0.01, the count from 1 to 10000, and price times count at
		// most 1000000; price 0.5 with count 3000 gives 1500 and passes, while price 200 with
		// count 10000 gives 2000000 and returns -5. The original price is not part of the total.
		if (productPrice < 0.01f || productOrgPrice < 0.01f
			|| buyAmount <= 0 || buyAmount > 10000
			|| productPrice * buyAmount > 1000000)
		{
			return -5;
		}
		
		PayProcessCallback balanceCallback = new PayProcessCallback(
				this, listener, context, buyInfo, async);
		new BalanceSearchRequest().requestBalance(context, balanceCallback);
		
		return 0;
	}
	
	
	// ===============================其它=====================================
	/**
	 * 获取游戏名称
	 */
	public String getAppName() {
		// The value comes from PlatformFacade.getUserName.
		return PlatformFacade.getInstance().getUserName();
	}
	
	public void setScreenOrientation(int orientation) {
		// Anything outside 0 to 2 is stored as SCREEN_ORIENTATION_AUTO, so -1 or 5 becomes 2; the
		// result is kept in the static ScreenSettings.orientation.
		if (orientation < 0 || orientation > 2) {
			orientation = NdCommplatform.SCREEN_ORIENTATION_AUTO;	// 非法则设成SCREEN_ORIENTATION_AUTO
		}
		
		ScreenSettings.orientation = orientation;
	}
	
	/**
	 * Clears pay-process state first, then tries auto-login when the saved config allows it. If
	 * autoLogin returns true, the listener has already been handed to it and the method stops
	 * there. Otherwise the listener is registered and the login frame is started.
	 */
	public void login(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		LoginResultCallback loginCallback = new LoginResultCallback(this, context);
		PayProcessHelper.getInstance().clear();
		NdLoginConfig loginConfig = PlatformFacade.getInstance().loadLoginConfig(context);
		if (null != loginConfig && loginConfig.isAutoLogin() && PlatformFacade
				.getInstance().autoLogin(context, loginCallback, listener)) {
			return;
		}
		
		// A null listener leaves any login listener registered earlier in place.
		if (null != listener) {
			NdMiscCallbackListener.setOnLoginProcessListener(listener);
		}
		
		PayStatistics.record(1, -12);
		FrameNavigator.startFrame(context, -1, 1004
				, null);
	}
	
	public void shareToThirdPlatform(Context context, String description, Bitmap image) {
		byte[] imageData = null;
		// A null image is passed on as null bytes. Otherwise the bitmap is encoded as PNG, which
		// is lossless, so the quality value of 100 has no effect.
		if (null != image) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
			imageData = out.toByteArray();
		}
		
		PlatformShareContent.shareToPlatform(context, description, imageData);
	}
	
	public void setOnPlatformBackground(NdMiscCallbackListener.OnPlatformBackground listener) {
		// Kept in a static field, so the latest listener replaces any earlier one for the whole
		// process.
		PlatformCallbacks.listener = listener;
	}
	
	public void unlockAchievement(NdAchieveUnlockInfo unlockInfo, Context context,
			NdCallbackListener callback) {
		// submitUserAchieveUnlock takes a list, so the single unlock is wrapped in a one-element
		// list; a null unlockInfo becomes a list holding null.
		List<NdAchieveUnlockInfo> unlockInfos = new ArrayList<NdAchieveUnlockInfo>();
		unlockInfos.add(unlockInfo);
		PlatformFacade.getInstance().submitUserAchieveUnlock(unlockInfos, context, callback);
	}
	
	public void getMyFriendList(NdPagination pagination, Context context, 
			NdCallbackListener callback) {
		PlatformFacade.getInstance().getFriendList(pagination, context, callback);
	}
	
	public void setAppKey(String appKey) {
		PlatformFacade.getInstance().setAppKey(appKey);
	}
	
	public void getUserInfoDetail(String uin, int remindFlag, Context context, 
			NdCallbackListener callback) {
		PlatformFacade.getInstance().getUserInfo(uin, remindFlag, context, callback);
	}
	
	public void submitScore(String category, int score, String userData, Context context, 
			NdCallbackListener callback) {
		// SessionHandler is built from the score data and supplies the request list. The same
		// handler is given to SessionClearCallback, through which the caller's callback is
		// reached.
		SessionHandler sessionHandler = new SessionHandler(context
				, score, category, userData);
		List requestList = sessionHandler.getRequestList();
		SessionClearCallback wrapperCallback = new SessionClearCallback(this
				, sessionHandler, context, callback);
		
		PlatformFacade.getInstance().submitUserRankInfo(requestList, context, wrapperCallback);
	}
	
	public void openCustomPage(String strContent, Context context) {
		// Only saves the content through DescriptionEditContent; no page is started here.
		DescriptionEditContent.saveDescription(context, strContent);
	}
	
	public void checkPaySuccess(String variable, Context context, 
			NdCallbackListener callback) {
		// The caller's listener is wrapped in BooleanResultCallback before the order-status query
		// is sent.
		BooleanResultCallback wrapperCallback = new BooleanResultCallback(
				this, callback);
		PlatformFacade.getInstance().queryOrderStatus(variable, context, wrapperCallback);
	}
	
	public void sendFriendMsg(String uin, String message, Context context, 
			NdCallbackListener callback) {
		NdMsgContent msgContent = new NdMsgContent();
		msgContent.setContent(message);
		PlatformFacade.getInstance().sendMessage(uin, msgContent, context, callback);
	}
	
	public boolean getPortrait(String uin, String checksum, int dimension, Context context,
			NdCallbackListener callback) {
		// For this fixed checksum no portrait is loaded: the default portrait resource comes back
		// at once through the callback, with status 0 and the icon marked cached. True is returned
		// even when callback is null.
		if ("ffffffffffffffffffffffffffffffff".equals(checksum)) {
			if (null != callback) {
				NdIcon icon = new NdIcon();
				icon.setCached(true);
				icon.setCheckSum(checksum);
				icon.setDimension(dimension);
				icon.setId(uin);
				Drawable drawable = context.getResources().getDrawable(Res.DrawableRes.defaultPortrait);
				Bitmap bmp = ((BitmapDrawable)drawable).getBitmap();
				icon.setImg(bmp);
				callback.callback(0, icon);
			}
			
			return true;
		} else {
			// Any other checksum goes to loadPortraitImage, and its boolean result is returned.
			return PlatformFacade.getInstance().loadPortraitImage(uin, checksum, 
					dimension, context, callback);
		}
	}
	
	public int enterAppCenter(int reserved, Context context) {
		if (!isLogined()) {
			return -11;
		}
		
		AppCenterPage.open(context);
		return 0;
	}
	
	public int enterAppBBS(Context context, int reserved) {
		if (!isLogined()) {
			return -11;
		}
		
		// The app ID is sent as a decimal string, for example 1001 becomes "1001".
		ClipboardHelper.openBbs(context, String.valueOf(this.getAppId()));
		
		return 0;
	}
	
	public int inviteFriend(String strContent, Context context) {
		if (!isLogined()) {
			return -11;
		}
		
		InviteDescContent.startInvite(context, strContent, this.getAppId());
		
		return 0;
	}
	
	public String getLoginUin() {
		// Stays null when no user is logged in.
		String uin = null;
		if (PlatformFacade.getInstance().isLoggedIn()) {
			uin = PlatformFacade.getInstance().getUin();
		}
		
		return uin;
	}
	
	public void setAppId(int appId) {
		PlatformFacade.getInstance().setAppId(appId);
	}
	
	public void hasBindPhoneNumber(Context context, NdCallbackListener callback) {
		PlatformFacade.getInstance().hasBindPhoneNumber(context, callback);
	}
	
	public void getAppUserList(NdPagination pagination, Context context,
			NdCallbackListener callback) {
		// Uses the app ID stored in PlatformFacade.
		int appId = PlatformFacade.getInstance().getAppId();
		PlatformFacade.getInstance().getAppUserList(pagination, appId, context, callback);
	}
	
	public boolean isAutoLogin(Context context) {
		// False when no login config is saved.
		boolean isAutoLogin = false;
		NdLoginConfig loginConfig = PlatformFacade.getInstance().loadLoginConfig(context);
		if (null != loginConfig) {
			isAutoLogin = loginConfig.isAutoLogin();
		}
		
		return isAutoLogin;
	}
	
	public Bitmap getDefaultPhoto(int type, Context context) {
		Bitmap photo = null;
		// Any type other than DEFAULT_ICON_TYPE_HEAD (1) or DEFAULT_ICON_TYPE_APP (2) returns
		// null.
		if (NdCommplatform.DEFAULT_ICON_TYPE_HEAD == type) {
			photo = BitmapFactory.decodeResource(context.getResources(), Res.DrawableRes.defaultPortrait);
		} else if (NdCommplatform.DEFAULT_ICON_TYPE_APP == type) {
			photo = BitmapFactory.decodeResource(context.getResources(), Res.DrawableRes.defaultAppIcon);
		}
		
		return photo;
	}
	
	public String getSessionId() {
		String strSessionId = null;
		if (isLogined()) {
			// Null when no user is logged in.
			strSessionId = PlatformFacade.getInstance().getSessionId();
		}
		
		return strSessionId;
	}
	
	public void setDebugMode(int flag) {
		PlatformFacade.getInstance().setFlag(flag);
	}
	
	/**
	 * Package-private; appVersionUpdate and NdCommplatform.ndAppVersionUpdate both reach it.
	 * Without mounted external storage it reports UPDATESTATUS_UNMOUNTED_SDCARD at once through
	 * the callback with status 0, so callback must be non-null. Otherwise the version request is
	 * sent with an AppVersionCheckCallback wrapper.
	 */
	void startVersionUpdate(Context context, NdCallbackListener callback) {
		if (!Environment.getExternalStorageState()
            .equals(Environment.MEDIA_MOUNTED)) 
		{
            callback.callback(0, NdCommplatform.UPDATESTATUS_UNMOUNTED_SDCARD);
            return ;
        }
		
		AppVersionCheckCallback versionCallback = new AppVersionCheckCallback(this, context, callback);
        PlatformFacade.getInstance().requestAppVersion(context, versionCallback);
	}
	
	public int getAppId() {
		return PlatformFacade.getInstance().getAppId();
	}
	
	public boolean isLogined() {
		return PlatformFacade.getInstance().isLoggedIn();
	}
	
	public void getAppMyFriendList(NdPagination pagination, Context context,
			NdCallbackListener callback) {
		int appId = this.getAppId();
		PlatformFacade.getInstance().getFriendsByAppId(
				appId, pagination, context, callback);
	}
	
	public void appVersionUpdate(Context context, NdCallbackListener callback) {
		this.startVersionUpdate(context, callback);
	}
	
	public int enterFriendCenter(int reserved0, Context context) {
		if (!isLogined()) {
			return -11;
		}
		
		FriendListFrame.openFriendSelector(context);
		return 0;
	}
	
	public int getNewMsgCount(Context context, NdCallbackListener callback) {
		if (!isLogined()) {
			return -11;
		}
		
		// Stopping the old poller first means repeated calls never leave two running, and a null
		// callback just ends polling and returns 0.
		if (null != timeoutTask) {
			timeoutTask.stop();
			timeoutTask = null;
		}
		
		if (null == callback) {
			return 0;
		}
		
		timeoutTask = new MessageCountPoller(context, callback);
		timeoutTask.start(60000);
		
		return 0;
	}
	
	public int enterPlatform(int reserved, Context context) {
		if (!isLogined()) {
			return -11;
		}
		
		// Opens the main platform frame; enterUserSpace also comes here when the target is the
		// logged-in user.
		FrameNavigator.startFrame(context, 0
			, 1, null);
		
		return 0;
	}
	
	public int getLeaderBoard(Context context, 
			NdCallbackListener callback)  {
		if (!isLogined()) {
			return -11;
		}
		
		int appId = getAppId();
		PlatformFacade.getInstance().getRankListByApp(appId, context, callback);
	
		return 0;
	}
	
	public void logout(int clearConfig, Context context) {
		// 清除自动登录
		if (1 == clearConfig) {
			PlatformFacade.getInstance().logout(context);
		}
		
		// Pay-process state is cleared whatever the login state, just as login does.
		PayProcessHelper.getInstance().clear();
		
		// The login check comes after the optional logout above, so logoutAndClear runs only if
		// the session is still marked as logged in. Its result goes to a NoopCallbackListener
		// built with this facade.
		if (isLogined()) {
			PlatformFacade.getInstance().logoutAndClear(context, new NoopCallbackListener(this));
		}
	}
	
	public NdMyUserInfo getMyInfo() {
		NdMyUserInfo myUserInfo = null;
		
		// Null when no user is logged in.
		if (isLogined()) {
			myUserInfo = PlatformFacade.getInstance().getMyUserInfo();
		}
		
		return myUserInfo;
	}
	
	public String getLoginNickName() {
		String strNickName = null;
		
		// Null when no user is logged in.
		if (PlatformFacade.getInstance().isLoggedIn()) {
			strNickName = PlatformFacade.getInstance().getNickName();
		}
		
		return strNickName;
	}
}
