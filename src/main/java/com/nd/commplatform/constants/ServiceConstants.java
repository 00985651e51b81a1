/*
 * Collects compile-time constants: service endpoint addresses, separators, numeric limits, a
 * charset name and fixed strings. All are static final primitives or literal strings, so their
 * values are inlined into every class that uses them, and a change here needs those classes
 * recompiled.
 */
package com.nd.commplatform.constants;

public class ServiceConstants
{
	public static final int VERSION_ONE = 0x1;

	public static final String CREDIT_URL = "http://api.example/usercenter/CommonPay/Credit.aspx";

	public static final String PAY_TEST_URL = "http://api.example/usercenter/CommonPay/PayTest.aspx";

	/**
	 * The string ends at the SessionId= query parameter, so whatever is concatenated after it
	 * becomes that parameter's value.
	 */
	public static final String RECHARGE_URL = "http://api.example/usercenter/WebPay/Recharge_Intro.aspx?SessionId=";

	public static final String MP_URL = "http://api.example/usercenter/MP.aspx";

	public static final String PAY_URL = "http://api.example/usercenter/CommonPay/Pay.aspx";

	public static final String UP_URL = "http://api.example/usercenter/UP.aspx";

	public static final String FP_URL = "http://api.example/usercenter/FP.aspx";

	public static final String AL_URL = "http://api.example/usercenter/AL.aspx";

	public static final String LIST_SEPARATOR = ",";

	public static final String RECORD_SEPARATOR = ";";

	public static final String APP_ID = "10001";

	/**
	 * This is a charset name in the form that String.getBytes(String) accepts. Java matches
	 * charset names without regard to case, so utf-8 resolves to the same charset as UTF-8.
	 */
	public static final String ENCODING = "utf-8";

	public static final int FLAG_ONE = 1;

	public static final int FLAG_ZERO = 0;

	public static final int FIELD_COUNT_TWO = 2;

	public static final int FIELD_COUNT_THREE = 3;

	public static final int FIELD_COUNT_FOUR = 4;

	public static final long READ_TIMEOUT_MS = 2000;

	public static final long CONNECT_TIMEOUT_MS = 30000;

	public static final int RETRY_DELAY = 4;

	public static final int MAX_RETRY = 8;

	public static final String HEX_PAYLOAD = "B38B9F5D42DEF0BDEF067D3009B1E92475E130399C9DC7CC31F0361D6581D0245CB3AE5664D9337D9370C5CC842D9362F4F51A259DDF928080457A40E682A2BB";

	public static final String RESOURCE_ZIP = "nd3_res.zip";

	public static final String SIGN_TYPE = "8";

	public static final short DEFAULT_STATE = 0x1;

	public static final int THREAD_COUNT = 2;

	public static final String MCC = "460";

	public static final String CITY_FILE = "city.csv";

	public static final String ENCODED_PART_1 = "" + (char) 3 + (char) 4 + (char) 5;

	public static final String ENCODED_PART_2 = "" + (char) 0 + (char) 1 + (char) 2;

	/**
	 * PlatformConfig.defaultAmount takes its starting value from this constant.
	 */
	public static final String DEFAULT_AMOUNT = "0.00";
	
	public static final String SDK_VERSION = "3.0.3";
	
}
