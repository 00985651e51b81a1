/*
 * Handles payment-flow messages on the home activity's thread. what 2 passes the message text to
 * OrderRequest.handle. what 1 parses a payment result string and, on status 9000, records the
 * purchase of the selected test and opens WTDownManagerActivity for it. what 20000 warns that a
 * security plugin is missing. Exceptions are caught and printed.
 */
package com.cymefen.wordtutor.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cymefen.wordtutor.appmanager.helper.OrderRequest;
import com.cymefen.wordtutor.appmanager.helper.PayResultChecker;
import com.cymefen.wordtutor.appmanager.helper.ProgressHelper;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.util.PaymentStore;

final class PayResultHandler extends Handler {
    final WTHomeActivity home;
    
    PayResultHandler(WTHomeActivity paramWTHomeActivity) {
        this.home = paramWTHomeActivity;
    }
    
    @Override
    public final void handleMessage(Message paramMessage) {
    	try {
			// The cast happens before the switch, so a non-String obj fails every case and lands
			// in the outer catch.
			String str = (String) paramMessage.obj;
			switch (paramMessage.what) {
				default:
					break;
	
				case 2:
					str = (String) paramMessage.obj;
					OrderRequest.handle(this.home, str);
					break;
	
				case 1:
					this.home.dismissProgressDialog();
					try {
						// Extract the memo and resultStatus values from the payment result string
						int i = str.indexOf("memo=");
						String str8 = str.substring("memo=".length() + i + 1, str.indexOf(";result=") - 1);
						String str9 = str.substring("resultStatus=".length() + str.indexOf("resultStatus=") + 1,
								str.indexOf(";memo=") - 1);
						Log.e("resultStatus", ":" + str9);
						// Only 9000 leads to the record upload, the local save and the download
						// screen; any other status only shows a dialog.
						if (str9.equals("9000")) {
							PaymentStore.uploadPayRecord(this.home.hostActivity,
									((WordItem) this.home.testList
											.get(this.home.selectedPosition))
											.getTestId(), "SCORE_PAY");
							PaymentStore.savePayRecord(this.home.hostActivity,
									((WordItem) this.home.testList
											.get(this.home.selectedPosition))
											.getTestId(), true, "SCORE_PAY");
							Intent intent = new Intent(this.home.hostActivity, WTDownManagerActivity.class);
							Log.e("positionChoice", "=" + this.home.selectedPosition);
							intent.putExtra("test_id",
									((WordItem) this.home.testList
											.get(this.home.selectedPosition)).getTestId());
							this.home.startActivity(intent);
						}
						PayResultChecker resultChecker = new PayResultChecker(str);
						// checkResult() of 1 shows the string-resource message with the alert
						// icon; any other value shows the memo text.
						if (resultChecker.checkResult() == 1) {
							ProgressHelper.showDialog(this.home, "提示", this.home.getResources().getString(2131034744),
									android.R.drawable.ic_dialog_alert);
							break;
						}
						ProgressHelper.showDialog(this.home, "提示", str8, 2130837554);
						break;
	
					} catch (Exception localException) {
						// A parse failure, such as a missing key that makes indexOf return -1,
						// falls back to showing the raw string.
						localException.printStackTrace();
						ProgressHelper.showDialog(this.home, "提示", str, 2130837554);
						break;
					}
	
				case 20000:
					this.home.dismissProgressDialog();
					AlertDialog.Builder localBuilder2 = new AlertDialog.Builder(home);
					localBuilder2.setTitle("警告");
					localBuilder2.setMessage("您没有安装安全插件，将结束本次支付！");
					localBuilder2.setPositiveButton(2131034742, new PluginWarningClickListener(this));
					localBuilder2.show();
				}
			// Reached after each handled case; the outer catch also covers a failure here.
			super.handleMessage(paramMessage);
			return;
		} catch (Exception localException2) {
			localException2.printStackTrace();
		}
	}
}
