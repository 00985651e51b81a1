/*
 * Holds int result codes as public static final fields, each named after its own value, with no
 * methods and no state. Apart from the negative codes, the unbroken run 0 to 16 and the 996 to 999
 * group, the values follow one pattern: a base times 1000 plus an index starting at 1. For
 * example, 401003 is 401 × 1000 + 3. For every such base except 601, StatusCodes declares a short
 * with the same number. All fields are compile-time constants, so classes that use them copy the
 * values in when compiled, and changing a value here means recompiling those classes.
 */
package com.nd.commplatform.constants;

public class ErrorCodes
{
	/**
	 * The negative codes are not sorted. They appear as -101, -100, -18003, -18004, -3, -2, -11,
	 * -12, -1, -9, so find one by its value, not by its position.
	 */
	public static final int CODE_NEG101 = -101;

	public static final int CODE_NEG100 = -100;

	/**
	 * -18003 and -18004 are the negatives of 18 × 1000 + 3 and 18 × 1000 + 4. Their base 18 is the
	 * same as that of 18001 further down and of StatusCodes.SHORT_18.
	 */
	public static final int CODE_NEG18003 = -18003;

	public static final int CODE_NEG18004 = -18004;

	public static final int CODE_NEG3 = -3;

	public static final int CODE_NEG2 = -2;

	public static final int CODE_NEG11 = -11;

	public static final int CODE_NEG12 = -12;

	public static final int CODE_NEG1 = -1;

	public static final int CODE_NEG9 = -9;

	/**
	 * 0 through 16 is an unbroken run of one constant per integer. Values 1 to 16 equal
	 * StatusCodes.SHORT_1 to SHORT_16, so a bare number in that range does not show which of the
	 * two tables it came from.
	 */
	public static final int CODE_0 = 0;

	public static final int CODE_1 = 1;

	public static final int CODE_2 = 2;

	public static final int CODE_3 = 3;

	public static final int CODE_4 = 4;

	public static final int CODE_5 = 5;

	public static final int CODE_6 = 6;

	public static final int CODE_7 = 7;

	public static final int CODE_8 = 8;

	public static final int CODE_9 = 9;

	public static final int CODE_10 = 10;

	public static final int CODE_11 = 11;

	public static final int CODE_12 = 12;

	public static final int CODE_13 = 13;

	public static final int CODE_14 = 14;

	public static final int CODE_15 = 15;

	public static final int CODE_16 = 16;

	/**
	 * The thousand-based blocks start here: 5001 to 5004 have base 5, 6001 and 6002 base 6, 7001
	 * to 7003 base 7. Every block, here and below, starts its index at 1.
	 */
	public static final int CODE_5001 = 5001;

	public static final int CODE_5002 = 5002;

	public static final int CODE_5003 = 5003;

	public static final int CODE_5004 = 5004;

	public static final int CODE_6001 = 6001;

	public static final int CODE_6002 = 6002;

	public static final int CODE_7001 = 7001;

	public static final int CODE_7002 = 7002;

	public static final int CODE_7003 = 7003;

	public static final int CODE_8001 = 8001;

	public static final int CODE_8002 = 8002;

	public static final int CODE_8003 = 8003;

	public static final int CODE_9001 = 9001;

	public static final int CODE_9002 = 9002;

	public static final int CODE_9003 = 9003;

	public static final int CODE_10001 = 10001;

	public static final int CODE_10002 = 10002;

	public static final int CODE_10003 = 10003;

	public static final int CODE_11001 = 11001;

	public static final int CODE_11002 = 11002;

	public static final int CODE_11003 = 11003;

	public static final int CODE_12001 = 12001;

	public static final int CODE_12002 = 12002;

	public static final int CODE_12003 = 12003;

	public static final int CODE_12004 = 12004;

	/**
	 * To split any of these codes, use integer division for the base and the remainder for the
	 * index. For example, 13004 / 1000 = 13 and 13004 % 1000 = 4.
	 */
	public static final int CODE_13001 = 13001;

