/*
 * Terms screen: the confirm button gets a listener holding the agreement check box, and openHome
 * opens home with CLEAR_TOP and closes the disclaimer.
 */
package com.cymefen.wordtutor.core;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

// The Disclaimer activity for WTtutor user's terms.
public class WTDisclaimerActivity extends WTBaseActivity {

	// Opens the home screen and closes the disclaimer.
	static void openHome(WTDisclaimerActivity activity) {
		Intent intent = new Intent(activity, WTHomeActivity.class);
		// CLEAR_TOP drops screens above an existing home, and finish() removes the disclaimer, so
		// Back can't return to it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer);
		Button confirm = (Button)this.findViewById(R.id.DisclaimerConfirm);
		CheckBox checkBox = (CheckBox)findViewById(R.id.DisclaimerAgree);
		confirm.setOnClickListener(new DisclaimerConfirmListener(this, checkBox));
	}

}
