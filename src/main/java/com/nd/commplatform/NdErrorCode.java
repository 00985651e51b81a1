/*
 * Integer result codes shared across the platform: 0 is success and every failure is negative.
 * Codes group by band: -1 to -13 general (network, package, session, parameters, cancel), -100 to
 * -110 accounts and registration, -2xx to -7xx profile, password, phone and image fields, -1001 to
 * -7003 photos, icons, payment passwords, balance and recharge. From -10011 on come friends, apps,
 * messages, tags, feedback, pay templates, leaderboards and third-party account binding.
 */
package com.nd.commplatform;

/**
 * Holds only static constants and has no behavior of its own.
 */
public class NdErrorCode
{
	/**
	 * The callbacks shown compare results only against this value; any other code, including -12
	 * for a user cancel, takes their failure path. Parameter problems have two distinct codes, -5
	 * and -109.
	 */
	public static final int ND_COM_PLATFORM_SUCCESS = 0;

	/** 未定义错误 */
	public static final int ND_COM_PLATFORM_ERROR_UNKNOWN = -1;

	/** 网络操作失败 */
	public static final int ND_COM_PLATFORM_ERROR_NETWORK_FAIL = -2;

	/**
	 * 包名错误
	 */
	public static final int ND_COM_PLATFORM_ERROR_PACKAGE_INVALID = -3;

	/**
	 * 登录凭据非法
	 */
	public static final int ND_COM_PLATFORM_ERROR_SESSIONID_INVALID = -4;

    /**
     * 参数错误
     */
    public static final int ND_COM_PLATFORM_ERROR_PARAM = -5;

    /**
     * 客户端appID错误
     */
    public static final int ND_COM_PLATFORM_ERROR_CLIENT_APP_ID_INVALID = -6;

    /** 网络错误 */
    public static final int ND_COM_PLATFORM_ERROR_NETWORK_ERROR = -7;

    /** APPKEY错误 */
    public static final int ND_COM_PLATFORM_ERROR_APP_KEY_INVALID = -8;

    /** 没有SIM卡 */
    public static final int ND_COM_PLATFORM_ERROR_NO_SIM = -9;

    /** 服务器端错误 */
    public static final int ND_COM_PLATFORM_ERROR_SERVER_RETURN_ERROR = -10;

    /** 用户未登录 */
    public static final int ND_COM_PLATFORM_ERROR_HAS_NOT_LOGIN = -11;

    /** 用户取消 */
    public static final int ND_COM_PLATFORM_ERROR_CANCEL = -12;

    /** 未授权渠道 */
    public static final int ND_COM_PLATFORM_ERROR_UNCHECK = -13;
	
	/** 参数无效 */
	public final static int  ND_COM_PLATFORM_ERROR_PARAMETER_INVALID = -109;

    /** 账号已存在 */
    public final static int  ND_COM_PLATFORM_ERROR_ACCOUNT_HAS_EXIST = -107;

    /** 验证用户账号失败 */
    public final static int  ND_COM_PLATFORM_ERROR_VERIFY_ACCOUNT_FAIL = -108;

	/** 忽略上传 */
	public static final int ND_COM_PLATFORM_ERROR_IGNORE_UPLOAD = -110;
	
    /**
     * 账号无效
     */
    public final static int ND_COM_PLATFORM_ERROR_ACCOUNT_INVALID = -100;

    /**
     * 密码无效
     */
    public final static int ND_COM_PLATFORM_ERROR_PASSWORD_INVALID = -101;

    /**
     * 登录失败
     */
    public final static int ND_COM_PLATFORM_ERROR_LOGIN_FAIL = -102;

    /**
     * 账号不存在
     */
    public final static int ND_COM_PLATFORM_ERROR_ACCOUNT_NOT_EXIST = -103;

    /**
     * 账号或密码错误
     */
    public final static int ND_COM_PLATFORM_ERROR_ACCOUNT_PASSWORD_ERROR = -104;

    /**
     * 已达到最大注册账号个数
     */
    public final static int  ND_COM_PLATFORM_ERROR_TOO_MUCH_ACCOUNT_REGISTED = -105;

    /**
     * 注册失败
     */
    public final static int  ND_COM_PLATFORM_ERROR_REGIST_FAIL = -106;

	/** 心情说(即个性签名)长度过长 */
	public static final int ND_COM_PLATFORM_ERROR_EMOTION_LENGTH_TOO_LONG = -601;

	/** 心情说(即个性签名)内容非法 */
	public static final int ND_COM_PLATFORM_ERROR_EMOTION_CONTENT_INVALID = -602;

	/** 昵称格式非法 */
	public static final int ND_COM_PLATFORM_ERROR_NICKNAME_INVALID = -201;

	/** 真实姓名非法 */
	public static final int ND_COM_PLATFORM_ERROR_TRUE_NAME_INVALID = -501;

	/** 新密码无效 */
	public static final int ND_COM_PLATFORM_ERROR_NEW_PASSWORD_INVALID = -301;

