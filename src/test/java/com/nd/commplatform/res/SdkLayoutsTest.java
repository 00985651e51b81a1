package com.nd.commplatform.res;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import com.cymefen.wordtutor.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Every SDK layout inflates: the custom widgets named in the XML exist under those class names and
// find their child views, of the types they cast to, when they finish inflating.
@RunWith(RobolectricTestRunner.class)
public class SdkLayoutsTest {

	@Test
	public void everySdkLayoutInflates() throws Exception {
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		List<String> failed = new ArrayList<String>();
		for (Field f : R.layout.class.getFields()) {
			if (f.getName().startsWith("nd_")) {
				try {
					inflater.inflate(f.getInt(null), null);
				} catch (RuntimeException e) {
					Throwable cause = e;
					while (cause.getCause() != null) {
						cause = cause.getCause();
					}
					failed.add(f.getName() + ": " + cause);
				}
			}
		}
		assertEquals(new ArrayList<String>(), failed);
	}
}
