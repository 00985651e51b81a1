/*
 * Pay-choice screen: shows its layout and starts a GateListLoadTask given this activity, passing
 * three null arguments to execute.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.os.Bundle;

import com.cymefen.wordtutor.rewrite.TransparentDialog;

import java.util.List;

public class WTChoicePayActivity  extends WTBaseActivity {

	Activity activity = null;
	TransparentDialog payManager = null;
	List items = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wtpaychoice);
		activity = this;
		new GateListLoadTask(this).execute(null, null, null);
	}
	
	
}
