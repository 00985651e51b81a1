/*
 * Plain Activity, not WTBaseActivity, that only shows the popup menu layout.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.os.Bundle;

import com.cymefen.wordtutor.R;

public class WTMenuActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_menu);
	}
}
