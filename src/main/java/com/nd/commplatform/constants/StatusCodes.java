/*
 * Defines short constants, each named after its own value, running from 1 to 603. For each of
 * them, ErrorCodes declares int codes equal to 1000 times that short plus an index starting at 1.
 * For example, SHORT_403 pairs with 403001 through 403005. The pairing is numeric only: neither
 * class refers to the other. Most of the class is in ascending order, but the constants after
 * SHORT_512 are appended out of order, so find a value by searching the whole class, not by
 * position.
 */
package com.nd.commplatform.constants;

public class StatusCodes
{
	public static final short SHORT_1 = 1;

	public static final short SHORT_2 = 2;

	public static final short SHORT_3 = 3;

	public static final short SHORT_4 = 4;

	public static final short SHORT_5 = 5;

	public static final short SHORT_6 = 6;

	public static final short SHORT_7 = 7;

	public static final short SHORT_8 = 8;

	public static final short SHORT_9 = 9;

	public static final short SHORT_10 = 10;

	public static final short SHORT_11 = 11;

	public static final short SHORT_12 = 12;

	public static final short SHORT_13 = 13;

	public static final short SHORT_14 = 14;

	public static final short SHORT_15 = 15;

	public static final short SHORT_16 = 16;

	public static final short SHORT_17 = 17;

	public static final short SHORT_18 = 18;

	public static final short SHORT_19 = 19;

	public static final short SHORT_20 = 20;

	public static final short SHORT_21 = 21;

	public static final short SHORT_22 = 22;

	public static final short SHORT_23 = 23;

	public static final short SHORT_24 = 24;

	public static final short SHORT_25 = 25;

	public static final short SHORT_26 = 26;

	/**
	 * SHORT_100 is followed directly by 101 and 103, with no 102. SHORT_104 to SHORT_108 are
	 * declared only in the trailing group below.
	 */
	public static final short SHORT_100 = 100;

	public static final short SHORT_101 = 101;

	public static final short SHORT_103 = 103;

	public static final short SHORT_201 = 201;

	public static final short SHORT_202 = 202;

	public static final short SHORT_206 = 206;

	public static final short SHORT_207 = 207;

	public static final short SHORT_208 = 208;

	public static final short SHORT_209 = 209;

	public static final short SHORT_301 = 301;

	public static final short SHORT_302 = 302;

	public static final short SHORT_303 = 303;

	public static final short SHORT_304 = 304;

	public static final short SHORT_305 = 305;

	public static final short SHORT_306 = 306;

	public static final short SHORT_307 = 307;

	public static final short SHORT_308 = 308;

	public static final short SHORT_309 = 309;

	public static final short SHORT_310 = 310;

	public static final short SHORT_311 = 311;

	public static final short SHORT_312 = 312;

	public static final short SHORT_313 = 313;

	public static final short SHORT_314 = 314;

	public static final short SHORT_315 = 315;

	/**
	 * 331 to 335 follow 315 directly. Here 333 is declared before 334, unlike in ErrorCodes.
	 */
	public static final short SHORT_331 = 331;

	public static final short SHORT_332 = 332;

	public static final short SHORT_333 = 333;

	public static final short SHORT_334 = 334;

	public static final short SHORT_335 = 335;

	public static final short SHORT_401 = 401;

	public static final short SHORT_402 = 402;

	public static final short SHORT_403 = 403;

	public static final short SHORT_404 = 404;

	public static final short SHORT_405 = 405;

	public static final short SHORT_406 = 406;

	public static final short SHORT_407 = 407;

	public static final short SHORT_408 = 408;

	public static final short SHORT_411 = 411;

	public static final short SHORT_412 = 412;

	public static final short SHORT_413 = 413;

	public static final short SHORT_421 = 421;

	public static final short SHORT_422 = 422;

	public static final short SHORT_431 = 431;

	public static final short SHORT_432 = 432;

	public static final short SHORT_451 = 451;

	public static final short SHORT_461 = 461;

	public static final short SHORT_462 = 462;

	public static final short SHORT_501 = 501;

	public static final short SHORT_502 = 502;

	public static final short SHORT_503 = 503;

	public static final short SHORT_510 = 510;

	public static final short SHORT_511 = 511;

	/**
	 * To turn one of these shorts into its ErrorCodes base, the multiplication by 1000 must stay
	 * in int. 512 × 1000 = 512000 is far above the short maximum of 32767. Java promotes short
	 * operands to int, so the plain expression gives the right value, but casting the result back
	 * to short would wrap it.
	 */
	public static final short SHORT_512 = 512;
	
	/**
	 * The constants from here on break the ascending order: 52, 53, 603, 106, 107, 108, 104, 105
	 * and 602 all come after 512.
	 */
	public static final short SHORT_52 = 52;
	
	public static final short SHORT_53 = 53;
	
	public static final short SHORT_603 = 603;
	
	public static final short SHORT_106 = 106;
	
	public static final short SHORT_107 = 107;
	
	public static final short SHORT_108 = 108;
	
	public static final short SHORT_104 = 104;
	
	public static final short SHORT_105 = 105;
	
	/**
	 * SHORT_602 is the last constant, declared after 603. Both are the bases of ErrorCodes blocks:
	 * 602001 to 602003 and 603001 to 603005.
	 */
	public static final short SHORT_602 = 602;
}
