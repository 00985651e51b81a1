/*
 * Handles the result of the commplatform login flow. A result code of 0 opens the next activity
 * from the context given at construction, adding "check_id" when checkId is set; any other code
 * shows a long toast.
 */
package com.cymefen.wordtutor.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.cymefen.wordtutor.core.WTPayAndEnterActivity;
import com.cymefen.wordtutor.core.WTPayLoginActivity;
import com.nd.commplatform.NdMiscCallbackListener.OnLoginProcessListener;

final class LoginCallback implements OnLoginProcessListener {
	private final Context context;
	private final String checkId = null;
	
	LoginCallback(Context context) {
		this.context = context;
	}
	
	@Override
	public final void finishLoginProcess(int resultCode) {
		Log.e("finish login", String.valueOf(resultCode));
		if(resultCode == 0) {
			Intent nextActivity;
			
			// A check id sends the user to the pay-and-enter screen with the id attached; without
			// one, the login screen opens.
			if(checkId != null){
				nextActivity = new Intent(context, WTPayAndEnterActivity.class);
				nextActivity.putExtra("check_id", checkId);
			} else {
				nextActivity = new Intent(context, WTPayLoginActivity.class);
			}
			
			context.startActivity(nextActivity);
		} else {
			Toast.makeText(context, "登陆失败", Toast.LENGTH_LONG).show();
		}
	}
}