	/** 
	 * 旧密码错误
	 */
	public static final int ND_COM_PLATFORM_ERROR_OLD_PASSWORD_ERROR = -303;

	/** 无权限 */
	public static final int ND_COM_PLATFORM_ERROR_PERMISSION_NOT_ENOUGH = -701;

	/** 无效的照片数据 */
	public static final int ND_COM_PLATFORM_ERROR_IMAGE_DATA_INVALID = -802;
	
	/** 上传图片尺寸过大 */
	public static final int ND_COM_PLATFORM_ERROR_IMAGE_SIZE_TOO_LARGE = -801;

	/** 未设置自定义头像 */
	public static final int ND_COM_PLATFORM_ERROR_NO_CUSTOM_PHOTO = -1002;

	/** 照片未改变 */
	public static final int ND_COM_PLATFORM_ERROR_PHOTO_NOT_CHANGED = -1001;

	/** 图标未改变 */
	public static final int ND_COM_PLATFORM_ERROR_ICON_NOT_CHANGED = -2002;
	
	/** 图标不存在 */
	public static final int ND_COM_PLATFORM_ERROR_ICON_NO_EXIST = -2004;
	
    /** 自定义APP图标不存在 */
    public static final int ND_COM_PLATFORM_ERROR_NO_CUSTOM_APP_ICON = -2003;

    /** 应用不存在 */
    public static final int ND_COM_PLATFORM_ERROR_APP_NOT_EXIST = -2001;

	/** 已经设置过密保手机号 */
	public static final int ND_COM_PLATFORM_ERROR_HAS_SET_PHONE_NUM = -401;

	/** 旧密码格式错误 */
	public static final int ND_COM_PLATFORM_ERROR_OLD_PASSWORD_INVALID = -302;
	
	/** 未设置手机号 */
	public static final int ND_COM_PLATFORM_ERROR_NO_PHONE_NUM = -6003;

	/** 短信充值账号不合法 */
	public static final int ND_COM_PLATFORM_ERROR_SMS_RECHARGE_ACCOUNT_INVALID = -6002;

	/** 充值金额格式无效 */
	public static final int ND_COM_PLATFORM_ERROR_RECHARGE_MONEY_INVALID = -6001;

	/** 请求的页码无效 */
	public static final int ND_COM_PLATFORM_ERROR_PAGE_REQUIRED_NOT_VALID = -5001;

    /** 充值卡卡序列号错误 */
    public static final int ND_COM_PLATFORM_ERROR_RECHARGE_CARD_NUMBER_ERROR = -7001;

    /** 充值卡卡密码错误 */
    public static final int ND_COM_PLATFORM_ERROR_RECHARGE_CARD_PASSWORD_ERROR = -7002;

    /** 不支持的充值卡面值类型 */
    public static final int ND_COM_PLATFORM_ERROR_RECHARGE_CARD_TYPE_NOT_SUPPORT = -7003;

    /** 应用ID无效 */
    public static final int ND_COM_PLATFORM_ERROR_APP_ID_INVALID = -13001;

	/** 计费支付密码错误 */
	public static final int ND_COM_PLATFORM_ERROR_PAY_PASSWORD_ERROR = -3001;

	/** 支付账号未激活 */
	public static final int ND_COM_PLATFORM_ERROR_PAY_ACCOUNT_NOT_ACTIVED = -3002;
	
	/** 计费支付密码未设置 */
	public static final int ND_COM_PLATFORM_ERROR_PAY_PASSWORD_NOT_SET = -3003;
	
	/** 未验证支付密码 */
	public static final int ND_COM_PLATFORM_ERROR_PAY_PASSWORD_NOT_VERIFY = -4001;
	
	/** 当前订单序列号重复 */
	public static final int ND_COM_PLATFORM_ERROR_ORDER_SERIAL_DUPLICATE = -4003;

	/** 余额不足 */
	public static final int ND_COM_PLATFORM_ERROR_BALANCE_NOT_ENOUGH = -4002;

	/** 没有正在玩的好友 */
	public static final int ND_COM_PLATFORM_ERROR_NO_PLAYING_FRIEND = -19003;
	
	/** 排行榜不存在 */
	public static final int ND_COM_PLATFORM_ERROR_LEADER_BOARD_NO_EXIST = -19001;
	
	/** 没有存储过用户的分数 */
	public static final int ND_COM_PLATFORM_ERROR_USER_LEADER_BOARD_NO_EXIST = -19002;

    /** 成就不存在 */
    public static final int ND_COM_PLATFORM_ERROR_ACHIEVEMENT_NO_EXIST = -19004;

    /** 应用类型无效 */
    public static final int ND_COM_PLATFORM_ERROR_ACTIVITY_TYPE_INVALID = -13002;
    
	/** 自定义TAG参数不足 */
	public static final int ND_COM_PLATFORM_ERROR_CUSTOM_TAG_ARG_NOT_ENOUGH = -16004;
	
