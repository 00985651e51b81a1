package com.vellazo.sdk.account;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for the vellazo account SDK's sign-in screen: only the fields that the e-mail
 * suggestion and user-name check pieces use.
 */
public class LoginActivity extends Activity {

	ArrayList<String> suggestArray = new ArrayList<String>();

	String lastUsernameStr = null;

	TextView mEtUsernameInfo = null;

	TextView mEtUsernameErrorIcon = null;
}
