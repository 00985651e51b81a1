/*
 * Quick registration screen with a submit button handled by RegisterClickListener in the title
 * bar. initView binds the account, name, phone and remember-me widgets. The static pendingToken is
 * cleared in initView, so the first _initContent after each view build puts null in the account
 * field and calls requestInfo through PlatformFacade, with a RegisterNameCallback under
 * TYPE_PHONE. validateInput checks its first argument with AccountNameValidator and the password
 * with PlatformMapBuilder.isValidPassword, stopping at the first failure with a long toast.
 */
package com.nd.commplatform.account.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.nd.commplatform.EditTextHelper;
import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class QuickRegisterPage extends NdFrameInnerContent {
	private static final int TYPE_PHONE = 1;
	private static final int TYPE_EMAIL = 2;
	protected EditText  accountInput, nameField;
	protected EditText  phoneInput; 
	
	protected CheckBox  rememberBox;
	protected View      submitButton, accountHint;
	static String pendingToken;

	public QuickRegisterPage(Context context) {
		super(context);
	}

	/**
	 * A nonzero code from the validator counts as failure whatever its value. For example, a valid
	 * first argument with a rejected password returns false after showing only the password toast.
	 */
	final boolean validateInput(String phone, String pass, String passcfg) {
		int resultCode = AccountNameValidator.validate(phone);

		if (0 != resultCode) {
            Toast.makeText(getContext(), LabelStringIds.account_name_invalid, Toast.LENGTH_LONG).show();
			return false;
		} else if (!PlatformMapBuilder.isValidPassword(pass)) {
            Toast.makeText(getContext(), LabelStringIds.password_invalid, Toast.LENGTH_LONG).show();

			return false;
		}
		
		return true;
	}

	/**
	 * The callback is added under TYPE_PHONE, with the load status set to false and then true
	 * around it, before the same object is passed to requestInfo.
	 */
	private void requestRegister() {
		RegisterNameCallback registerCallback = new RegisterNameCallback(this);
		notifyLoadStatus(false);
		add(TYPE_PHONE, registerCallback, true);
		notifyLoadStatus(true);
		PlatformFacade.getInstance().requestInfo(getContext(), registerCallback);
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.quick_register_title);
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.quick_register_submit);
		mRightAction = new RegisterClickListener(this);
		mIsBottomBarEnable = false;
		mIsContentScroll = false;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.quick_register_page, null);
	}

	@Override
	protected void initView(View view) {
		accountInput = (EditText) view.findViewById(ViewIds.quick_register_account_input);
		EditTextHelper.adjust(accountInput);
		nameField = (EditText) view.findViewById(ViewIds.quick_register_name_input);
		phoneInput = (EditText) view.findViewById(ViewIds.quick_register_phone_input);
		rememberBox = (CheckBox) view.findViewById(ViewIds.quick_register_remember_check);
		rememberBox.setOnCheckedChangeListener(new RegisterCheckListener(this));
        submitButton = view.findViewById(ViewIds.quick_register_submit);
		submitButton.setOnClickListener(new RegisterHelpListener(this));
		accountHint = view.findViewById(ViewIds.quick_register_account_hint);
		// pendingToken is static, so every instance shares it. Resetting it whenever a view is
		// built makes the next first showing start a new request.
		pendingToken = null;
	}

	@Override
	protected void _initContent(boolean initial, int lastPageID) {
		if (initial) {
			accountInput.setText(pendingToken);
			// The hint appears only when a saved account exists and the user is not a guest;
			// otherwise it is hidden.
			if (null != PlatformMapBuilder.getSavedAccount(getContext()) && !PlatformFacade.getInstance().isGuest()) {
				accountHint.setVisibility(View.VISIBLE);
			} else {
				accountHint.setVisibility(View.GONE);
			}
			// The request starts only while pendingToken is null, which holds after initView. If
			// the token has been set by this point, the call is skipped.
			if (initial && null == pendingToken) {
				requestRegister();
			}
		}
	}

	@Override
	public NdFrameInnerContent onConfigurationChanged(int newConfig) {
		// The account input is adjusted again for the new configuration before the superclass
		// handles the change.
		EditTextHelper.adjust(accountInput);
		return super.onConfigurationChanged(newConfig);
	}

}
