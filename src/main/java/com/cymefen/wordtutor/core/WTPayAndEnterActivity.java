/*
 * Shows the purchase screen for one item and runs the payment through the NdCommplatform SDK.
 * onCreate saves the encrypted device ID and the login UIN to the "pay_check" preferences, reads
 * the check_id extra and wires the pay and cancel buttons to listeners that hold this activity.
 * requestPay builds an NdBuyInfo through buildBuyInfo, which also stores the order serial in
 * serialNumber, and posts message 6 to the handler once the user is logged in. startUniPay and
 * checkPaySuccess read buyInfo and serialNumber, so buildBuyInfo must have succeeded before either
 * one runs. Failures are reported through handler messages 4 and 5 or through toasts.
 */
package com.cymefen.wordtutor.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.data.DatabaseQueries;
import com.cymefen.wordtutor.model.WordItem;
import com.cymefen.wordtutor.network.ScoreClient;
import com.cymefen.wordtutor.rewrite.TransparentDialog;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.DialogUtil;
import com.cymefen.wordtutor.util.LocalDataManager;
import com.cymefen.wordtutor.util.PayUtils;
import com.cymefen.wordtutor.util.PaymentStore;
import com.cymefen.wordtutor.util.UpdateManager;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.entry.NdBuyInfo;

import java.util.List;

public class WTPayAndEnterActivity extends WTBaseActivity {
	
