/*
 * Shows an order that someone asked this user to pay for, identified by a serial taken from cached
 * navigator params 5001. loadOrder first runs a balance query whose PriceCallback receives the
 * OrderInfoCallback to continue with, and that callback fills the order field. bindOrderView then
 * renders it. submitOrder turns the order into an NdBuyInfo and pays through PlatformFacade,
 * reporting errors to a PayErrorCallback. showInputDialog builds an input dialog whose OK button
 * goes to VerifyInputListener.
 */
package com.nd.commplatform.pay.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdPayForAnotherOrder;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.text.DecimalFormat;

public class PayForAnotherOrderView extends NdFrameInnerContent {

	private static final int LOAD_CALLBACK_ID = 1;
	/**
	 * Key under which the payment callback is registered. Its presence is how submitOrder detects
	 * a submission that is still running.
	 */
	private static final int SUBMIT_CALLBACK_ID = 2;

	private TextView balanceView;
	TextView serialView;
	private TextView hintView;
	private TextView currencyView;
	private TextView countView;
	private TextView totalView;
	private TextView productNameView;
	private View sectionView;
	private View actionView;
	
	/**
	 * Package-private state shared with the callbacks and listeners in this package.
	 */
	String orderSerial;
	NdPayForAnotherOrder order;
	Float price;
	boolean paying;

	public PayForAnotherOrderView(Context context) {
		super(context);
	}
	
	/**
	 * Converts the order's string fields to numbers: a price of "2.5" becomes 2.5f and a count of
	 * "3" becomes 3. Non-numeric text throws NumberFormatException. The serial comes from
	 * orderSerial, not from the order.
	 */
	private NdBuyInfo buildBuyInfo(NdPayForAnotherOrder orderInfo) {
		NdBuyInfo info = new NdBuyInfo();
		info.setSerial(orderSerial);
		info.setProductId(orderInfo.getGoodsId());
		info.setProductName(orderInfo.getGoodsName());
		info.setProductPrice(Float.parseFloat(orderInfo.getGoodsPrice()));
		info.setProductOrginalPrice(Float.parseFloat(orderInfo.getGoodsOrginalPrice()));
		info.setCount(Integer.parseInt(orderInfo.getGoodsCount()));
		return info;
	}

	// Queries the balance first; the order itself is loaded afterwards when requested.
	private void loadOrder(boolean refresh) {
		// Both callbacks are registered on the content up front, even though only PriceCallback is
		// passed to the query.
		OrderInfoCallback orderInfoCallback = new OrderInfoCallback(this);
		add(orderInfoCallback);
		PriceCallback priceCallback = new PriceCallback(this, refresh, orderInfoCallback);
		add(priceCallback);
		notifyLoadStatus(true);
		PayProcessHelper.getInstance().query(getContext(), priceCallback, false);
	}
	
	final void bindOrderView() {
		// The count is shown as its raw string. The total parses price and count, so "2.50" and
		// "4" give 10.0, shown as "10.00".
		if (order != null) {
			currencyView.setText(PlatformConfig.versionName);
			productNameView.setText(order.getGoodsName());
			countView.setText(order.getGoodsCount());

			DecimalFormat df = new DecimalFormat("0.00");
			float gp = Float.parseFloat(order.getGoodsPrice());
			int gc = Integer.parseInt(order.getGoodsCount());
			totalView.setText(df.format(gp * gc));
		}
	}
	
	final void submitOrder() {
		// Skipped when no order is loaded yet or a submit callback is still registered under
		// SUBMIT_CALLBACK_ID, which stops a second tap from paying twice.
		if (order != null && getCallback(SUBMIT_CALLBACK_ID) == null) {
			PayErrorCallback payErrorCallback = new PayErrorCallback(this);
			// Resets the loading indicator, registers the callback under its key and then turns
			// the indicator back on before the payment starts.
			notifyLoadStatus(false);
			add(SUBMIT_CALLBACK_ID, payErrorCallback, true);
			notifyLoadStatus(true);
			PlatformFacade.getInstance().pay(buildBuyInfo(order), getContext(), payErrorCallback);
		}
	}
	
	private void showInputDialog() {
		View layout = LayoutInflater.from(getContext()).inflate(
				LayoutIds.layout_input_dialog, null);
		final EditText inputText = (EditText) layout
				.findViewById(ViewIds.view_dialog_input);
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setView(layout);
		builder.setPositiveButton(LabelStringIds.label_ok,
				new VerifyInputListener(this, inputText));
		builder.setNegativeButton(LabelStringIds.label_cancel_dialog,
				new CancelDialogListener(this));
		builder.show();
	}

	@Override
	protected void _initContent(boolean isInit, int initTag) {
		if (isInit) {
			// Reads the serial and then removes params 5001, so they are used only once, on the
			// first init.
			orderSerial = (String) FrameNavigator.getCachedParams(5001)
					.getValue("OrderSerial");
			FrameNavigator.removeCachedParams(5001);
		}
		// Loading is also limited to the first init, so a re-init does not start another query
		// chain.
		if (isInit) {
			loadOrder(true);
		}
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.label_title_order);
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = false;
		mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		View content = inflater.inflate(LayoutIds.layout_order_detail, null);
		return content;
	}

	@Override
	protected void initView(View content) {
		serialView = (TextView) content
				.findViewById(ViewIds.view_serial);
		hintView = (TextView) content.findViewById(ViewIds.view_hint);
		currencyView = (TextView) content
				.findViewById(ViewIds.view_currency);
		productNameView = (TextView) content
				.findViewById(ViewIds.view_product_name);
		countView = (TextView) content
				.findViewById(ViewIds.view_count);
		totalView = (TextView) content.findViewById(ViewIds.view_total);
		sectionView = (View) content
				.findViewById(ViewIds.view_section);
		actionView = (View) content
				.findViewById(ViewIds.view_action);
		balanceView = (TextView) content
				.findViewById(ViewIds.view_balance);
		// Clears every field until the order arrives. INVISIBLE keeps the hint's space in the
		// layout, while GONE removes the section and action rows entirely.
		serialView.setText("");
		hintView.setVisibility(View.INVISIBLE);
		hintView.setText(LabelStringIds.label_pay_hint);
		currencyView.setText("");
		productNameView.setText("");
		countView.setText("");
		totalView.setText("");
		
		sectionView.setVisibility(View.GONE);
		actionView.setVisibility(View.GONE);
		
		balanceView.setText(getContext().getString(LabelStringIds.label_balance_format, 
				PlatformFacade.getInstance().getPayUserName()));
	}
}
