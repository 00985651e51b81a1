package com.vellazo.sdk.network;

import android.content.Context;

import com.cymefen.wordtutor.network.HttpFormPoster;
import com.vellazo.sdk.account.LoginActivity;

/**
 * Stand-in for the vellazo SDK's account API: asks the account server whether a user name is
 * taken (reply "&lt;result&gt;1&lt;/result&gt;" = taken).
 */
public final class Api {

	public static boolean checkUsernameExist(Context context, LoginActivity activity, String username) {
		String reply = HttpFormPoster.postForm("http://api.vellazo.com/sdk/account/checkUsernameExist",
				"username=" + username);
		return reply != null && reply.contains("<result>1</result>");
	}
}
