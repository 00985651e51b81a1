/*
 * Confirms the disclaimer screen. If the checkbox is ticked, the click stores sm_flag as true in
 * the "soundflag" preferences, then it hands the activity to WTDisclaimerActivity.openHome whether
 * or not the box was ticked.
 */
package com.cymefen.wordtutor.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

final class DisclaimerConfirmListener implements View.OnClickListener {
	final WTDisclaimerActivity activity;
	private final CheckBox dontAskAgain;

	DisclaimerConfirmListener( final WTDisclaimerActivity self, final CheckBox dontAskAgain )
	{
		this.activity = self;
		this.dontAskAgain = dontAskAgain;
	}

	@Override
	public final void onClick( final View v )
	{
		if ( this.dontAskAgain.isChecked() )
		{
			// 为SharedPreferences添加编辑功能
			final SharedPreferences sp = this.activity.getSharedPreferences( "soundflag", Context.MODE_PRIVATE );
			// commit() writes synchronously, so the flag is saved before openHome runs.
			sp.edit().putBoolean( "sm_flag", true ).commit();
		}
		WTDisclaimerActivity.openHome(this.activity);
	}
}
