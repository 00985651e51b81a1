/*
 * Shows the order details of a pending purchase on a screen reached when the balance is too low to
 * pay. Product name, count and total come from a "productInfo" parcelable on the navigator's
 * current intent. At the same time a query runs through PayProcessHelper and reports to a
 * PriceTextCallback that is registered on this view. The title bar's right button carries the
 * recharge label and passes clicks to TopUpClickListener. bindProductView writes straight into the
 * TextViews that initView looks up, so initView has to run first.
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

public class BalanceNoEnoughView extends NdFrameInnerContent {
	/**
	 * Package-private, so other classes in this package can reach it. It is looked up in initView
	 * but never written here.
	 */
	TextView serialView;
	private View actionView;

	private TextView balanceView;
	private TextView hintView;
	private TextView currencyView;
	private TextView countView;
	private TextView totalView;
	private TextView productNameView;
	private View sectionView;

	private NdBuyInfo buyInfo;
	/**
	 * initView overwrites this default with an intent extra, which is false when the extra is
	 * absent.
	 */
	private boolean payAfterRecharge = true;

	public BalanceNoEnoughView(Context context) {
		super(context);
	}

	/**
	 * Registers the callback with the content and switches the loading indicator on before the
	 * query starts. The callback therefore exists before any result can come back.
	 */
	private void requestProduct() {
		PriceTextCallback priceCallback = new PriceTextCallback(this);
		add(priceCallback);
		notifyLoadStatus(true);
		PayProcessHelper.getInstance().query(getContext(), priceCallback, false);
	}

	/**
	 * Does nothing when buyInfo is null, for example when the extra is missing or the cast failed.
	 * The total is price times count in float, formatted to two decimals: 1.5 × 3 gives "4.50".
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
		try {
			// Any failure, including a wrong parcelable type, is only printed. buyInfo then keeps
			// its earlier value, which is null on the first call.
			buyInfo = (NdBuyInfo) FrameNavigator.getIntent().getParcelableExtra("productInfo");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// There is no isInit check, so every call starts a new query and registers another
		// callback.
		requestProduct();
		bindProductView();
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.label_title_balance);
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.label_recharge);
		mRightAction = new TopUpClickListener(this);
		mIsBottomBarEnable = false;
		mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.layout_order_detail, null);
	}

	@Override
	protected void initView(View content) {
		serialView = (TextView) content.findViewById(ViewIds.view_serial);
		hintView = (TextView) content.findViewById(ViewIds.view_hint);
		currencyView = (TextView) content.findViewById(ViewIds.view_currency);
		productNameView = (TextView) content.findViewById(ViewIds.view_product_name);
		countView = (TextView) content.findViewById(ViewIds.view_count);
		totalView = (TextView) content.findViewById(ViewIds.view_total);
		sectionView = content.findViewById(ViewIds.view_section);
		actionView = content.findViewById(ViewIds.view_action);
		balanceView = (TextView) content.findViewById(ViewIds.view_balance);

		payAfterRecharge = FrameNavigator.getIntent().getBooleanExtra(
				"SNSBalanceNoEnoughView_payAfterRecharge", false);

		// Hides the section and action views and shows the tip hint, so this screen offers no
		// pay-now action of its own.
		sectionView.setVisibility(View.GONE);
		hintView.setVisibility(View.VISIBLE);
		hintView.setText(LabelStringIds.label_tip);
		actionView.setVisibility(View.GONE);
		balanceView.setText(getContext().getString(LabelStringIds.label_balance_format, 
				PlatformFacade.getInstance().getPayUserName()));
	}
}