	/** 自定义TAG参数错误 */
	public static final int ND_COM_PLATFORM_ERROR_CUSTOM_TAG_ARG_NOT_INVALID = -16005;
	
	/** 标签格式不正确 */
	public static final int ND_COM_PLATFORM_ERROR_INVALID_CONTENT_TAG = -16003;

	/** 客户端标签错误 */
	public static final int ND_COM_PLATFORM_ERROR_CLIENT_TAG = -16001;

	/** 命令标签格式错误 */
	public static final int ND_COM_PLATFORM_ERROR_INVALID_COMMAND_TAG = -16002;

	
	/** 内容长度不合法 */
	public static final int ND_COM_PLATFORM_ERROR_CONTENT_LENGTH_INVALID = -15001;

	/** 不允许发送消息 */
	public static final int ND_COM_PLATFORM_ERROR_NOT_ALLOWED_TO_SEND_MSG = -15002;

	/** 不能向自己发送消息 */
	public static final int ND_COM_PLATFORM_ERROR_CAN_NOT_SEND_MSG_TO_SELF = -15003;

	/** 消息不存在 */
	public static final int ND_COM_PLATFORM_ERROR_MSG_NOT_EXIST = -14001;

	/** 反馈ID非法 */
	public static final int ND_COM_PLATFORM_ERROR_FEEDBACK_ID_INVALID = -17001;

	/** 达到最大登录帐号数 */
	public static final int ND_COM_PLATFORM_ERROR_TOO_MUCH_ACCOUNT_LOGINED = -17002;

	/** 已经是好友 */
	public static final int ND_COM_PLATFORM_ERROR_ALREADY_BE_YOUR_FRIEND = -11002;
	
	/** 备注长度不合法 */
	public static final int ND_COM_PLATFORM_ERROR_NOTE_LENGTH_INVALID = -11003;
	
	/** 已达到好友数量上限 */
	public static final int ND_COM_PLATFORM_ERROR_ARRIVE_MAX_FRIEND_NUM = -11004;

	/** 好友不存在 */
	public static final int ND_COM_PLATFORM_ERROR_FRIEND_NOT_EXIST = -10012;

	/** 用户不存在 */
	public static final int ND_COM_PLATFORM_ERROR_USER_NOT_EXIST = -10011;
	
	/** 不是好友 */
	public static final int ND_COM_PLATFORM_ERROR_NOT_FRIEND = -19034;

    /** 平台账号已经绑定 */
    public static final int ND_COM_PLATFORM_ERROR_ALREADY_BIND_91ACCOUNT = -19043;

    /** 第三方账号已经绑定 */
    public static final int ND_COM_PLATFORM_ERROR_ALREADY_BIND_3RD_ACCOUNT = -19041;

    /** 第三方账号登录信息丢失 */
    public static final int ND_COM_PLATFORM_ERROR_3RD_ACCOUNT_LOGIN_INFO_LOSED = -19044;

    /** 不能替非当前用户支付 */
    public static final int ND_COM_PLATFORM_ERROR_PAY_FOR_ANOTHER_NOT_CURRENT_USER = -19033;
    
	/**	第三方账号无好友 */
	public static final int ND_COM_PLATFORM_ERROR_3RD_ACCOUNT_NO_FRIEND = -19040;

	
    /** 第三方账号绑定平台账号时异常 */
    public static final int ND_COM_PLATFORM_ERROR_3RD_ACCOUNT_BIND_91ACCOUNT_EXECEPTION = -19046;

    /** 当前第三方账号无法验证账号密码 */

    public static final int ND_COM_PLATFORM_ERROR_CANNOT_VERIFY_3RD_ACCOUNT_PASSWORD = -19045;

	/** 第三方账号已经和其他平台账号绑定 */
	public static final int ND_COM_PLATFORM_ERROR_3RD_ACCOUNT_HAS_BIND_91ACCOUNT = -19042;

	/** 订单不存在 */
	public static final int ND_COM_PLATFORM_ERROR_UNEXIST_ORDER = -19032;	

	/** 当前账号未绑定第三方账号 */
	public static final int ND_COM_PLATFORM_ERROR_USER_NO_BIND_3RD_ACCOUNT = -19030;
	
    /** 内容分享重复 */
    public final static int ND_COM_PLATFORM_ERROR_CONTENT_SHARE_REPEATED = -19031;

    /**支付失败
     */
    public static final int ND_COM_PLATFORM_ERROR_PAY_FAILURE = -18003;

    /**支付取消
     */
    public static final int ND_COM_PLATFORM_ERROR_PAY_CANCEL = -18004;
    
    /**
	 * 模板ID非法
	 */
	public static final int ND_COM_PLATFORM_ERROR_TEMPLATE_ID_INVALID = -18001;
	
    /**
     * 模板参数列表错误
     */
    public static final int ND_COM_PLATFORM_ERROR_TEMPLATE_PARAMLIST_ERROR = -18002;
}
