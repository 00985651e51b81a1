/*
 * Exposes the platform SDK as one lazily built object whose methods mostly create a request object
 * per call and hand it the caller's Context and NdCallbackListener, so results come back through
 * the listener rather than as return values. Shared state lives in static fields of PlatformConfig
 * (session, user and app identity, the logged-in flag) and in LoginStore, CredentialStore and
 * ProfileCache, which the facade reads and writes directly. getInstance has to come first: its
 * first call wipes stale cache directories, reads an optional debug XML file and removes the old
 * contact cache. initialize keeps the application Context and checks the package signature, and
 * the login methods build an NdLoginConfig from stored credentials before starting a LoginRequest.
 * Accessors for session data return null until PlatformConfig.busy reports a login.
 */
package com.nd.commplatform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.nd.commplatform.dynamic.AllFriendDynamicListAct;
import com.nd.commplatform.dynamic.AllFriendsMessagesRequest;
import com.nd.commplatform.dynamic.AppServProInfoAct;
import com.nd.commplatform.act.dynamic.DeleteMessageAct;
import com.nd.commplatform.dynamic.FeedbackAct;
import com.nd.commplatform.dynamic.FriendAppTypeDynamicListRequest;
import com.nd.commplatform.dynamic.FriendDynamicRequest;
import com.nd.commplatform.dynamic.FriendDynamicsAct;
import com.nd.commplatform.dynamic.FriendMsgListAct;
import com.nd.commplatform.dynamic.MsgTagRequest;
import com.nd.commplatform.dynamic.NewMessageCountRequest;
import com.nd.commplatform.dynamic.SendAppDownloadDynamicRequest;
import com.nd.commplatform.dynamic.SendMessageAct;
import com.nd.commplatform.dynamic.SendTemplateActivityRequest;
import com.nd.commplatform.dynamic.SysMsgAct;
import com.nd.commplatform.dynamic.SysMsgsAct;
import com.nd.commplatform.friend2.AddFriendRequest;
import com.nd.commplatform.friend2.AppUserListAct;
import com.nd.commplatform.friend2.BatchAddFriendsAct;
import com.nd.commplatform.friend2.BatchInviteFriendsAct;
import com.nd.commplatform.friend2.DeleteFriendAct;
import com.nd.commplatform.friend2.FriendAppListAct;
import com.nd.commplatform.act.friend.FriendInfoAct;
import com.nd.commplatform.act.friend.FriendListAct;
import com.nd.commplatform.friend2.FriendRemarkAct;
import com.nd.commplatform.friend2.FriendToFriendsRequest;
import com.nd.commplatform.friend2.FriendsByAppIdAct;
import com.nd.commplatform.friend2.GetFriendsSimpleInfoAct;
import com.nd.commplatform.friend2.MayKnowRequest;
import com.nd.commplatform.friend2.SearchFriendsAct;
import com.nd.commplatform.friend2.SearchUserByAccountRequest;
import com.nd.commplatform.friend2.SearchUserByAgeSexRequest;
import com.nd.commplatform.friend2.StrangersByAppIdRequest;
import com.nd.commplatform.friend2.UnPlayFriendsAct;
import com.nd.commplatform.ranklist.AppAchieveListRequest;
import com.nd.commplatform.ranklist.PlayerRankListByRankRequest;
import com.nd.commplatform.ranklist.RankListByApp;
import com.nd.commplatform.ranklist.SubmitUserAchieveUnlockRequest;
import com.nd.commplatform.ranklist.SubmitUserRankInfoRequest;
import com.nd.commplatform.thirdparty.FriendsListTask;
import com.nd.commplatform.thirdparty.SendMessageTask;
import com.nd.commplatform.thirdparty.ShareMessageTask;
import com.nd.commplatform.request.EmotionModifyAct;
import com.nd.commplatform.request.ModifyUserInfoAction;
import com.nd.commplatform.request.PhotoUploadAct;
import com.nd.commplatform.request.SetFriendsAddPermissionAction;
import com.nd.commplatform.request.UserInfoAction;
import com.nd.commplatform.request.VersionCheckAct;
import com.nd.commplatform.common.AchievementImageLoader;
import com.nd.commplatform.common.AppImageLoader;
import com.nd.commplatform.CredentialStore;
import com.nd.commplatform.DeviceInfo;
import com.nd.commplatform.common.LeaderboardImageLoader;
import com.nd.commplatform.LoginStore;
import com.nd.commplatform.ModuleDirectory;
import com.nd.commplatform.PackageSignatureChecker;
import com.nd.commplatform.common.PortraitImageLoader;
import com.nd.commplatform.SdkBootstrap;
import com.nd.commplatform.SmsReceiverRegistrar;
import com.nd.commplatform.common.ThirdPlatformImageLoader;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.request2.AccountListRequest;
import com.nd.commplatform.request2.AppInResPageUrlAct;
import com.nd.commplatform.request2.BalanceSearchRequest;
import com.nd.commplatform.request2.CheckPayPasswordAct;
import com.nd.commplatform.request2.ConsumRecordsAct;
import com.nd.commplatform.request2.DeleteAccountAct;
import com.nd.commplatform.request2.GetPayByAnotherOrderRequest;
import com.nd.commplatform.request2.ListFlagTask;
import com.nd.commplatform.request2.LoginByOtherAccountRequest;
import com.nd.commplatform.request2.LoginRequest;
import com.nd.commplatform.request2.LogoutTask;
import com.nd.commplatform.request2.ModifyNickNameAct;
import com.nd.commplatform.request2.ModuleSwitchRequest;
import com.nd.commplatform.request2.OrderStatusSearchAct;
import com.nd.commplatform.request2.OtherBindAccountAct;
import com.nd.commplatform.request2.PairTask;
import com.nd.commplatform.request2.PayAct;
import com.nd.commplatform.request2.QueryTask;
import com.nd.commplatform.request2.ReadyRegistRequest;
import com.nd.commplatform.request2.RechargeRecordsRequest;
import com.nd.commplatform.request2.AlipayRechargeTask;
import com.nd.commplatform.request2.SendPayByAnotherAct;
import com.nd.commplatform.request2.ThirdPartyPlatformListAct;
import com.nd.commplatform.update.AccountManager;
import com.nd.commplatform.update.Profile;
import com.nd.commplatform.update.ProfileCache;
import com.nd.commplatform.update.ProfileListener;
import com.nd.commplatform.update.ProfileStorage;
import com.nd.download.HttpManager;
import com.nd.commplatform.entry.NdAddFriendPermission;
import com.nd.commplatform.entry.NdAdvanceSearch;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.entry.NdMsgContent;
import com.nd.commplatform.entry.NdMyBaseInfo;
import com.nd.commplatform.entry.NdMyUserInfo;
import com.nd.commplatform.entry.NdPagination;
import com.nd.commplatform.entry.NdPayForAnotherRequest;
import com.nd.commplatform.entry.NdPermission;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdUserInfo;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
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

/**
 * 网游社区平台门面，提供网游社区平台SDK接口实现。
 * */
public class PlatformFacade {