	/**
	 * Order serial from the last successful buildBuyInfo. checkPaySuccess queries the SDK with it,
	 * so it stays null until an order has been built.
	 */
	String serialNumber = null;
	Activity activity = null;
	SharedPreferences payPrefs = null;
	/**
	 * Set only by the product-list branch of buildBuyInfo, to the entry whose ID matches checkId.
	 */
	WordItem selectedProduct = null;
	NdBuyInfo buyInfo = null;
	/**
	 * Value of the check_id extra. "chuad" selects the ad-removal purchase; any other value is
	 * matched against the IDs in the loaded product list.
	 */
	String checkId = null;
	TransparentDialog progressDialog=null;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wtpayandenter);
		
		activity = this;
		payPrefs = getApplication().getApplicationContext().getSharedPreferences("pay_check", MODE_PRIVATE);
		// The device ID goes through LocalDataManager.encryptDes before it is stored. Each of the
		// two values below is written with its own commit.
		String deviceId = LocalDataManager.encryptDes(PayUtils.getDeviceId(activity));
		payPrefs.edit().putString("PHONEMSID", deviceId).commit();
		payPrefs.edit().putString("USER_UNIT", NdCommplatform.getInstance().getLoginUin()).commit();
		Bundle bundle = getIntent().getExtras();
		// The intent must carry extras with check_id: a missing bundle throws here, and a missing
		// key throws at the equals call below.
		checkId = bundle.getString("check_id");
		
		if(checkId.equals("chuad")){
			TextView textDesc = (TextView)findViewById(R.id.pay_and_enter_desc);
			textDesc.setText("小学、中学、高中、大学、CET-4单词本均为免费下载体验版，使用过程中需联网，断网后5分钟将不能再使用。\n开通绿色通道后，此5款免费版单词本也可断网使用，且联网状态下也不会出现广告。");
		}
		
		Button btnPay = (Button)findViewById(R.id.paybtn);
		Button btnCancel = (Button)findViewById(R.id.back_to_home);
		
		
		// Both listeners get this activity so they can reach its fields, its handler and the
		// static helpers.
		btnPay.setOnClickListener(new PayStartClickListener(this));
		
		
		btnCancel.setOnClickListener(new CancelClickListener(this));
		
	}
	
	
	//为完成支付措商品信息
	final NdBuyInfo buildBuyInfo(){
		
		// Returns a filled NdBuyInfo, or null when any check fails, so callers only need a null
		// test. The product ID is always the SDK app ID turned into a string; the name and price
		// depend on the branch.
		NdBuyInfo buyInfo = null;
		
		String productId = ""+NdCommplatform.getInstance().getAppId();
		String productName = NdCommplatform.getInstance().getAppName();
		float productPrice = 0f;
		String count = "1";
		String singlePrice = "";
		
		
		
			
		
		if(checkId.equals("chuad")){
			
			boolean networkConnected = PayUtils.isNetworkConnected(activity);
	        // With no network, message 5 is posted and nothing is built, so the method falls
	        // through to the end and returns null.
	        if (!networkConnected) {
	        	handler.sendEmptyMessage(5);
	            
	        }else  if(networkConnected){
	        	
	            String channelId = UpdateManager.getChannelId(activity);
	        	Log.e("get channel", channelId);
	            // The price is fetched from the server by channel ID. A null reply posts message 5
	            // and returns null, and the literal reply "false" falls back to a price of 5.0.
	            String adPrice = ScoreClient.getAdPrice(channelId, activity);
	            Log.e("get price", adPrice);
	            if(adPrice == null){
	            	handler.sendEmptyMessage(5);
	            	return null;
	            }
	            if(adPrice.equals("false")){
					adPrice = "5.0";
				}
				
				// A price that will not parse posts message 4 and aborts the order.
				try {
					productPrice = Float.parseFloat(adPrice);
				} catch (Exception e) {
					handler.sendEmptyMessage(4);
					return null;
				}
	            
	            
	            // count is fixed at "1", so the count checks always pass. Only an empty order ID
	            // or a price under 0.01 can reject the order, and each rejection toasts and posts
	            // message 4.
	            count = "1";
	            String guid = PaymentStore.buildOrderId(PayUtils.getDeviceId(activity), checkId);
	            Log.e("  pay   indent", guid);
	            if(guid == null || guid.trim().equals("".trim())){
	            	Toast.makeText(this, "guid"+ guid, 1).show();
	            	handler.sendEmptyMessage(4);
	            	
	            }else  if (count.trim().equals("".trim())||count.trim().equals("0")){
	            	Toast.makeText(this, "1", 1).show();
	            	handler.sendEmptyMessage(4);
	         
	            }else if (count.length() > 9){
	            	Toast.makeText(this, "count length" + count.length(), 1).show();
	            	 handler.sendEmptyMessage(4);
	            	
	            }else if (Float.parseFloat(count.trim())<=0){
	            	Toast.makeText(this, ""+Float.parseFloat(count.trim()), 1).show();
	            	 handler.sendEmptyMessage(4);
	            	
	            }else if (productPrice<0.01f){
	            	Toast.makeText(this, "pricesD:" + productPrice, 1).show();
	            	handler.sendEmptyMessage(4);
	            }else {
	            	buyInfo = new NdBuyInfo();
	                // serialNumber is assigned only on success, and it holds the same value as the
	                // serial sent to the SDK.
	                this.serialNumber = guid;
	                //订单号
	                buyInfo.setSerial(guid);
	                //商品Id
	                buyInfo.setProductId(productId);
	                //商品名称
	                buyInfo.setProductName("绿色通道（去除所有广告）");
	                //设置商品的价格
	                buyInfo.setProductPrice(productPrice);
	                //设置商品原价
	                buyInfo.setProductOrginalPrice(productPrice);
	                //商品数量
	                buyInfo.setCount(Integer.valueOf(count));
	                //商品描述
	                buyInfo.setDesription("您的支持是我们最大的动力");
	                
	                
	            }
	            
	        }
		
		
		}else{
			
			// Loads the product list with argument 2 and takes the first entry whose ID equals
			// checkId. When nothing matches, selectedProduct keeps its earlier value.
			List<WordItem> productList = DatabaseQueries.loadServerTests(activity, 2);
			if(productList != null && productList.size()>0){
				
				int size = productList.size();
				for(int i = 0; i<size; i++){
					
					if(productList.get(i).getId().equals(checkId)){
						productName = productList.get(i).getName();
						selectedProduct = productList.get(i);
						break;
					}
				}
				
				
				
			}
			
			// A stored price of 0 means the price comes from the category: categories 1, 2, 3, 5,
			// 10, 11 and 14 give 0.88, and every other value gives 1.88. Otherwise the stored
			// price is divided by ten, so 25 becomes "2.5".
			if (selectedProduct.getPrice() == 0) {
				int price = selectedProduct.getCategory();
				switch (price) {
				case 1:
					singlePrice = "0.88";
					break;
				case 2:
					singlePrice = "0.88";
					break;
				case 3:
					singlePrice = "0.88";
					break;
				case 4:
					singlePrice = "1.88";
					break;
				case 5:
					singlePrice = "0.88";
					break;
				case 6:
					singlePrice = "1.88";
					break;
				case 7:
					singlePrice = "1.88";
					break;
				case 8:
					singlePrice = "1.88";
					break;
				case 9:
					singlePrice = "1.88";
					break;
				case 10:
					singlePrice = "0.88";
					break;
				case 11:
					singlePrice = "0.88";
					break;
				case 12:
					singlePrice = "1.88";
					break;
				case 13:
					singlePrice = "1.88";
					break;
				case 14:
					singlePrice = "0.88";
					break;
				case 15:
					singlePrice = "1.88";
					break;
				case 16:
					singlePrice = "1.88";
					break;

				default:
					singlePrice = "1.88";
					break;

				}

			} else {
				singlePrice = String.valueOf(selectedProduct.getPrice() / 10f);
			}
			
			// Every path above sets a non-empty singlePrice, so the parsed value decides
			// productPrice.
			if(singlePrice != null && !singlePrice.equals("")){
				productPrice = Float.parseFloat(singlePrice);
			}else{
				productPrice = 50f;
			}
			
			count = "1";
            // The order ID pairs the device ID with the matched product's ID, whereas the chuad
            // branch uses checkId itself. In this branch a rejection only shows a toast and posts
            // no handler message.
            String guid = PaymentStore.buildOrderId(PayUtils.getDeviceId(activity), selectedProduct.getId());
            Log.e("  pay   indent", guid);
            if(guid == null || guid.trim().equals("".trim())){
            	Toast.makeText(this, "guid"+ guid, 1).show();
            	
            }else  if (count.trim().equals("".trim())||count.trim().equals("0")){
            	Toast.makeText(this, "1", 1).show();
            
            }else if (count.length() > 9){
            	Toast.makeText(this, "count length" + count.length(), 1).show();
            	 
            	
            }else if (Float.parseFloat(count.trim())<=0){
            	Toast.makeText(this, ""+Float.parseFloat(count.trim()), 1).show();
            	 
            	
            }else if (productPrice<0.01f){
            	Toast.makeText(this, "pricesD:" + productPrice, 1).show();
            	
            }else {
            	buyInfo = new NdBuyInfo();
                this.serialNumber = guid;
                //订单号
                buyInfo.setSerial(guid);
                //商品Id
                buyInfo.setProductId(productId);
                //商品名称
                buyInfo.setProductName(productName);
                //设置商品的价格
                buyInfo.setProductPrice(productPrice);
                //设置商品原价
                buyInfo.setProductOrginalPrice(productPrice);
                //商品数量
                buyInfo.setCount(Integer.valueOf(count));
                //商品描述
                buyInfo.setDesription("您的支持是我们最大的动力");
                
                
            }
			
			
			
			
		}
		
		
		// Still null if network, price or order checks failed in either branch.
		return buyInfo;
	}
	
	// Builds the order and, when logged in, asks the handler to start the payment
	static void requestPay(WTPayAndEnterActivity payActivity) {
		// With no check_id there is nothing to buy. A null buyInfo means buildBuyInfo has already
		// reported the problem, so nothing more is shown here.
		if (payActivity.checkId != null) {
			payActivity.buyInfo = payActivity.buildBuyInfo();
			if (payActivity.buyInfo != null) {
				if (NdCommplatform.getInstance().isLogined()) {
					payActivity.handler.sendEmptyMessage(6);
				} else {
					Toast.makeText(payActivity.activity, "您还没有登录，请返回登录页面，登录后在做相应的操作", 1).show();
				}
			}
		} else {
			Toast.makeText(payActivity.activity, "您当前不用支付任何费用", 1).show();
		}
	}
	
	static void startUniPay(WTPayAndEnterActivity payActivity) {
		// Hands buyInfo to the SDK's unified pay call, and PayProcessListener receives the
		// outcome. The call's own return value is only logged.
		Log.e("can shu is ", String.valueOf(NdCommplatform.getInstance().ndUniPay(payActivity.buyInfo, payActivity.activity, new PayProcessListener(payActivity))));
	}
	
	static void showNetworkErrorDialog(WTPayAndEnterActivity payActivity) {
		// Builds a full-screen dialog from a layout and views picked by numeric resource IDs. The
		// OK listener is given both this activity and the dialog.
		Dialog dialog = DialogUtil.createFullDialog(payActivity.activity);
		View view = LayoutInflater.from(payActivity.activity).inflate(2130903040, null);
		dialog.setContentView(view);
		TextView textTitle = (TextView) view.findViewById(2131099652);
		Button btnOk = (Button) view.findViewById(2131099655);
		TextView textMessage = (TextView) view.findViewById(2131099654);
		textTitle.setText("哎呀!网络出错啦!");
		textMessage.setText("咦?网络好像有问题，去检查一下吧!");
		dialog.show();
		btnOk.setOnClickListener(new PayDoneHomeClickListener(payActivity, dialog));
	}
	
	static void checkPaySuccess(WTPayAndEnterActivity payActivity) {
		// Asks the SDK to confirm payment for serialNumber, which means the order from
		// buildBuyInfo must already exist.
		NdCommplatform.getInstance().ndCheckPaySuccess(payActivity.serialNumber, payActivity.activity, new PayCheckCallback(payActivity));
	}
	
	static void startBackgroundTask(WTPayAndEnterActivity payActivity) {
		// Runs PayRecordSaveRunnable on a new thread, away from the UI thread.
		PayRecordSaveRunnable task = new PayRecordSaveRunnable(payActivity);
		new Thread(task).start();
	}
	
	/**
	 * Field initializers run when the activity is constructed, so workerTask and handler already
	 * exist before onCreate. Both hold this activity.
	 */
	Runnable workerTask = new PayAndEnterTaskRunnable(this);
	
	Handler handler = new PayAndEnterHandler(this);
	
	
	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent){
		if ((paramInt == KeyEvent.KEYCODE_BACK)&& (paramKeyEvent.getRepeatCount() == 0)){
	      	 // A first back press with a menu popup open only closes the popup and consumes the
	      	 // key.
	      	 if(menuPopup != null){
	      		if (menuPopup != null) {
					menuPopup.dismiss();
					menuPopup = null;
				}
	      		return true;
	      	 } else {
				// AppState's counter picks the target screen. A value of 2 goes home and clears
				// the activities above it, 1 opens the download manager with test_id "no_test_id",
				// and 0 opens the pay-choice screen. Any other value navigates nowhere.
				if (AppState.getCounter() == 2) {
					Intent intent = new Intent();
					intent.setClass(activity, WTHomeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					this.finish();
				} else if (AppState.getCounter() == 1) {
					Intent intent = new Intent();
					intent.setClass(activity, WTDownManagerActivity.class);
					intent.putExtra("test_id", "no_test_id");
					activity.startActivity(intent);
					this.finish();
				} else if (AppState.getCounter() == 0) {
					Intent intent = new Intent();
					intent.setClass(activity, WTChoicePayActivity.class);
					activity.startActivity(intent);
					this.finish();
				}
			}
		}
		// Back presses not consumed above still reach the base handler, even after finish() has
		// been called.
		return super.onKeyDown(paramInt, paramKeyEvent);
	}
}
