/*
 * Requests a payment order from a remote server off the UI thread while a progress dialog is
 * shown, then starts payment on the home activity. onPreExecute creates the dialog in
 * home.paymentDialog. doInBackground posts the order and stores the reply in home.orderId.
 * onPostExecute dismisses the dialog and calls WTHomeActivity.startPayment.
 */
package com.cymefen.wordtutor.core;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.cymefen.wordtutor.appmanager.net.HttpPoster;
import com.cymefen.wordtutor.model.WordItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateOrderTask extends AsyncTask {
    private boolean cancelled;
    final WTHomeActivity home;
    
    public CreateOrderTask(WTHomeActivity paramCWTHomeActivity) {
        this.home = paramCWTHomeActivity;
        this.cancelled = false;
    }
    
    private Integer createOrder() {
        // The raw response is stored first and then replaced by its ORDER_INFO value; on a JSON
        // error the raw text stays in orderId.
        this.home.orderId = HttpPoster.post("http://pay.example:7500/AppManager/index.php/AliyPay/pay/CreateOrder", 
                "user_name=demo&app_id=1&project_name=背单词&num=4&price=3&total_price="
                        + ((WordItem) (this.home.testList).get(this.home.selectedPosition)).getTotalPrice() / 10
                        + "&describe=支付单词本");
        try {
            JSONObject jsonObject = new JSONObject(this.home.orderId);
            jsonObject.getInt("STATUS");
            this.home.orderId = jsonObject.getString("ORDER_INFO");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onPostExecute does not read the result, so nothing depends on this return value.
        return null;

    }
    

    @Override
    protected final Object doInBackground(Object... object) {
        return createOrder();
    }
    

    @Override
    protected final void onPostExecute(Object object) {
        Log.e("TasyTask", "onPostExecute");
        this.home.paymentDialog.dismiss();
        WTHomeActivity.startPayment(this.home);
    }

    @Override
    protected final void onPreExecute() {
    	this.home.paymentDialog = new ProgressDialog(this.home);
    	this.home.paymentDialog.setMessage("請求訂單中...");
    	this.home.paymentDialog.show();
    }
}