	/**
	 * These five module-name strings equal the literals used in clearStaleModules and in the
	 * load*Image methods, which name directories by value rather than through these constants, so
	 * a rename has to change both places.
	 */
	private static final String ACHIEVEMENT_MODULE = "achievement";
	private static final String APP_MODULE = "app";
	private static final String LEADERBOARD_MODULE = "leaderboard";
    private static final String PORTRAIT_MODULE = "portrait";
    private static final String THIRD_PLATFORM_MODULE = "3rd_platform";

	/**
	 * Created on the first getInstance call and never reset, so the startup cleanup in getInstance
	 * runs once per process.
	 */
	private static PlatformFacade instance = null;
	/**
	 * Becomes true only after PackageSignatureChecker.check returns without NameNotFoundException;
	 * while it is false, each initialize call repeats the check.
	 */
	private boolean initialized = false;
	/**
	 * Application Context captured by initialize; isGuest answers false until it is set.
	 */
	private Context appContext;
	
	public static final int CHANNEL_TYPE_APP = 0x0004;
	public static final int CHANNEL_TYPE_SMS = 0x0002;
	public static final int CHANNEL_TYPE_WEB = 0x0002;

	public static final int DEFAULT_FLAG = 0x0001;

	/**
	 * 性别类型（男）
	 * */
	public static final int SEX_MALE_CODE = 0x0001;
	
	/**
	 * 性别类型（女）
	 * */
	public static final int SEX_FEMALE_CODE = 0x0002;

	/**
	 * Facade error codes are offsets from this base: ERROR_NOT_LOGGED_IN is 1000 + 1 = 1001, and
	 * so on up to ERROR_CODE_AUTH at 1005, while ERROR_NONE stays 0 and is what getDefaultCode
	 * returns.
	 */
	public static final int ERROR_CODE_BASE = 1000;
	public static final int ERROR_NONE = 0;
	public static final int ERROR_NOT_LOGGED_IN = ERROR_CODE_BASE + 1;
	public static final int ERROR_NOT_CONFIGED = ERROR_CODE_BASE + 2;
	public static final int ERROR_CODE_TIMEOUT = ERROR_CODE_BASE + 3;
	public static final int ERROR_CODE_ACTION = ERROR_CODE_BASE + 4;
	public static final int ERROR_CODE_AUTH = ERROR_CODE_BASE + 5;

	public static final int TYPE_ONE = 0x0001;
	public static final int TYPE_THREE = 0x0003;
	public static final int OPTION_START = 0x0001;
	public static final int LOGIN_FLAG = 0x0004;
	public static final int FLAG_NONE = 0x0000;
	public static final int FLAG_EXTENDED = 0x0008;
	public static final int FLAG_ENABLED = 0x0001;

	public static final int STATE_LOGGED_IN = 0x0001;
	public static final int STATE_LOGGED_OUT = 0x0002;
	
	public static final int PERMISSION_LEVEL_ALL = 0x0002;
	
	public static final int CACHE_MODE_FLAG = 0x0004;
	/**
	 * 0x0018 equals 24.
	 */
	public static final int CACHE_TIMEOUT_HOURS = 0x0018;
	
	public static final int RESULT_OK = 0x0000;	
	public static final int RETRY_LIMIT = 0x0003;

	public static final int PAGE_SIZE_LARGE = 0x000A;
	public static final int PAGE_FIRST_INDEX = 0x0002;
	public static final int PAGE_SIZE_SMALL = 0x0002;

	public static final int MODE_NONE = 0x0000;
	public static final int MODE_SINGLE = 0x0001;
	public static final int TYPE_DEFAULT = 0x0001;
	public static final int STEP_THREE = 0x0003;

	public static final int ACTION_ELEVEN = 11;
	public static final int ACTION_TWENTY = 20;
	public static final int ACTION_TWENTY_ONE = 21;
	public static final int ACTION_TWENTY_TWO = 22;
	public static final int ACTION_TWENTY_THREE = 23;

	/**
	 * Private so that getInstance is the only way to get the facade, and its startup cleanup
	 * cannot be skipped.
	 */
	private PlatformFacade()
	{
		
	}
	
	/**
	 * 平台登录的内部流程
	 * */
	boolean doLogin(
		NdLoginConfig config, 
		Context context, 
		NdCallbackListener listener,
		NdMiscCallbackListener.OnLoginProcessListener processlistener)
	{
		// Session state in PlatformConfig is reset before each login attempt; loginByOtherAccount
		// and logoutAndClear call the same reset.
		PlatformConfig.resetState();
		LoginRequest login = new LoginRequest();
		// A null processlistener leaves any login-process listener registered earlier untouched
		// rather than clearing it.
		if (processlistener != null) {
			NdMiscCallbackListener.setOnLoginProcessListener(processlistener);
		}
		login.login(config.getUserName(), config.getPassword(), 
				    config.isAutoLogin(), config.isSavePassword(), 
				    context,
				    listener);		
		// Returns true as soon as the request is handed off; whether the login succeeded is
		// reported only through listener.
		return true;		
	}
	
	/**
	 * 获取平台分配给应用的Key
	 * @return 应用的Key
	 * */
	private String getAppKey() {
		// The key is kept in PlatformConfig.extraData, written by setAppKey and copied into a
		// Bundle by saveAppIdentity.
		return PlatformConfig.extraData;
	}

	/**
	 * 请求好友的简要信息。
	 * 
	 * @param context
	 *            网络连接的上下文环境
	 * @param listener
	 *            调用结果返回通知
	 * */
	private void requestStartup(Context context, NdCallbackListener listener) {
		new GetFriendsSimpleInfoAct().requestFriendsSimpleInfo(context, listener);
	}
	
