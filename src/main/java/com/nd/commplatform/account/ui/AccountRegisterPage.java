/*
 * Builds the account registration screen inside the frame, with a title bar that has a back button
 * and a submit action on the right. initView binds the name, account, password and auto-login
 * widgets. _initContent fills them the first time the page is shown. The suggested name is kept in
 * a static field that initView resets to null, so the first _initContent after each view build
 * calls requestInfo through PlatformFacade, with a LoginNameCallback registered under
 * TYPE_REGISTER. validateInput checks entered values and stops at the first failing rule, showing
 * a long toast and returning false.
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
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class AccountRegisterPage extends NdFrameInnerContent {
	private static final int TYPE_REGISTER = 1;
	private static final int TYPE_ACCOUNT = 2;
	protected EditText  nameInput, accountInput, passwordInput;
	protected CheckBox  autoLoginBox;
	protected View      submitButton, accountHint;
	static String suggestedName;
	NdThirdPartyPlatform platform;

	public AccountRegisterPage(Context context) {
		super(context);
	}

	/**
	 * The name is checked before the password, so at most one toast is shown. Any nonzero code
	 * from AccountNameValidator counts as invalid, not just a particular value.
	 */
	final boolean validateInput(String name, String pass, String configPass) {
		int resultCode = AccountNameValidator.validate(name);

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
	 * The callback is added under TYPE_REGISTER, with the load status set to false and then true
	 * around it, before the same object is handed to requestInfo.
	 */
	private void requestRegister() {
		LoginNameCallback registerCallback = new LoginNameCallback(this);
		notifyLoadStatus(false);
		add(TYPE_REGISTER, registerCallback, true);
		notifyLoadStatus(true);
		PlatformFacade.getInstance().requestInfo(getContext(), registerCallback);
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.account_register_title);
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.account_register_submit);
		mRightAction = new LoginClickListener2(this);
		mIsBottomBarEnable = false;
		mIsContentScroll = false;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.account_register_page, null);
	}

	@Override
	protected void initView(View view) {
		nameInput = (EditText) view.findViewById(ViewIds.register_name_input);
		EditTextHelper.adjust(nameInput);
		accountInput = (EditText) view.findViewById(ViewIds.register_account_input);
		// The account field starts with the facade's nickname, and _initContent sets it again on
		// first show.
		accountInput.setText(PlatformFacade.getInstance().getNickName());
		passwordInput = (EditText) view.findViewById(ViewIds.register_password_input);
		autoLoginBox = (CheckBox) view.findViewById(ViewIds.register_auto_login_check);
		autoLoginBox.setOnCheckedChangeListener(new LoginCheckListener(this));
		submitButton = view.findViewById(ViewIds.register_submit);
		submitButton.setOnClickListener(new LoginHelpListener(this));
		accountHint = view.findViewById(ViewIds.register_account_hint);
		// suggestedName is static and shared by all instances. Clearing it here makes each freshly
		// built view request once in _initContent.
		suggestedName = null;
	}

	@Override
	protected void _initContent(boolean initial, int lastPageID) {
		if (initial) {
			nameInput.setText(suggestedName);
			accountInput.setText(PlatformFacade.getInstance().getNickName());
			// The hint is shown only when a saved account exists and the current user is not a
			// guest; either condition failing hides it.
			if (null != PlatformMapBuilder.getSavedAccount(getContext()) && !PlatformFacade.getInstance().isGuest()) {
				accountHint.setVisibility(View.VISIBLE);
			} else {
				accountHint.setVisibility(View.GONE);
			}
			if (initial && null == suggestedName) {
				requestRegister();
			}
		}
		// The platform is read from the params cached under 4002 with the key "platform"; when
		// nothing is cached, the field keeps its previous value.
		if (initial) {
			ContentParams params = FrameNavigator
					.getCachedParams(4002);
			if (null != params) {
				platform = (NdThirdPartyPlatform) params
						.getValue("platform");
			}
		}
	}

	@Override
	public NdFrameInnerContent onConfigurationChanged(int newConfig) {
		// The name input is adjusted again for the new configuration before the superclass handles
		// the change.
		EditTextHelper.adjust(nameInput);
		return super.onConfigurationChanged(newConfig);
	}
}