	public static final int CODE_13002 = 13002;

	public static final int CODE_13003 = 13003;

	public static final int CODE_13004 = 13004;

	public static final int CODE_14001 = 14001;

	public static final int CODE_14002 = 14002;

	public static final int CODE_14003 = 14003;

	public static final int CODE_14004 = 14004;

	public static final int CODE_15001 = 15001;

	public static final int CODE_15002 = 15002;

	public static final int CODE_16001 = 16001;

	public static final int CODE_17001 = 17001;

	public static final int CODE_17002 = 17002;

	public static final int CODE_18001 = 18001;

	public static final int CODE_19001 = 19001;

	public static final int CODE_19002 = 19002;

	public static final int CODE_19003 = 19003;

	public static final int CODE_20001 = 20001;

	public static final int CODE_21001 = 21001;

	public static final int CODE_21002 = 21002;

	public static final int CODE_21003 = 21003;

	public static final int CODE_21004 = 21004;

	/**
	 * Numbers inside a block are not always contiguous: 21006 follows 21004, 3003 follows 3001,
	 * and 305003 follows 305001. A range test such as code >= 21001 && code <= 21006 would
	 * therefore also accept 21005, which has no constant.
	 */
	public static final int CODE_21006 = 21006;

	public static final int CODE_22001 = 22001;

	public static final int CODE_22002 = 22002;

	public static final int CODE_22003 = 22003;

	public static final int CODE_22004 = 22004;

	public static final int CODE_22005 = 22005;

	public static final int CODE_22006 = 22006;

	public static final int CODE_22007 = 22007;

	public static final int CODE_22008 = 22008;

	public static final int CODE_22009 = 22009;

	/**
	 * The 22 block holds nine codes, 22001 to 22009, the most of any base. The 23 block holds six.
	 */
	public static final int CODE_23001 = 23001;

	public static final int CODE_23002 = 23002;

	public static final int CODE_23003 = 23003;

	public static final int CODE_23004 = 23004;

	public static final int CODE_23005 = 23005;

	public static final int CODE_23006 = 23006;

	public static final int CODE_24001 = 24001;

	public static final int CODE_24002 = 24002;

	public static final int CODE_24003 = 24003;

	public static final int CODE_25001 = 25001;

	public static final int CODE_26001 = 26001;

	/**
	 * Bases 52 and 53 match StatusCodes.SHORT_52 and SHORT_53, which that class declares near its
	 * end rather than in numeric order.
	 */
	public static final int CODE_52001 = 52001;

	public static final int CODE_52002 = 52002;

	public static final int CODE_52003 = 52003;

	public static final int CODE_52004 = 52004;

	public static final int CODE_53001 = 53001;

	public static final int CODE_53002 = 53002;

	/**
	 * The four-digit blocks for bases 1 to 4 (1001 to 4002) are declared after the 52 and 53
	 * blocks, so declaration order here does not follow value.
	 */
	public static final int CODE_1001 = 1001;

	public static final int CODE_1002 = 1002;

	public static final int CODE_1003 = 1003;

	public static final int CODE_1004 = 1004;

	public static final int CODE_1005 = 1005;

	public static final int CODE_1006 = 1006;

	public static final int CODE_2001 = 2001;

	public static final int CODE_2002 = 2002;

	public static final int CODE_2003 = 2003;

	public static final int CODE_2004 = 2004;

	public static final int CODE_2005 = 2005;

	public static final int CODE_3001 = 3001;

	public static final int CODE_3003 = 3003;

	public static final int CODE_3004 = 3004;

	public static final int CODE_3005 = 3005;

	public static final int CODE_3006 = 3006;

	public static final int CODE_3007 = 3007;

	public static final int CODE_4001 = 4001;

	public static final int CODE_4002 = 4002;

	/**
	 * The six-digit codes start here. The base is still code / 1000: 104003 / 1000 = 104 and
	 * 104003 % 1000 = 3.
	 */
	public static final int CODE_100001 = 100001;