	/**
	 * Called from getInstance only; any exception is printed and swallowed, so a failing cleanup
	 * never blocks creation of the facade.
	 */
	private static void cleanOldContactCache()
	{
		try {
	        File dir = new File(PlatformConfig.getContactDir());
	        if(dir.isDirectory()){
	            File[] cacheFiles = dir.listFiles();
	            if(cacheFiles != null)
	            {
	                // Files are deleted before the directory because File.delete removes a
	                // directory only when it is empty; the result of each delete is ignored.
	                for (int i = 0; i < cacheFiles.length; i++)
	                	cacheFiles[i].delete();
	            }                
	            dir.delete();
	        }
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取SDK网游社区平台门面对象
	 * @return SDK网游社区平台门面对象
	 * */
	public static PlatformFacade getInstance() {
		
		// The first call builds the facade, runs initStorage and then removes the contact cache;
		// later calls just return the same object.
		if (instance == null) {
			// HttpManager is obtained and then released before the facade is built, and only on
			// the first call.
			HttpManager.getInstance();
			HttpManager.release();
			
			instance = new PlatformFacade();
			instance.initStorage();
			
			cleanOldContactCache();
		}
		return instance;
	}
	
	/**
	 * The stale-module wipe runs before the debug XML is read.
	 */
	private void initStorage() {
		clearStaleModules();
		loadDebugUrlConfig();
	}
	
	/**
	 * Wipes the cached module directories, ProfileStorage and DeviceInfo only when external
	 * storage is mounted and CredentialStore reports a stored file; that file is deleted at the
	 * end of the same pass.
	 */
	private void clearStaleModules() {
		String sdCardExistStatus = Environment.getExternalStorageState();
		if (!sdCardExistStatus.equals(Environment.MEDIA_MOUNTED) || 
			!CredentialStore.hasStoredFile())
		    return;

		new ModuleDirectory("portrait").clear();
		new ModuleDirectory("app").clear();
		new ModuleDirectory("achievement").clear();
		new ModuleDirectory("3rd_platform").clear();
		new ModuleDirectory("leaderboard").clear();
		
		ProfileStorage.clear();
		DeviceInfo.cleanup();
		CredentialStore.deleteStoredFile();
	}

	/**
	 * Looks for debugUrl.xml directly under the external storage root and falls back to "/sdcard"
	 * when the reported root path is null or empty; nothing happens if storage is not mounted or
	 * the file does not exist.
	 */
	private void loadDebugUrlConfig() {
		
		String SDcardstatus = Environment.getExternalStorageState();
		if (SDcardstatus.equals(Environment.MEDIA_MOUNTED)) {
			String SDCardRoot = null;
			SDCardRoot = Environment.getExternalStorageDirectory().getPath();
			if (SDCardRoot == null || SDCardRoot.equals(""))
				SDCardRoot = "/sdcard";

			StringBuilder builder = new StringBuilder(SDCardRoot);
			builder.append(File.separator);
			builder.append("debugUrl.xml");
			
			File urlFile = new File(builder.toString());
			if (urlFile.exists()) {
				try 
				{
				     DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				     // 禁止DOCTYPE，防止外部实体注入；解析器不支持时照常解析
				     try {
				    	 factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				     } catch (ParserConfigurationException e) {
				    	 e.printStackTrace();
				     }
				     // Entity references are also left unexpanded, alongside the DOCTYPE ban
				     // above.
				     factory.setExpandEntityReferences(false);
				     DocumentBuilder builder2 = factory.newDocumentBuilder();
				     Document document = builder2.parse(urlFile);
				     Element root = document.getDocumentElement();
				     // Only direct children of the root that are element nodes are visited, so
				     // text and comment nodes between them are skipped; for each element its name
				     // and the value of its first child are read.
				     if (root != null) {
				    	 NodeList urlList = root.getChildNodes();
				    	 if (urlList != null) {
				    	 	int num = urlList.getLength();
				    	 	for (int j = 0; j < num; j++) {
				    	         Node node = urlList.item(j);
				    	         if (node.getNodeType() == Node.ELEMENT_NODE) {
				    	        	 Element url = (Element)node;
				    	        	 url.getNodeName();
				    	        	 if (url.getFirstChild() != null)
				    	        		 url.getFirstChild().getNodeValue();
				    	         }            
				    	 	}
				    	 }
				     }
                } catch (ParserConfigurationException e) {
                	// Any parse, configuration or I/O failure is printed and swallowed, so a
                	// malformed file never stops getInstance.
                	e.printStackTrace();
                } catch (SAXException e) {
                	e.printStackTrace();
                } catch (IOException e) {
                	e.printStackTrace();
                }
			}
		}
	}
	
	/**
	 * 提交指定动作的请求
	 * 
	 * @param action
	 *            指定动作值
	 * @param params
	 *            请求参数
	 * @param context
	 *            Android应用的Context上下文对象
	 * @param listener
	 *            结果监听器
	 * @return 参数为空时返回-18002，否则返回0
	 */
	public int submitMapRequest(int action, HashMap params, Context context,
			NdCallbackListener listener) {
		// A null map also tells the listener, when there is one, by calling it with -18002 and
		// null data. Otherwise 0 means only that the template request was started, not that it
		// succeeded.
		if (null == params) {
			if (null != listener) {
				listener.callback(-18002, null);
			}
			return -18002;
		}
		SendTemplateActivityRequest smsReq = new SendTemplateActivityRequest();
		smsReq.requestSendTemplate(context, action, params, listener);
		return 0;
	}

	/**
	 * 设置标志，参数不参与处理
	 * */
	public void setFlag(int flag) {
		PlatformConfig.flagSet = true;
	}

	public void getRankListByApp(int appId, Context context, NdCallbackListener listener) {
		new RankListByApp().requestRankList(appId, context, listener);
	}

	public void getFriendsByAppId(int appId, NdPagination pagination, Context context, NdCallbackListener listener) {
		new FriendsByAppIdAct().requestFriendsByAppId(appId, pagination, context, listener);
	}

	public void requestAppInResPageUrl(int type, String value, Context context, NdCallbackListener listener) {
		new AppInResPageUrlAct().requestPageUrl(type, value, context, listener);
	}

	public void fetchContext(int type, String value, String extra, boolean flag, Context context,
			NdCallbackListener listener) {
		// Delegates to LoginByOtherAccountRequest.login without resetting PlatformConfig first,
		// unlike loginByOtherAccount.
		new LoginByOtherAccountRequest().login(type, value, extra, flag, context, listener);
	}
	
	/**
	 * 初始化网游平台配置信息<br>
	 * 
     * @param context
	 *            运行的Android Activity 或子Activity
	 * */
	public void initialize(Context context) {
		
		// Each call logs the SDK version string, drops the LoginStore cache, refreshes appContext
		// and reruns SdkBootstrap.init; only the signature check is guarded by initialized.
		Log.d("ExampleSDK version", "3.0.3");
		LoginStore.cache = null;
		// The application Context is kept instead of the Activity passed in, so the stored
		// reference stays valid after that Activity ends.
		appContext = context.getApplicationContext();
		
		SdkBootstrap.init(context);
		
		if (!initialized) {
			try {
				PackageSignatureChecker.check(context);
				initialized = true;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public void requestInfo(Context context,
			NdCallbackListener listener) {
        ReadyRegistRequest request = new ReadyRegistRequest();
        request.requestReadyRegist(context, listener);
	}
	
	public void restoreAppIdentity(Bundle bundle) {
		if (null != bundle) {
			// Reads the "ndappid" and "ndappkey" keys that saveAppIdentity writes. A bundle
			// missing them yields 0 and null from Bundle's getters, and those values are still
			// written into PlatformConfig.
			int appId = bundle.getInt("ndappid");
			String AppKey = bundle.getString("ndappkey");
			setAppId(appId);
			setAppKey(AppKey);
		}
	}

	/**
	 * 添加资料监听器，已有缓存时立即通知一次
	 * */
	public void addProfileListener(ProfileListener profileListener) {
		// A listener added after profiles are loaded is first called synchronously with the
		// current list, then registered for later updates from AccountManager; if nothing is
		// loaded yet it only hears later updates.
		if (ProfileCache.getInstance().isLoaded()) {
			List profiles = ProfileCache.getInstance().getProfiles();
			profileListener.update(AccountManager.getInstance(), profiles);
		}
		AccountManager.getInstance().addListener(profileListener);
	}

	public void searchUserByAgeSex(NdAdvanceSearch search, NdPagination pagination, Context context,
			NdCallbackListener listener) {
		SearchUserByAgeSexRequest request = new SearchUserByAgeSexRequest();
		// An age of -1 means no bound and is sent as null; sex maps NULL to "0", Male to "1",
		// Female to "2" and any other value to null. For example ages 18 and -1 with Female send
		// "18", null and "2".
		String ageBegin = search.getAgeBegin() != -1 ? String.valueOf(search.getAgeBegin()) : null;
		String ageEnd = search.getAgeEnd() != -1 ? String.valueOf(search.getAgeEnd()) : null;
		NdSex sex = search.getSex();
		request.searchUserByAgeSex(ageBegin, ageEnd,
				NdSex.NULL == sex ? "0" : NdSex.Male == sex ? "1" : NdSex.Female == sex ? "2" : null,
				search.getProvince(), search.getCity(), pagination.getPageIndex(), pagination.getPageSize(),
				context, listener);
	}

	public void pay(NdBuyInfo info, Context context, NdCallbackListener listener) {
		// Price, original price and count are sent as their String.valueOf forms; the other
		// NdBuyInfo fields pass through unchanged.
		new PayAct().pay(info.getSerial(), info.getProductId(), info.getProductName(),
				String.valueOf(info.getProductPrice()), String.valueOf(info.getProductOrginalPrice()),
				String.valueOf(info.getCount()), info.getDescription(), context, listener);
	}

	/**
	 * 查询指定年月的记录，年或月为-1时使用当前的年或月
	 * */
	public void getRechargeRecords(NdPagination pagination, int year, int month, Context context,
			NdCallbackListener listener) {
		RechargeRecordsRequest request = new RechargeRecordsRequest();
		String yearMonth;
		// The branches build a yyyyMM string: year 12 with month 3 gives "001203" through
		// %04d%02d; year -1 with month 3 uses the current year plus "03"; year 12 with month -1
		// gives "0012" plus the current two-digit month; both -1 send null.
		if (year != -1 && month != -1) {
			// A month outside 1..12 makes the method return without sending a request, so the
			// listener is never called; the year-only branch needs no check because its month
			// comes from the clock.
			if (month <= 0 || month > 12) {
				return;
			}
			yearMonth = String.format("%04d%02d", Integer.valueOf(year), Integer.valueOf(month));
		} else if (-1 == year && month != -1) {
			if (month <= 0 || month > 12) {
				return;
			}
			Date date = new Date(System.currentTimeMillis());
			yearMonth = String.format("%s%02d", new SimpleDateFormat("yyyy").format(date), Integer.valueOf(month));
		} else if (year != -1 && -1 == month) {
			Date date = new Date(System.currentTimeMillis());
			String currentMonth = new SimpleDateFormat("MM").format(date);
			yearMonth = String.format("%04d%s", Integer.valueOf(year), currentMonth);
		} else {
			yearMonth = null;
		}
		request.queryRecords(pagination.getPageIndex(), pagination.getPageSize(), yearMonth, context, listener);
	}

	public void getThirdPartyFriends(NdPagination pagination, int type, Context context, NdCallbackListener listener) {
		new FriendsListTask().fetchFriends(pagination, type, context, listener);
	}

	public void getAppAchieveList(NdPagination pagination, int type, String value, Context context,
			NdCallbackListener listener) {
		new AppAchieveListRequest().requestAchieveList(pagination, type, value, context, listener);
	}

	public void getAllFriends(NdPagination pagination, Context context, NdCallbackListener listener) {
		searchFriends(null, pagination, context, listener);
	}

	/**
	 * 查询排行，未指定用户时使用当前登录用户的Uin
	 * */
	public void getPlayerRankList(NdPagination pagination, String value, String uin, int type, int scope,
			Context context, NdCallbackListener listener) {
		// Falls back to the logged-in Uin; when nobody is logged in getUin returns null, so null
		// is passed on.
		String userUin = uin == null ? getUin() : uin;
		new PlayerRankListByRankRequest().requestRankByRank(pagination, value, userUin, type, scope, context, listener);
	}

	public void sendPayForAnother(NdPayForAnotherRequest request, Context context, NdCallbackListener listener) {
		new SendPayByAnotherAct().requestPayByAnother(request, context, listener);
	}

	public void setFriendAddPermission(NdPermission permission, Context context, NdCallbackListener listener) {
		// When permission or its add-friend part is null the method does nothing and the listener
		// is never called. The first argument is null here, while setFriendAddCondition passes its
		// value in that place and "-1" as the second argument.
		if (permission != null) {
			NdAddFriendPermission addFriendPermission = permission.getAddFriendPermission();
			if (addFriendPermission != null) {
				new SetFriendsAddPermissionAction()
						.setFriendsAddPermission(null, String.valueOf(addFriendPermission.getCanAddFriend()), context, listener);
			}
		}
	}

	public void modifyUserInfo(NdUserInfo info, Context context, NdCallbackListener listener) {
		new ModifyUserInfoAction().modifyUserInfo(info, context, listener);
	}

	/**
	 * 查询用户信息，flags的各位分别表示是否请求对应部分
	 * */
	public void getUserInfo(String uin, int flags, Context context, NdCallbackListener listener) {
		// Each of the low three bits becomes its own "1" or "0" argument: flags 5 (binary 101)
		// send "1", "0", "1"; higher bits are ignored.
		new UserInfoAction().requestUserInfo(uin, (flags & 1) != 0 ? "1" : "0", (flags & 2) != 0 ? "1" : "0",
				(flags & 4) != 0 ? "1" : "0", context, listener);
	}

	/**
	 * 按账号查找用户，类型只能是1或2，其它值按1处理
	 * */
	public void searchUserByAccount(String account, int type, NdPagination pagination, Context context,
			NdCallbackListener listener) {
		// Types 1 and 2 pass through unchanged; any other value, such as 0 or 7, is sent as "1".
		switch (type) {
			case 1:
			case 2:
				break;
			default:
				type = 1;
				break;
		}
		new SearchUserByAccountRequest().searchUserByAccount(account, String.valueOf(type), pagination.getPageIndex(),
				pagination.getPageSize(), context, listener);
	}

	public void sendThirdPartyMessage(String target, int type, String message, Context context,
			NdCallbackListener listener) {
		new SendMessageTask().send(target, type, message, context, listener);
	}

	public void shareThirdPartyMessage(String target, int type, byte[] data, Context context,
			NdCallbackListener listener) {
		new ShareMessageTask().share(target, type, data, context, listener);
	}

	public void modifyNickName(String nickName, Context context, NdCallbackListener listener) {
		new ModifyNickNameAct().requestNickNameChange(nickName, context, listener);
	}

	public void sendMessage(String uin, NdMsgContent content, Context context, NdCallbackListener listener) {
		// Only the text from NdMsgContent.getContent is sent; nothing else in the content object
		// reaches the request.
		new SendMessageAct().sendMessage(uin, content.getContent(), context, listener);
	}

	public void getFriendAppList(String uin, NdPagination pagination, Context context, NdCallbackListener listener) {
		new FriendAppListAct().requestAppList(uin, pagination, context, listener);
	}

	public void pairAccount(String first, String second, Context context, NdCallbackListener listener) {
		new PairTask().send(first, second, context, listener);
	}

	public void sendPairRequest(String first, String second, String third, Context context,
			NdCallbackListener listener) {
		// Same PairTask as pairAccount, through its three-string overload.
		new PairTask().send(first, second, third, context, listener);
	}

	public void loginByOtherAccount(String first, String second, String third, boolean flag, boolean option,
			Context context, NdCallbackListener listener) {
		// Resets PlatformConfig like doLogin, then calls bindAccount with option before flag, the
		// reverse of the order used by bindOtherAccount.
		PlatformConfig.resetState();
		new OtherBindAccountAct().bindAccount(first, second, third, option, flag, context, listener);
	}

	public void submitUserRankInfo(List list, Context context, NdCallbackListener listener) {
		new SubmitUserRankInfoRequest().requestSubmit(list, context, listener);
	}

	public void batchAddFriends(List list, String message, Context context, NdCallbackListener listener) {
		new BatchAddFriendsAct().requestBatchAdd(list, message, context, listener);
	}

	public void setListFlags(List list, boolean first, boolean second, boolean third, Context context,
			NdCallbackListener listener) {
		new ListFlagTask().request(list, first, second, third, context, listener);
	}

	/**
	 * 记录登录状态
	 * 
	 * @param remember
	 */
    public void setRememberState(boolean remember, Context context) {
    	// Turning remember off calls LoginStore.forget, while turning it on only sets auto-login;
    	// commit is called in both cases.
    	if (false == remember) {
    		LoginStore.forget(context);
    	}
    	else {
    		LoginStore.setAutoLogin(context, remember);
    	}
    	
    	LoginStore.commit(context);
    }

	public void uploadPhoto(byte[] data, Context context, NdCallbackListener listener) {
		new PhotoUploadAct().upload(data, context, listener);
	}
	
    /**
     * 检测网游定制接口是否打开
     * */
    public boolean isReady() {
		// Answers straight from PlatformConfig.debugMode, which nothing in this class sets.
		return PlatformConfig.debugMode;
    }
	
    /**
     * 自动登录
     * 
     * @return 是否执行了自动登录操作
     */
    public boolean autoLogin(
    	Context context, 
    	NdCallbackListener listener,
    	NdMiscCallbackListener.OnLoginProcessListener processlistener)
    {
    	// Returns true only when a request was actually started, which takes a valid stored config
    	// with auto-login on and a non-empty password in LoginStore.
    	boolean ok = false;
    	
    	NdLoginConfig config = loadLoginConfig(context);
    	if (config != null && config.isValid()) {
    		if (config.isAutoLogin()) {
    			String password = LoginStore.getPassword(context);
    			if (password != null && !password.equals("")) {
    				ok = true;
    				
    				// loadLoginConfig puts only a mask in the password field, so the real stored
    				// password replaces it here before any request uses the config.
    				config.setPassword(password);
    				// Login is not started directly: requestConfig sends the module-switch
    				// request, and its listener is a LoginConfigCallback holding this facade, the
    				// config and both caller listeners.
    				requestConfig(context,new LoginConfigCallback(this, config, context, listener, processlistener));
    			}
    		}
    	}
    	
    	return ok;
    }
	
	/**
	 * 登录
	 */
    public boolean loginWithConfig(
		NdLoginConfig config,
		Context context,
		NdCallbackListener listener,
		NdMiscCallbackListener.OnLoginProcessListener processlistener) {

		// A null or invalid config returns false without calling any listener; a valid one gets
		// true from doLogin.
		boolean ok = false;
		if (config != null && config.isValid()) {
		    ok= doLogin(config, context, listener, processlistener);
		}
		
		return ok;
	}

	public boolean hasProfile(String key) {
		return ProfileCache.getInstance().contains(key);
	}

	public boolean loadLeaderboardImage(String id, String checksum, int size, Context context,
			NdCallbackListener listener) {
		// Every load*Image method follows this pattern: the loader singleton is pointed at its
		// module directory before each load, and the arguments are reordered to id, size,
		// checksum.
		LeaderboardImageLoader loader = LeaderboardImageLoader.getInstance();
		loader.setModule("leaderboard");
		return loader.load(id, size, checksum, context, listener);
	}
	
	/**
	 * 使用保存密码登录
	 */
    public boolean loginWithSavedPassword(
		String username, 
		boolean isSavePassword,
		boolean isAutoLogin, 
		Context context,
		NdCallbackListener listener,
		NdMiscCallbackListener.OnLoginProcessListener processlistener) {

		boolean ok = false;
		// The stored config serves only as a gate: it must be valid, have savePassword set, and
		// LoginStore must hold a non-empty password; the caller's username and both flags then
		// replace the stored ones, and the mask is replaced by the real password.
		NdLoginConfig config = loadLoginConfig(context);
		if (config != null && config.isValid()) {
			if (config.isSavePassword()) {
				String password = LoginStore.getPassword(context);
				if (password != null && !password.equals("")) {
	    		    config.setUserName(username);
		    	    config.setPassword(password);
		    	    config.setAutoLogin(isAutoLogin);
		    	    config.setSavePassword(isSavePassword);
		    	    
		    	    ok = doLogin(config, context, listener, processlistener);
				}
			}
		}
		
		return ok;
	}

	/**
	 * 返回接口调用的错误编号
	 * @param errorCodeMacroName
	 *            错误代码宏
	 * @return 值为"0"时返回0，其它值返回-18003，没有值时返回-18004
	 * */
	public int checkErrorCode(String errorCodeMacroName) {

		// Lookups go through PlatformConfig.paramMap; a missing map, a null name, an absent key or
		// a blank value all give -18004.
		if ((PlatformConfig.paramMap == null) || (errorCodeMacroName == null))
			return -18004;
		
		String value = (String) PlatformConfig.paramMap.get(errorCodeMacroName);
		if ((value == null) || (value.trim().equals("".trim()))) {
			return -18004;
		}

		// Only an exact "0" maps to 0, with no trimming in this comparison, so " 0 " and "1" both
		// give -18003 even though " 0 " passed the blank check above.
		if ((value != null) && (!value.trim().equals("".trim()))) {
			if (value.equals("0")) {
				return 0;
			}
		}

		return -18003;
	}

	public String getRechargeIntroUrl(Context context) {
		// HasSimCard is "1" whenever the telephony service reports a subscriber id. When logged
		// out, getSessionId returns null and string concatenation puts the text "null" into the
		// URL.
		String hasSimCard = ((TelephonyManager) context.getSystemService("phone")).getSubscriberId() == null
				? "0" : "1";
		return "http://pay.example/usercenter/WebPay/Recharge_Intro.aspx?SessionId=" + getSessionId()
				+ "&HasSimCard=" + hasSimCard;
	}

	public void setAppId(int appId) {
		// The app id is stored in PlatformConfig.retryCount; getAppId, requestConfig and
		// getConsumeRecords read it back from there.
		PlatformConfig.retryCount = appId;
	}

	public void getSysMsg(int type, Context context, NdCallbackListener listener) {
		new SysMsgAct().requestSysMsgDetail(String.valueOf(type), context, listener);
	}

	public void getStrangersByAppId(int appId, NdPagination pagination, Context context, NdCallbackListener listener) {
		new StrangersByAppIdRequest().requestStrangersByAppId(pagination, String.valueOf(appId), context, listener);
	}

	public void sendAppDownloadDynamic(int appId, String message, Context context, NdCallbackListener listener) {
		new SendAppDownloadDynamicRequest().requestAppDownloadDynamic(appId, context, listener);
	}

	public void requestConfig(Context context, NdCallbackListener listener) {
		// The module-switch request carries getAppId, so it names whatever setAppId or
		// restoreAppIdentity last stored, or 0 if neither ran.
		new ModuleSwitchRequest().requestModuleSwitch(getAppId(), context, listener);
	}

	public void saveAppIdentity(Bundle bundle) {
		if (bundle != null) {
			// Goes through getInstance rather than this; both are the same object because the
			// facade is a singleton.
			bundle.putInt("ndappid", getInstance().getAppId());
			bundle.putString("ndappkey", getInstance().getAppKey());
		}
	}

	public void removeProfileListener(ProfileListener profileListener) {
		AccountManager.getInstance().removeListener(profileListener);
	}

	public void getAppUserList(NdPagination pagination, int appId, Context context, NdCallbackListener listener) {
		new AppUserListAct().requestAppUsers(String.valueOf(appId), pagination, context, listener);
	}

	public void getSysMsgs(NdPagination pagination, Context context, NdCallbackListener listener) {
		new SysMsgsAct().requestSysMsgs(pagination, context, listener);
	}

	public void getFriendAppTypeDynamics(String uin, int type, NdPagination pagination, Context context,
			NdCallbackListener listener) {
		// The second argument is always null here, and type goes as its decimal string.
		new FriendAppTypeDynamicListRequest().requestDynamicList(uin, null, String.valueOf(type), pagination, context, listener);
	}

	public void setFriendAddCondition(String value, Context context, NdCallbackListener listener) {
		// Passes the value first and "-1" second, the opposite layout to setFriendAddPermission,
		// which passes null first and the permission value second.
		new SetFriendsAddPermissionAction().setFriendsAddPermission(value, "-1", context, listener);
	}

	/**
	 * 可能认识的人
	 * */
	public void requestStrangers(NdPagination pagination, Context context, NdCallbackListener listener) {
		new MayKnowRequest().request(pagination, context, listener);
	}

	/**
	 * 系统消息中的命令标签（如同意、拒绝加好友）交给服务器执行
	 * */
	public void requestByKeyRe(String commandTag, Context context, NdCallbackListener listener) {
		new MsgTagRequest().start(commandTag, context, listener);
	}

	public void getFriendsOfFriend(String uin, NdPagination pagination, Context context, NdCallbackListener listener) {
		new FriendToFriendsRequest().requestFriendsOfFriend(uin, pagination.getPageIndex(), pagination.getPageSize(), context, listener);
	}

	public void addFriend(String uin, String message, Context context, NdCallbackListener listener) {
		new AddFriendRequest().requestAddFriend(uin, message, context, listener);
	}

	public void bindOtherAccount(String first, String second, String third, boolean flag, boolean option,
			Context context, NdCallbackListener listener) {
		new OtherBindAccountAct().bindAccount(first, second, third, flag, option, context, listener);
	}

	public void submitUserAchieveUnlock(List list, Context context, NdCallbackListener listener) {
		new SubmitUserAchieveUnlockRequest().requestUnlock(list, context, listener);
	}

	public void batchInviteFriends(List list, String message, Context context, NdCallbackListener listener) {
		new BatchInviteFriendsAct().requestBatchInvite(list, message, context, listener);
	}
	
	/**
	 * 判断网游SDK是否处于安全模式<br>
	 * 
	 * @return 状态值不为"0"时返回true
	 * */
	public boolean isSecureMode() {
		// Only an exact "0" status counts as not secure; null, "" or "00" all give true.
		String safeConfigValue = PlatformConfig.statusCode;
		if (safeConfigValue == null || !safeConfigValue.equals("0"))
			return true;
		else
			return false;
	}

	public boolean loadAppImage(String id, String checksum, int size, Context context, NdCallbackListener listener) {
		AppImageLoader loader = AppImageLoader.getInstance();
		loader.setModule("app");
		return loader.load(id, size, checksum, context, listener);
	}

	public void recharge(int amount, Context context, NdCallbackListener listener) {
		new AlipayRechargeTask().requestRecharge(amount, context, listener);
	}
    
    /**
     * 清除保存的密码
     * */
    public void clearCredentials(Context context) {
    	// Only the password is cleared; the user name and the auto-login and save flags stay in
    	// LoginStore.
    	LoginStore.setPassword(context, null);
    }

	public void getAccountList(Context context, NdCallbackListener listener) {
		new AccountListRequest().fetchAccountList(context, listener);
	}

	public void getUnplayedFriends(NdPagination pagination, int appId, Context context, NdCallbackListener listener) {
		new UnPlayFriendsAct().requestUnPlayFriends(pagination, String.valueOf(appId), context, listener);
	}

	public void getConsumeRecords(NdPagination pagination, Context context, NdCallbackListener listener) {
		// The app id is read straight from PlatformConfig.retryCount, as getAppId does.
		new ConsumRecordsAct().queryConsumRecords(PlatformConfig.retryCount, pagination.getPageIndex(), pagination.getPageSize(),
				context, listener);
	}

	public void setAppKey(String AppKey) {
		PlatformConfig.extraData = AppKey;
	}

	public void deleteFriend(String uin, Context context, NdCallbackListener listener) {
		new DeleteFriendAct().requestDeleteFriend(uin, context, listener);
	}

	public void getFriendDynamics(String uin, NdPagination pagination, Context context, NdCallbackListener listener) {
		new FriendDynamicsAct().requestDynamics(uin, pagination, context, listener);
	}

	public boolean loadAchievementImage(String id, String checksum, int size, Context context,
			NdCallbackListener listener) {
		AchievementImageLoader loader = AchievementImageLoader.getInstance();
		loader.setModule("achievement");
		return loader.load(id, size, checksum, context, listener);
	}

	public boolean loadThirdPlatformImage(String id, String checksum, Context context, NdCallbackListener listener) {
		ThirdPlatformImageLoader loader = ThirdPlatformImageLoader.getInstance();
		loader.setModule("3rd_platform");
		// The third-platform loader is always asked for size 1, so callers cannot choose a size.
		return loader.load(id, 1, checksum, context, listener);
	}
	
	/**
	 * 获取SDK中最近缓存的指定资料
	 * 
	 * @param key
	 *            唯一Key
	 * @return 未登录时返回null，否则返回缓存中的资料
	 * */
	public Profile getProfileByName(String key) {
		// Logged out means null even if the profile cache still holds entries; hasProfile,
		// getProfiles and getProfileCount skip this check.
		if (!isLoggedIn())
			return null;

		return ProfileCache.getInstance().get(key);
	}

    /**
     * 读取登录信息
     */
    public NdLoginConfig loadLoginConfig(Context context) {
    	// The device IMEI is read first so it can be compared with the IMEI saved with the
    	// LoginStore data.
    	String imeiString = DeviceInfo.getImei(context);
    	
    	NdLoginConfig config = new NdLoginConfig();
    	
		boolean isLoadedConfig = false;
		String configUserName = "";
		boolean configAutoLogin = false;
    	
		// CredentialStore is tried first; when it yields a non-empty user name its values win and
		// LoginStore is not consulted.
		CredentialStore store = new CredentialStore(null);
		if (store.read()) {
			configUserName = store.getUserName();
			configAutoLogin = store.isAutoLogin();
			
			// The file is removed as soon as it has been read, before its contents are checked.
			store.removeFile();
			if (store.getUserName().length() > 0) {
				isLoadedConfig = true;
				
				config.setUserName(store.getUserName());
				boolean autoLogin = store.isAutoLogin();
				boolean savePassword = store.isSavePassword();
				if (autoLogin || savePassword) {
					String storedPassword = store.getPassword();
					if (storedPassword != null && !storedPassword.equals("")) {
						// The stored password never enters the config; a non-empty one is
						// signalled only by the mask, and callers that log in fetch the real value
						// from LoginStore.
						config.setPassword("********");
					}
				}
				config.setAutoLogin(autoLogin);
				config.setSavePassword(savePassword);
			}
		}

		if (!isLoadedConfig) {
			String storedImeiString = LoginStore.getStoredImei(context);
			// Stored login data is tied to a device: when both IMEIs are known and differ, null is
			// returned, which makes autoLogin, loginWithSavedPassword and isAutoLoginConfigured
			// give up. A null IMEI on either side skips this check.
			if (imeiString != null && storedImeiString != null
				&& !imeiString.equals(storedImeiString)) {
				config = null;
			}
			else {
				String storedUserName = LoginStore.getUserName(context);
				// Without a stored user name the result is null as well.
				if (storedUserName == null) {
					config = null;
				}
				else {
					config.setUserName(storedUserName);
					boolean autoLogin = LoginStore.isAutoLogin(context);
					if (configUserName.length() > 0 && !configAutoLogin) {
						autoLogin = false;
					}
					boolean savePassword = LoginStore.isSavePassword(context);
					if (autoLogin || savePassword) {
						String storedPassword = LoginStore.getPassword(context);
						if (storedPassword != null && !storedPassword.equals("")) {
							// 保存的密码以掩码显示
							config.setPassword("********");
						}
					}
					// The flags are copied even when no password was stored, so a config can
					// report auto-login without a password set; autoLogin then declines because
					// LoginStore has no password.
					config.setAutoLogin(autoLogin);
					config.setSavePassword(savePassword);
				}
			}
		}
		
		return config;
    }

	/**
	 * 已登录返回SessionKey，未登录返回null
	 * */
	public String getSessionKey() {

		if (!isLoggedIn())
			return null;
		else
			return PlatformConfig.sessionKey;
	}

	public void getAllFriendDynamics(NdPagination pagination, Context context, NdCallbackListener listener) {
		new AllFriendDynamicListAct().requestAllDynamics(pagination, context, listener);
	}

	public void getFriendInfo(String uin, Context context, NdCallbackListener listener) {
		new FriendInfoAct().query(uin, context, listener);
	}

	public void getFriendMessages(String uin, NdPagination pagination, Context context, NdCallbackListener listener) {
		new FriendMsgListAct().requestFriendMsgList(uin, pagination, context, listener);
	}

	public void setFriendRemark(String uin, String remark, Context context, NdCallbackListener listener) {
		new FriendRemarkAct().requestSetRemark(uin, remark, context, listener);
	}

	public boolean loadPortraitImage(String id, String checksum, int size, Context context,
			NdCallbackListener listener) {
		PortraitImageLoader loader = PortraitImageLoader.getInstance();
		loader.setModule("portrait");
		return loader.load(id, size, checksum, context, listener);
	}

	/**
	 * 取消自动登录。
	 * */
	public void logout(Context context) {
		// Only the auto-login flag is cleared and committed; session fields in PlatformConfig are
		// not touched, unlike in logoutAndClear.
		LoginStore.setAutoLogin(context, false);
		LoginStore.commit(context);
	}
	
	/**
	 * 检测应用版本
	 * 
	 * @param context
	 *            运行的Android Activity 或子Activity
	 * @param listener
	 *            版本检测结果返回
	 * */
	public void requestAppVersion(Context context, NdCallbackListener listener) {
		
		try {
			VersionCheckAct versionCheckAct = new VersionCheckAct();
			String package2Check = context.getPackageName();
			// Uses the versionCode of the calling package; if the package lookup fails the
			// exception is printed and the listener is never called.
			String verCode = String.valueOf(context.getPackageManager().getPackageInfo(package2Check, 0).versionCode);
			versionCheckAct.check(package2Check, DeviceInfo.getCachedImei(), verCode, context, listener);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}		
	}

	public void getAllFriendsMessages(NdPagination pagination, Context context, NdCallbackListener listener) {
		new AllFriendsMessagesRequest().requestAllFriendsMessages(pagination, context, listener);
	}

	public void removeErrorCode(String errorCodeMacroName) {
		if (errorCodeMacroName != null && PlatformConfig.paramMap != null) {
			// Pairs with checkErrorCode: once a name is removed, it reads as -18004 there.
			PlatformConfig.paramMap.remove(errorCodeMacroName);
		}
	}

	public void sendFeedback(int type, String content, Context context, NdCallbackListener listener) {
		new FeedbackAct().requestFeedback(type, content, context, listener);
	}

	/**
	 * 按关键字查找好友，关键字为null时按空串查找
	 * */
	public void searchFriends(String keyword, NdPagination pagination, Context context, NdCallbackListener listener) {
		// getAllFriends relies on this by passing null, which becomes the empty key.
		String searchKey = keyword == null ? "" : keyword;
		new SearchFriendsAct().requestSearchFriends(searchKey, pagination.getPageIndex(), pagination.getPageSize(), context,
				listener);
	}

	/**
	 * 注册短信接收器并发送短信
	 * */
	public void registerSmsReceiver(String appName, String url,
			Context context, NdCallbackListener listener) {

		// The receiver is registered before the SMS is sent, so a reply that arrives right after
		// sending can still be caught; this method keeps no reference to it for unregistering.
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		BroadcastReceiver receiver = new SmsReceiverRegistrar(url, listener,
				context);
		context.registerReceiver(receiver, filter);

		DeviceInfo.sendSms(appName, url, context);
	}

	public void getNewMessageCount(Context context, NdCallbackListener listener) {
		// With a null listener no request is made at all.
		if (listener != null) {
			new NewMessageCountRequest().requestNewMessageCount(context, listener);
		}
	}

	public void getFriendList(NdPagination pagination, Context context, NdCallbackListener listener) {
		new FriendListAct().query(pagination, context, listener);
	}

	public void checkPayPassword(String password, Context context, NdCallbackListener listener) {
		new CheckPayPasswordAct().checkPayPassword(password, context, listener);
	}
	
	/**
	 * 检测是否设置了自动登录
	 * 
	 * @return 已经设置返回True，否则返回False
	 */
	public boolean isAutoLoginConfigured(Context context) {
    	// Applies the same loading rules as autoLogin, including the IMEI check, but does not look
    	// at whether a password is stored.
    	NdLoginConfig config = loadLoginConfig(context);
    	if (config == null || !config.isValid()) {
    		return false;
    	}
    	return config.isAutoLogin();
	}
    
	/**
     * 注销并清除用户登录信息。
     * */
	public void logoutAndClear(Context context, NdCallbackListener listener) {

		// Nothing happens when logged out, and the listener is then never called.
		if (isLoggedIn()) {
			AccountManager.getInstance().clear();
			LogoutTask logoutTask = new LogoutTask();
			logoutTask.logout(context, listener);
			
			// The reset runs right after the logout request is started, without waiting for its
			// result, and sessionId is also cleared explicitly.
			PlatformConfig.resetState();
			PlatformConfig.sessionId = null;
		}
	}

	public void queryOrderStatus(String orderId, Context context, NdCallbackListener listener) {
		new OrderStatusSearchAct().searchOrderStatus(orderId, context, listener);
	}

	/**
	 * 检测当前是否处于已登录状态
	 * @return 当前成功登录返回True，未登录都返回 False
	 * */
	public boolean isLoggedIn() {
		// PlatformConfig.busy is the single logged-in flag. getUin, getSessionKey, getSessionId,
		// getPayUserName, getLoginToken and getProfileByName all return null while it is false.
		return PlatformConfig.busy;
	}
    
	public int getDefaultCode() {
		return ERROR_NONE;
	}

	public void searchBalance(Context context, NdCallbackListener listener) {
		new BalanceSearchRequest().requestBalance(context, listener);
	}

	public void deleteAccount(String account, Context context, NdCallbackListener listener) {
		new DeleteAccountAct().deleteAccount(account, context, listener);
	}

	/**
	 * 获取当前成功登录的用户Uin。
	 * @return 已登录返回用户对应的Uin，如果未登录则返回null
	 * */
	public String getUin() {
		
		if (!isLoggedIn())
			return null;
		else
			return PlatformConfig.userSession;
	}

	public void getThirdPartyPlatformList(Context context, NdCallbackListener listener) {
		new ThirdPartyPlatformListAct().requestPlatformList(context, listener);
	}

	/**
	 * 修改心情，内容为null时按空串提交
	 * */
	public void modifyEmotion(String emotion, Context context, NdCallbackListener listener) {
		String content = emotion == null ? "" : emotion;
		new EmotionModifyAct().modify(content, context, listener);
	}

	/**
	 * 获取当前用户的用户名
	 * @return 用户名
	 * */
	public String getUserName() {
		// Returns PlatformConfig.versionName without a login check; getLoginInfo reports the same
		// field.
		return PlatformConfig.versionName;
	}

	public void getAppServiceInfo(Context context, NdCallbackListener listener) {
		new AppServProInfoAct().requestAppServProInfo(context, listener);
	}

	public void getPayByAnotherOrder(String orderId, Context context, NdCallbackListener listener) {
		new GetPayByAnotherOrderRequest().getPayByAnotherOrder(orderId, context, listener);
	}

	public int getProfileCount() {
		return ProfileCache.getInstance().getCount();
	}

	/**
	 * 已登录时直接回调用户名和账号类型，否则向服务器请求
	 * */
	public void getLoginInfo(Context context, final NdCallbackListener listener) {
		// When logged in, the answer comes synchronously as {versionName, accountType as a
		// string}. Otherwise the account list is fetched first, and the same pair is sent on
		// status 0, with null data on any other status; a null listener is tolerated on both
		// paths.
		if (isLoggedIn()) {
			if (listener != null) {
				listener.callback(0, new String[] { PlatformConfig.versionName,
						String.valueOf(PlatformConfig.accountType) });
			}
		} else {
			new AccountListRequest().fetchAccountList(context, new NdCallbackListener() {
				public void callback(int status, Object data) {
					if (listener != null) {
						listener.callback(status, status != 0 ? null : new String[] { PlatformConfig.versionName,
								String.valueOf(PlatformConfig.accountType) });
					}
				}
			});
		}
	}

	public void getFriendDynamic(String id, Context context, NdCallbackListener listener) {
		new FriendDynamicRequest().start(id, context, listener);
	}

	public void deleteMessage(String id, Context context, NdCallbackListener listener) {
		new DeleteMessageAct().delete(id, context, listener);
	}
	
	public String getLoginToken() {
		if (isLoggedIn())
			return PlatformConfig.payRecord;
		
		return null;
	}
	
	public String getSessionId() {
		if (!isLoggedIn())
			return null;
		else
			return PlatformConfig.sessionId;
	}

	public List getProfiles() {
		return ProfileCache.getInstance().getProfiles();
	}

	public NdMyUserInfo getMyUserInfo() {
		// Built from PlatformConfig without checking isLoggedIn, so when logged out it carries
		// whatever those fields hold; the nickname comes from token, as in getNickName.
		NdMyUserInfo userInfo = new NdMyUserInfo();
		NdMyBaseInfo baseInfo = new NdMyBaseInfo();
		baseInfo.setUin(PlatformConfig.userSession);
		baseInfo.setNickName(PlatformConfig.token);
		baseInfo.setCheckSum(PlatformConfig.callbackUrl);
		userInfo.setNdMyBaseInfo(baseInfo);
		return userInfo;
	}

	public int getAppId() {
		return PlatformConfig.retryCount;
	}

	public boolean hasAccountType() {
		// An accountType of 0 counts as no account type.
		return PlatformConfig.accountType != 0;
	}
	
	/**
	 * 查询是否绑定了手机号，回调结果为Boolean
	 * */
	public void hasBindPhoneNumber(Context context, final NdCallbackListener listener) {
		new AccountListRequest().fetchAccountList(context, new NdCallbackListener() {
			public void callback(int status, Object data) {
				// The listener is called unconditionally, so it must not be null. The result is
				// true only when the request succeeded and PlatformConfig.pageSize is exactly 1
				// afterwards; status 0 with pageSize 2 gives false.
				listener.callback(status, Boolean.valueOf(status == 0 && PlatformConfig.pageSize == 1));
			}
		});
	}

	/**
	 * 当前登录的是否游客账号
	 * */
	public boolean isGuest() {
		// Needs initialize to have run; before that appContext is null and the answer is false
		// without touching LoginStore.
		return appContext != null && LoginStore.isGuestLogin(appContext);
	}

	/**
	 * 登录账号是否已绑定手机号（登录应答的PhoneNum）
	 * */
	public boolean isWebPayEnabled() {
		// Any non-empty PlatformConfig.loginUrl gives true; null or "" gives false.
		return PlatformConfig.loginUrl != null && PlatformConfig.loginUrl.length() > 0;
	}

	/**
	 * 查询当前用户已绑定的第三方账号，回调结果为ThirdAccountTypeInfo列表
	 * */
	public void requestRefresh(Context context, NdCallbackListener listener) {
		new QueryTask().query(context, listener);
	}

	public String getPayUserName() {
		if (!isLoggedIn())
			return null;
		else
			return PlatformConfig.payUserName;
	}

	/**
	 * 获取当前用户的昵称
	 * @return 用户昵称
	 * */
	public String getNickName() {
		// Like getUserName, this is not gated by isLoggedIn.
		return PlatformConfig.token;
	}
}
