/*
 * Defines a flat set of int constants, each equal to the number in its name, in runs such as
 * 3001–3020 and 4001–4007 plus scattered values from 104 to 119. Being plain ints, they share
 * numbers with ContentType (1001 here equals HELP_MENU), so the compiler cannot tell the two sets
 * apart.
 */
package com.nd.commplatform.frame;

public class ContentCodes {
	/**
	 * One public static final declaration makes every value here a compile-time constant.
	 */
	public static final int
					CODE_110 = 110,
					CODE_1001 = 1001,
					CODE_1002 = 1002,
					
					CODE_3001 = 3001,
					CODE_3002 = 3002,
					CODE_3003 = 3003,
					CODE_3004 = 3004,
					CODE_3005 = 3005,
					CODE_3006 = 3006,
					CODE_3007 = 3007,
					CODE_3008 = 3008,
					CODE_3009 = 3009,
					CODE_3010 = 3010,
					CODE_3011 = 3011,
					CODE_3012 = 3012,
					CODE_3013 = 3013,
					CODE_3014 = 3014,
					CODE_3015 = 3015,
					CODE_3016 = 3016,
					CODE_3017 = 3017,
					CODE_3018 = 3018,
					CODE_3019 = 3019,
					CODE_3020 = 3020,
					
					CODE_5001 = 5001,
					CODE_5002 = 5002,
					
					CODE_115 = 115,
					CODE_104 = 104,
					CODE_119 = 119,
					CODE_118 = 118,
					CODE_116 = 116,
					CODE_117 = 117,
					CODE_108 = 108,
					CODE_109 = 109,
					
					CODE_4001 = 4001,
					CODE_4002 = 4002,
					CODE_4003 = 4003,
					CODE_4004 = 4004,
					CODE_4005 = 4005,
					CODE_4006 = 4006,
					CODE_4007 = 4007,
					
					CODE_105 = 105,
					CODE_106 = 106,
					CODE_107 = 107,
					CODE_111 = 111,
					CODE_112 = 112,
					CODE_113 = 113,
					CODE_114 = 114;
					
}