	public static final int CODE_101001 = 101001;

	public static final int CODE_101002 = 101002;

	public static final int CODE_101003 = 101003;

	public static final int CODE_101004 = 101004;

	public static final int CODE_103001 = 103001;

	public static final int CODE_104001 = 104001;

	public static final int CODE_104002 = 104002;

	public static final int CODE_104003 = 104003;

	public static final int CODE_104004 = 104004;

	public static final int CODE_105001 = 105001;

	public static final int CODE_105002 = 105002;

	public static final int CODE_106001 = 106001;

	public static final int CODE_106002 = 106002;

	public static final int CODE_106003 = 106003;

	public static final int CODE_106004 = 106004;

	public static final int CODE_107001 = 107001;

	public static final int CODE_107002 = 107002;

	public static final int CODE_107003 = 107003;

	public static final int CODE_108001 = 108001;

	public static final int CODE_108002 = 108002;

	/**
	 * After 108 the bases jump to 201, 202 and then 206 to 209. No constant uses base 102 or any
	 * base from 203 to 205.
	 */
	public static final int CODE_201001 = 201001;

	public static final int CODE_202001 = 202001;

	public static final int CODE_206001 = 206001;

	public static final int CODE_206002 = 206002;

	public static final int CODE_206003 = 206003;

	public static final int CODE_206004 = 206004;

	public static final int CODE_206005 = 206005;

	public static final int CODE_207001 = 207001;

	public static final int CODE_207002 = 207002;

	public static final int CODE_207003 = 207003;

	public static final int CODE_207004 = 207004;

	public static final int CODE_207005 = 207005;

	public static final int CODE_208001 = 208001;

	public static final int CODE_208002 = 208002;

	public static final int CODE_209001 = 209001;

	public static final int CODE_209002 = 209002;

	/**
	 * The 3xx bases run from 301 to 315 with none skipped, then continue at 331 to 335.
	 */
	public static final int CODE_301001 = 301001;

	public static final int CODE_301002 = 301002;

	public static final int CODE_302001 = 302001;

	public static final int CODE_303001 = 303001;

	public static final int CODE_303002 = 303002;

	public static final int CODE_304001 = 304001;

	public static final int CODE_305001 = 305001;

	public static final int CODE_305003 = 305003;

	public static final int CODE_305004 = 305004;

	public static final int CODE_305005 = 305005;

	public static final int CODE_306001 = 306001;

	public static final int CODE_307001 = 307001;

	public static final int CODE_308001 = 308001;

	public static final int CODE_308002 = 308002;

	public static final int CODE_309001 = 309001;

	public static final int CODE_310001 = 310001;

	public static final int CODE_311001 = 311001;

	public static final int CODE_311002 = 311002;

	public static final int CODE_312001 = 312001;

	public static final int CODE_313001 = 313001;

	public static final int CODE_313002 = 313002;

	public static final int CODE_313003 = 313003;

	public static final int CODE_314001 = 314001;

	public static final int CODE_314002 = 314002;

	public static final int CODE_315001 = 315001;

	public static final int CODE_331001 = 331001;

	public static final int CODE_331002 = 331002;

	public static final int CODE_332001 = 332001;

	public static final int CODE_332002 = 332002;

	public static final int CODE_334001 = 334001;

	public static final int CODE_334002 = 334002;

	/**
	 * The 333 block is declared after the 334 block, another place where position and value
	 * disagree.
	 */
	public static final int CODE_333001 = 333001;

	public static final int CODE_333002 = 333002;

	public static final int CODE_335001 = 335001;

	public static final int CODE_335002 = 335002;

	/**
	 * The 4xx bases are 401 to 408, 411 to 413, 421, 422, 431, 432, 451, 461 and 462.
	 */
	public static final int CODE_401001 = 401001;

	public static final int CODE_402001 = 402001;

	public static final int CODE_402002 = 402002;

	public static final int CODE_402003 = 402003;

	public static final int CODE_403001 = 403001;

	public static final int CODE_403002 = 403002;

