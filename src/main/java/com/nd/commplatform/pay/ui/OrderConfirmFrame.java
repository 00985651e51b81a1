/*
 * Order-confirmation screen for a purchase. On first entry it reads the NdBuyInfo from the
 * navigator intent, fills in product, count and total, and queries the balance into balanceText.
 * The title-bar right button goes through RightActionListener, which either opens the password
 * dialog or calls loadOrderInfo directly; a confirmed password reaches loadOrderInfo through
 * InputConfirmListener and InputResultCallback. Pending requests are held on the frame by key, and
 * notifyLoadStatus switches the loading state on before each request and off in its callback.
 * fillProductInfo and the callbacks write into views that initView looks up, so they rely on it
 * having run.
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
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.constants.PlatformConfig;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.text.DecimalFormat;

public class OrderConfirmFrame extends NdFrameInnerContent {
	/**
	 * Keys for pending callbacks. InputConfirmListener also holds its callback under 1, and
	 * OrderCallback removes key 2.
	 */
	private final static int	CALLBACK_INPUT	= 0x01;
	private final static int	CALLBACK_ORDER	= 0x02;

	/**
	 * Set only in _initContent from the intent. It is null when the extra is absent or cannot be
	 * read, and then fillProductInfo and loadOrderInfo do nothing.
	 */
	NdBuyInfo					buyInfo;

	private TextView			priceLabel;
	private TextView			productNameText;
	private TextView			countText;
	private TextView			totalPriceText;
	private View				emptyView;
	/**
	 * Package-visible so that BalanceCallback can write the balance into it.
	 */
	TextView					balanceText;
	private TextView			discountText;
	private TextView			accountText;
	/**
	 * Package-visible so that BuyClickListener can compare the clicked view against it.
	 */
	View						buyButton;

	public OrderConfirmFrame(Context context) {
		super(context);
	}

	/**
	 * Starts at most one pay request at a time. While a callback is held under CALLBACK_ORDER,
	 * further calls are ignored until OrderCallback removes it.
	 */
	final void loadOrderInfo() {
		if (buyInfo != null && getCallback(CALLBACK_ORDER) == null) {
			OrderCallback orderListener = new OrderCallback(this);
			notifyLoadStatus(false);
			add(CALLBACK_ORDER, orderListener, true);
			notifyLoadStatus(true);
			PlatformFacade.getInstance().pay(buyInfo, getContext(), orderListener);
		}
	}

	private void loadBalance() {
		BalanceCallback orderListener = new BalanceCallback(this);
		// Unlike the keyed requests, the balance callback is added without a key.
		add(orderListener);
		notifyLoadStatus(true);
		PayProcessHelper.getInstance().queryBalance(getContext(), orderListener, false);
	}

	final void showInputDialog() {
		LayoutInflater factory = LayoutInflater.from(getContext());
		// Builds the password dialog from its own layout. The EditText is handed to
		// InputConfirmListener, which reads it when confirm is pressed.
		final View textEntryView = factory.inflate(LayoutIds.passwordDialog, null);
		EditText textbox = (EditText) textEntryView.findViewById(ViewIds.passwordInput);

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setView(textEntryView);
		builder.setPositiveButton(LabelStringIds.confirm, new InputConfirmListener(this, textbox));
		builder.setNegativeButton(LabelStringIds.cancel, new OrderCancelListener(this));
		builder.show();
	}

	private void fillProductInfo() {
		if (buyInfo != null) {
			priceLabel.setText(PlatformConfig.versionName);
			productNameText.setText(buyInfo.getProductName());

			countText.setText("" + buyInfo.getCount());

			DecimalFormat df = new DecimalFormat("0.00");
			float price = buyInfo.getProductPrice();
			int count = buyInfo.getCount();
			// The total is price times count, formatted to two decimals; for example, price 1.5
			// and count 3 give "4.50".
			totalPriceText.setText(df.format(price * count));
		}
	}

	@Override
	protected void _initContent(boolean isFirstEnter, int contentChangeType) {
		if (isFirstEnter) {
			// A failed cast or read is only logged, which leaves buyInfo null.
			try {
				buyInfo = (NdBuyInfo) FrameNavigator.getIntent().getParcelableExtra("productInfo");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Runs only on first entry, so returning to this content does not reload the balance
			// or the product fields.
			loadBalance();
			fillProductInfo();
		}
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.orderConfirmTitle);
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.payButton);
		mRightAction = new RightActionListener(this);
		mIsBottomBarEnable = false;
		mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.orderConfirm, null);
	}

	@Override
	protected void initView(View root) {
		balanceText = (TextView) root.findViewById(ViewIds.balance);
		discountText = (TextView) root.findViewById(ViewIds.discount);
		priceLabel = (TextView) root.findViewById(ViewIds.priceLabel);
		productNameText = (TextView) root.findViewById(ViewIds.productName);
		countText = (TextView) root.findViewById(ViewIds.count);
		totalPriceText = (TextView) root.findViewById(ViewIds.totalPrice);
		emptyView = root.findViewById(ViewIds.emptyView);
		buyButton = root.findViewById(ViewIds.buyButton);
		accountText = (TextView) root.findViewById(ViewIds.account);
		// emptyView, discountText and buyButton all start hidden, and buyButton still gets its
		// BuyClickListener below.
		emptyView.setVisibility(View.GONE);
		discountText.setVisibility(View.GONE);
		buyButton.setVisibility(View.GONE);

		buyButton.setOnClickListener(new BuyClickListener(this));
		// The account line is formatted from PlatformFacade.getPayUserName().
		accountText.setText(getContext().getString(LabelStringIds.accountFormat, PlatformFacade.getInstance().getPayUserName()));
	}
}
