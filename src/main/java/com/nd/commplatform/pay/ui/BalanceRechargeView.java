/*
 * Shows the order details and balance of a purchase, with a recharge button in the title bar that
 * hands clicks to RechargeClickListener. The product comes from the "productInfo" intent extra. An
 * AmountCallback registered on this view receives the result of a PayProcessHelper query. The
 * "payAfterRecharge" intent extra picks the section label and whether the action view shows;
 * clicks on the action view go to PurchaseClickListener. Loading and binding run only on the first
 * init, and binding uses views that initView must already have looked up.
 */
package com.nd.commplatform.pay.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.Res.LabelStringIds;
import com.nd.commplatform.res.Res.LayoutIds;
import com.nd.commplatform.res.Res.ViewIds;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.text.DecimalFormat;

public class BalanceRechargeView extends NdFrameInnerContent {
	TextView serialView;
	/**
	 * Package-private, like serialView and buyInfo, so that listeners in this package can reach
	 * them.
	 */
	View actionView;

	private TextView balanceView;
	private TextView hintView;
	private TextView currencyView;
	private TextView countView;
	private TextView totalView;
	private TextView productNameView;
	private View sectionView;

	NdBuyInfo buyInfo;
	/**
	 * initView replaces this default with the intent extra, which is false when the extra is
	 * absent.
	 */
	private boolean payAfterRecharge = true;

	public BalanceRechargeView(Context context) {
		super(context);
	}

	/**
	 * Adds the callback and turns on the loading indicator before the query, so the callback is
	 * tracked when its result arrives.
	 */
	private void requestProduct() {
		AmountCallback callback = new AmountCallback(this);
		add(callback);
		notifyLoadStatus(true);
		PayProcessHelper.getInstance().query(getContext(), callback, false);
	}

	/**
	 * Skipped when buyInfo is null. Otherwise the total is price × count in float with two
	 * decimals: 2.0 × 5 shows "10.00".
	 */
	private void bindProductView() {
		if (buyInfo != null) {
			currencyView.setText(PlatformConfig.versionName);
			productNameView.setText(buyInfo.getProductName());
			countView.setText(buyInfo.getCount() + "");

			DecimalFormat df = new DecimalFormat("0.00");
			float bp = buyInfo.getProductPrice();
			int bc = buyInfo.getCount();
			totalView.setText(df.format(bp * bc));
		}
	}

	@Override
	protected void _initContent(boolean isInit, int initTag) {
		// Guarding on isInit means a later re-init neither reloads the extra nor starts a second
		// query.
		if (isInit) {
			try {
				buyInfo = (NdBuyInfo) FrameNavigator.getIntent().getParcelableExtra("productInfo");
			} catch (Exception e) {
				e.printStackTrace();
			}
						
			requestProduct();
			bindProductView();
		}
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.label_title_balance);
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.label_recharge);
		mRightAction = new RechargeClickListener(this);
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
		serialView = (TextView) content.findViewById(ViewIds.view_serial);
		currencyView = (TextView) content.findViewById(ViewIds.view_currency);
		hintView = (TextView) content.findViewById(ViewIds.view_hint);
		productNameView = (TextView) content.findViewById(ViewIds.view_product_name);
		countView = (TextView) content.findViewById(ViewIds.view_count);
		totalView = (TextView) content.findViewById(ViewIds.view_total);
		sectionView = content.findViewById(ViewIds.view_section);
		actionView = content.findViewById(ViewIds.view_action);
		balanceView = (TextView) content.findViewById(ViewIds.view_balance);

		payAfterRecharge = FrameNavigator.getIntent().getBooleanExtra(
				"SNSBalanceNoEnoughView_payAfterRecharge", false);

		// The section view is cast to TextView here, so the layout must give view_section a
		// TextView for this screen.
		sectionView.setVisibility(View.VISIBLE);
		((TextView) sectionView).setText(payAfterRecharge ? LabelStringIds.label_pay_now
				: LabelStringIds.label_go_recharge);
		hintView.setVisibility(View.GONE);
		// With payAfterRecharge false the action view is hidden, but its click listener is still
		// attached.
		actionView.setVisibility(payAfterRecharge ? View.VISIBLE : View.GONE);
		actionView.setOnClickListener(new PurchaseClickListener(this));

		balanceView.setText(getContext().getString(LabelStringIds.label_balance_format, 
				PlatformFacade.getInstance().getPayUserName()));
	}
}