	public static final int CODE_403003 = 403003;

	public static final int CODE_403004 = 403004;

	public static final int CODE_403005 = 403005;

	public static final int CODE_404001 = 404001;

	public static final int CODE_404002 = 404002;

	public static final int CODE_404003 = 404003;

	public static final int CODE_405001 = 405001;

	public static final int CODE_406001 = 406001;

	public static final int CODE_406002 = 406002;

	public static final int CODE_407001 = 407001;

	public static final int CODE_407002 = 407002;

	public static final int CODE_407003 = 407003;

	public static final int CODE_408001 = 408001;

	/**
	 * 411001 to 411007 is the longest run among the six-digit codes, seven in a row.
	 */
	public static final int CODE_411001 = 411001;

	public static final int CODE_411002 = 411002;

	public static final int CODE_411003 = 411003;

	public static final int CODE_411004 = 411004;

	public static final int CODE_411005 = 411005;

	public static final int CODE_411006 = 411006;

	public static final int CODE_411007 = 411007;

	public static final int CODE_412001 = 412001;

	public static final int CODE_413001 = 413001;

	public static final int CODE_413002 = 413002;

	public static final int CODE_413003 = 413003;

	public static final int CODE_421001 = 421001;

	public static final int CODE_422001 = 422001;

	public static final int CODE_422002 = 422002;

	public static final int CODE_431001 = 431001;

	public static final int CODE_431002 = 431002;

	public static final int CODE_431003 = 431003;

	public static final int CODE_432001 = 432001;

	public static final int CODE_432002 = 432002;

	public static final int CODE_432003 = 432003;

	/**
	 * 451001 is the only code of base 451 declared at this point. 451002 to 451006 come after
	 * 512004, so code that handles base 451 must draw on both places.
	 */
	public static final int CODE_451001 = 451001;

	public static final int CODE_461001 = 461001;

	public static final int CODE_462001 = 462001;

	public static final int CODE_462002 = 462002;

	/**
	 * The 5xx bases are 501, 502, 503, 510, 511 and 512. The 512 block holds four codes.
	 */
	public static final int CODE_501001 = 501001;

	public static final int CODE_501002 = 501002;

	public static final int CODE_502001 = 502001;

	public static final int CODE_502002 = 502002;

	public static final int CODE_503001 = 503001;

	public static final int CODE_503002 = 503002;

	public static final int CODE_503003 = 503003;

	public static final int CODE_510001 = 510001;

	public static final int CODE_510002 = 510002;

	public static final int CODE_511001 = 511001;

	public static final int CODE_511002 = 511002;

	public static final int CODE_512001 = 512001;

	public static final int CODE_512002 = 512002;

	public static final int CODE_512003 = 512003;

	public static final int CODE_512004 = 512004;

	/**
	 * These five continue the 451 block begun by 451001 above.
	 */
	public static final int CODE_451002 = 451002;

	public static final int CODE_451003 = 451003;

	public static final int CODE_451004 = 451004;

	public static final int CODE_451005 = 451005;

	public static final int CODE_451006 = 451006;

	/**
	 * 601001 is the only thousand-based code whose base, 601, has no short in StatusCodes. Bases
	 * 602 and 603 do have one, SHORT_602 and SHORT_603.
	 */
	public static final int CODE_601001 = 601001;

	public static final int CODE_602001 = 602001;

	public static final int CODE_602002 = 602002;

	public static final int CODE_602003 = 602003;

	public static final int CODE_603001 = 603001;

	public static final int CODE_603002 = 603002;

	public static final int CODE_603003 = 603003;

	public static final int CODE_603004 = 603004;

	public static final int CODE_603005 = 603005;

	/**
	 * 999 down to 996 are declared in descending order. They fall outside the thousand-based
	 * pattern, since 999 / 1000 is 0.
	 */
	public static final int CODE_999 = 999;

	public static final int CODE_998 = 998;

	public static final int CODE_997 = 997;

	public static final int CODE_996 = 996;
}
