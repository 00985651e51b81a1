/*
 * Runs on the home activity's thread and turns worker messages into UI steps chosen by
 * Message.what. 1 fills the category list or triggers a data update, 2 and 4 start the home screen
 * again, 3 launches the payment SDK's PaymentsActivity for the selected item, and 5 shows a
 * network-error dialog. Cases 1, 2 and 3 also dismiss and clear home.loadingDialog. Case 3 needs
 * home.selectedPosition to point at a valid entry of testList.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cymefen.wordtutor.adapter.CategoryAdapter;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.util.DialogUtil;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PaymentStore;
import com.cymefen.wordtutor.util.UpdateManager;
import com.vellazo.sdk.payment.PaymentInfo;
import com.vellazo.sdk.payment.PaymentsActivity;

final class HomeMessageHandler extends Handler {
    final WTHomeActivity home;
    
    HomeMessageHandler(WTHomeActivity paramCWTHomeActivity) {
        this.home = paramCWTHomeActivity;
    }
    
    @Override
    public final void handleMessage(Message paramMessage) {
        // Runs before the switch, so even unknown what values close the progress dialog.
        this.home.dismissProgressDialog();
        switch (paramMessage.what) {
            default:
                return;

            case 5:
                Dialog localDialog2 = DialogUtil.createPlainDialog(this.home.hostActivity);
                View localView = LayoutInflater.from(this.home.hostActivity).inflate(2130903040, null);
                localDialog2.setContentView(localView);
                TextView localTextView3 = (TextView)localView.findViewById(2131099652);
                Button localButton = (Button)localView.findViewById(2131099655);
                TextView localTextView4 = (TextView)localView.findViewById(2131099654);
                localTextView3.setText("哎呀!网络出错啦!");
                localTextView4.setText("咦?网络好像有问题，去检查一下吧!");
                localDialog2.show();
                // ErrorDialogHomeListener gets this handler so it can reach the home activity to
                // restart it.
                localButton.setOnClickListener(new ErrorDialogHomeListener(this, localDialog2));
                return;

            case 3:
                // The null check plus reset lets the dismiss happen only once, even if several
                // messages arrive.
                if (home.loadingDialog != null) {
                    home.loadingDialog.dismiss();
                    home.loadingDialog = null;
                }
                Intent localIntent = new Intent(home.hostActivity, PaymentsActivity.class);
                // The order id is built by PaymentStore from the device id and the selected item's
                // test id.
                String orderId = PaymentStore.buildOrderId(PayUtils.getDeviceId(home.hostActivity), ((WordItem) this.home.testList.get(this.home.selectedPosition)).getTestId());
                localIntent.putExtra("com.mappn.sdk.paymentinfo", new PaymentInfo(((WordItem) this.home.testList.get(this.home.selectedPosition)).getName(), "可以获得" + ((WordItem) this.home.testList.get(this.home.selectedPosition)).getName() + "的使用权！", ((WordItem) this.home.testList.get(this.home.selectedPosition)).getPrice(), "overage", orderId));
                // A pay_check preference keyed "topay" plus the test id is set to true before the
                // payment activity starts; commit() writes it synchronously.
                home.hostActivity.getSharedPreferences("pay_check", 0).edit().putBoolean("topay" + ((WordItem) this.home.testList.get(this.home.selectedPosition)).getTestId(), true).commit();
                // Request code 7 identifies this payment's result when it comes back to the host
                // activity's onActivityResult.
                home.hostActivity.startActivityForResult(localIntent, 7);
                return;

            case 1:
                if (this.home.loadingDialog != null) {
                    this.home.loadingDialog.dismiss();
                    this.home.loadingDialog = null;
                }
                // With a null or empty testList nothing is listed, and
                // UpdateManager.checkAndUpdateData is called instead.
                if ((this.home.testList != null) && (this.home.testList.size() > 0)) {
                    ListView listView = (ListView) this.home.findViewById(2131100081);
                    CategoryAdapter localCategoryAdapter = new CategoryAdapter(this.home.hostActivity, this.home.testList);
                    listView.setAdapter(localCategoryAdapter);
                    // Each list click goes through HomeItemClickListener, which reaches the
                    // activity through this handler.
                    listView.setOnItemClickListener(new HomeItemClickListener(this));
                }
                else {
                    UpdateManager.checkAndUpdateData(this.home.hostActivity);
                }
                return;

            case 2:
                if (home.loadingDialog != null) {
                    this.home.loadingDialog.dismiss();
                    this.home.loadingDialog = null;
                }
                Intent localIntent2 = new Intent(this.home.hostActivity, WTHomeActivity.class);
                home.startActivity(localIntent2);
                return;

            case 4:
                Toast.makeText(this.home.hostActivity, "您已经购买，不在需要购买了！", 1).show();
                Intent localIntent1 = new Intent(this.home.hostActivity, WTHomeActivity.class);
                // Case 4 is last in the switch, so it needs no return.
                home.startActivity(localIntent1);
        }
    }
}
