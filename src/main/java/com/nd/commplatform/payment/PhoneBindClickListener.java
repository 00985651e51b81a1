/*
 * Click listener attached to the phone-bind confirm button; it holds the PhoneBindContent that
 * created it.
 */
package com.nd.commplatform.payment;

import android.view.View;

class PhoneBindClickListener implements View.OnClickListener{
	
	final PhoneBindContent owner;
	
	PhoneBindClickListener (PhoneBindContent owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		
	}

}
