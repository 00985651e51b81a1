/*
 * Starts the pay screen once a balance query succeeds. It stores the returned amount and secure
 * mode in PayProcessHelper and registers the pay listener globally. It then opens
 * SNSControlCenterActivity with the purchase info through FrameNavigator. Request code 1201 marks
 * a recharge-first path and 1202 a direct payment.
 */
package com.nd.commplatform;

import android.content.Context;
import android.content.Intent;

import com.nd.commplatform.NdMiscCallbackListener.OnPayProcessListener;
import com.nd.commplatform.activity.SNSControlCenterActivity;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.ErrorHandler;
import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.PayStatistics;

final class PayProcessCallback extends NdCallbackListener {
	private final Context context;
	private final OnPayProcessListener listener;
	private final NdBuyInfo info;
	private final boolean balanceRechargeFlag;

	PayProcessCallback(CommplatformFacade owner, OnPayProcessListener listener, Context context,
			NdBuyInfo info, boolean balanceRechargeFlag) {
		this.owner = owner;
		this.listener = listener;
		this.context = context;
		this.info = info;
		this.balanceRechargeFlag = balanceRechargeFlag;
	}
	
	@Override
	public final void callback(int ret, Object arg1){
		// arg1 is read as the amount and then unboxed on success.
		Float amount = (Float)arg1;
		if (ret == NdErrorCode.ND_COM_PLATFORM_SUCCESS) {
		    PayProcessHelper helper = PayProcessHelper.getInstance();
	        helper.setAmount(amount.floatValue());
	        helper.setSecureMode(PlatformFacade.getInstance().isSecureMode());

			// Registered globally so a later NdMiscCallbackListener.finishPayProcess reaches this
			// listener.
			NdMiscCallbackListener.setOnPayProcessListener(listener);
			Intent intent = new Intent(context.getApplicationContext(), SNSControlCenterActivity.class);
			// The intent is built on the application context, which is not an activity, so it
			// needs FLAG_ACTIVITY_NEW_TASK.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("productInfo", info);
			intent.putExtra("nd_cooOrderSerial", info.getSerial());
            // Clears any error code stored for this order serial before the new attempt.
            PlatformFacade.getInstance().removeErrorCode(info.getSerial());

            /* 余额不足时先充值后支付 */
            if (PlatformConfig.defaultAmount != null
            		&& info != null 
            		&& info.getProductPrice() != 0
            		&& info.getCount() != 0
                    && Double.parseDouble(PlatformConfig.defaultAmount) 
                    < (info.getProductPrice() * info.getCount()) ) {
            	// Reached when the price times the count exceeds the parsed defaultAmount.
            	// Example: defaultAmount "10", price 3.5, count 4 gives 14 > 10. With the flag
            	// set, the screen is told to pay after the recharge.
            	if (balanceRechargeFlag) {
            		intent.putExtra(
                            "SNSBalanceNoEnoughView_payAfterRecharge", true);
            	} else {
            		// Without the flag, a payment failure is recorded and the pay-after-recharge
            		// extra is removed.
            		PayStatistics.recordResult(2, NdErrorCode.ND_COM_PLATFORM_ERROR_PAY_FAILURE);
            		
            		intent.removeExtra("SNSBalanceNoEnoughView_payAfterRecharge");
            	}
                // 1201 marks the recharge path for the opened frame.
                FrameNavigator.startFrameWithIntent(context, intent, -1, 1201);
            } else {
            	// 余额充足直接支付
            	PayStatistics.recordResult(2, NdErrorCode.ND_COM_PLATFORM_ERROR_PAY_CANCEL);
            	intent.removeExtra("SNSBalanceNoEnoughView_payAfterRecharge");
            	FrameNavigator.startFrameWithIntent(context, intent, -1, 1202);
            }
		} else {
		    // On failure no screen opens, and the error is handed to ErrorHandler.
		    ErrorHandler.handleError(context, ret);
		}
	}

	final CommplatformFacade owner;

}
