package com.nd.commplatform.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.nd.commplatform.entry.NdUserInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A user's province and city codes become names through the city list in the nd3_res.zip asset,
// and the search page's city picker lists the cities of a chosen province.
@RunWith(RobolectricTestRunner.class)
public class AreaCsvTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void cityCodesBecomeNames() {
		NdUserInfo user = new NdUserInfo();
		user.setProvince("44");
		user.setCity("4402");
		assertEquals("深圳", user.getCityName(context));

		AreaCsv csv = AreaCsv.getInstance(context);
		assertEquals(Arrays.asList("广州", "深圳", "珠海"), csv.getCity("广东"));
		assertEquals("35", csv.getCode("福建"));
	}
}
