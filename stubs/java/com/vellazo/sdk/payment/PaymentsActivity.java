package com.vellazo.sdk.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the vellazo pay SDK's payment screen. Started for a result with the
 * "com.mappn.sdk.paymentinfo" extra, it answers RESULT_CANCELED (not paid); only a test's own
 * call to setPaid(true) makes it answer RESULT_OK with the pay type, number and order id.
 */
public class PaymentsActivity extends Activity {

	private static boolean paid = false;

	static Context appContext = null;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	/** For tests: whether the next payments succeed. */
	public static void setPaid(boolean answer) {
		paid = answer;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PaymentInfo info = (PaymentInfo) getIntent().getSerializableExtra("com.mappn.sdk.paymentinfo");
		if (paid && info != null) {
			Intent data = new Intent();
			data.putExtra("com.mappn.sdk.paymenttype", "ALIPAY");
			data.putExtra("number", String.valueOf(info.price));
			data.putExtra("orderId", info.orderId);
			setResult(RESULT_OK, data);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
