/*
 * A single test acts as the user would, ticking the agree box before pressing confirm, and then
 * checks three effects together: the sm_flag entry in the soundflag preferences, the next started
 * activity and the disclaimer finishing itself.
 */
package com.cymefen.wordtutor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.cymefen.wordtutor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Disclaimer: accepting with the box ticked is remembered and opens home.
@RunWith(RobolectricTestRunner.class)
public class DisclaimerTest {

	@Test
	public void acceptIsRememberedAndOpensHome() {
		WTDisclaimerActivity activity = Robolectric.buildActivity(WTDisclaimerActivity.class).setup().get();
		((CheckBox) activity.findViewById(R.id.DisclaimerAgree)).setChecked(true);
		activity.findViewById(R.id.DisclaimerConfirm).performClick();

		// The default of false means this passes only if confirm wrote true.
		assertTrue(activity.getSharedPreferences("soundflag", 0).getBoolean("sm_flag", false));
		assertEquals(WTHomeActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
