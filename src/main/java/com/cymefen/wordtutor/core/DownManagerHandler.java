/*
 * Handles messages posted to the download manager screen by msg.what: 1 shows the list, 2 restarts
 * this screen, 3 starts payment for the pending item, 4 reports an item already bought and
 * restarts the screen, and 5 shows a network error dialog. Codes 1 to 3 also dismiss the
 * activity's loadingDialog, and any other code is ignored. All state it touches (downloadItems,
 * pendingPosition, loadingDialog, hostActivity) lives on the WTDownManagerActivity passed in.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.util.DialogUtil;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PaymentStore;
import com.vellazo.sdk.payment.PaymentInfo;
import com.vellazo.sdk.payment.PaymentsActivity;

final class DownManagerHandler extends Handler {
	final WTDownManagerActivity activity;

	DownManagerHandler( final WTDownManagerActivity self )
	{
		this.activity = self;
	}

	@Override
	public final void handleMessage( final Message msg )
	{
		switch( msg.what )
		{
		case 1:
			WTDownManagerActivity.showDownloadList(this.activity);
			// Setting the field to null after dismiss keeps a later message from dismissing the
			// same dialog a second time.
			if( this.activity.loadingDialog != null )
			{
				this.activity.loadingDialog.dismiss();
				this.activity.loadingDialog = null;
			}
			break;
		case 2:
			if( this.activity.loadingDialog != null )
			{
				this.activity.loadingDialog.dismiss();
				this.activity.loadingDialog = null;
			}
			// intent to myself
			final Intent intent = new Intent(this.activity.hostActivity, WTDownManagerActivity.class);
			this.activity.startActivity(intent);
			break;
		case 3: // to pay
			if( this.activity.loadingDialog != null )
			{
				this.activity.loadingDialog.dismiss();
				this.activity.loadingDialog = null;
			}

			final Intent toPay = new Intent( this.activity.hostActivity, PaymentsActivity.class );
			// The order id combines the device id with the pending item's test id. pendingPosition
			// must be a valid index into downloadItems, or get throws.
			final String checkId = PaymentStore.buildOrderId( PayUtils.getDeviceId( this.activity.hostActivity ), ( (DownloadItem)this.activity.downloadItems.get( this.activity.pendingPosition ) ).getTestId() );
			// PaymentInfo takes the test id, a description naming the item, its price, the literal
			// "overage", and the order id built above.
			final PaymentInfo paymentInfo = new PaymentInfo( ( (DownloadItem)this.activity.downloadItems.get( this.activity.pendingPosition ) ).getTestId(), "可以获得" + ( (DownloadItem)this.activity.downloadItems.get( this.activity.pendingPosition ) ).getName() + "的使用权！", ( (DownloadItem)this.activity.downloadItems.get( this.activity.pendingPosition ) ).getPrice(), "overage", checkId );

			toPay.putExtra( "com.mappn.sdk.paymentinfo", paymentInfo );
			final SharedPreferences sp = this.activity.hostActivity.getSharedPreferences( "pay_check", Context.MODE_PRIVATE );
			final Editor editor = sp.edit();
			// Stores true under "topay" plus the test id in the "pay_check" preferences before
			// payment starts, so test id 12 gives the key topay12.
			editor.putBoolean( "topay" + ( (DownloadItem)this.activity.downloadItems.get( this.activity.pendingPosition ) ).getTestId(), true );
			editor.commit();
			// Request code 7 is how hostActivity's onActivityResult recognises the payment result.
			this.activity.hostActivity.startActivityForResult( toPay, 7 );
			break;
		case 4:
			final String msgWarning = "您已经购买，不在需要购买了！";
			// Duration 1 is Toast.LENGTH_LONG. A fresh download manager screen is started and then
			// this one is finished.
			Toast.makeText( this.activity.hostActivity, msgWarning, 1 ).show();
			final Intent intentAllready = new Intent( this.activity.hostActivity, WTDownManagerActivity.class );
			this.activity.startActivity( intentAllready );
			this.activity.finish();
			break;
		case 5:
			final Dialog paymentErrorDialog = DialogUtil.createPlainDialog( this.activity.hostActivity );

			final View dialogView = LayoutInflater.from( this.activity.hostActivity ).inflate( R.layout.w_load_question_error_dialog, null );

			paymentErrorDialog.setContentView( dialogView );
			final TextView title = (TextView)dialogView.findViewById( R.id.dialog_title );
			final Button returnHomeBtn = (Button)dialogView.findViewById( R.id.btn_load_question_error );
			final TextView shortMessage = (TextView)dialogView.findViewById( R.id.dialog_short_msg );
			final String msgTitle = "哎呀!网络出错啦!";
			final String msgShort = "咦?网络好像有问题，去检查一下吧!";

			title.setText( msgTitle );
			shortMessage.setText( msgShort );

			paymentErrorDialog.show();
			// The button listener receives this handler and the dialog, and is attached after the
			// dialog is shown.
			returnHomeBtn.setOnClickListener( new StrangersResponseHandler( this, paymentErrorDialog ) );
			break;
		}
	}
}
