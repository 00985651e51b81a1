/*
 * Login screen without a title bar. initView binds the user name, password, remember checkbox,
 * account selector and third-party platform panel, and _initContent fills them the first time the
 * page is shown. If the static AccountHistory.userNames is still null, requestLoginConfig asks
 * PlatformFacade for the account list; otherwise restoreSavedAccount checks the stored login
 * config against that list. Each request method adds its callback under a TYPE_ constant before
 * calling the facade. showPlatformChoices shows or hides the platform panel from a list, and the
 * two picker methods open single-choice dialogs that are kept in the dialog field.
 */
package com.nd.commplatform.account.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.DrawableRes;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdLoginConfig;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.EditTextHelper;
import com.nd.commplatform.util.AccountHistory;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;
import java.util.Vector;

public class LoginPage extends NdFrameInnerContent {
	private static final int HISTORY_LIMIT = 5;
	private static final int ACCOUNT_LIMIT = 5;
	private static final int TYPE_REGISTER = 1;
	private static final int TYPE_LOGIN = 2;
	private static final int TYPE_PLATFORM = 3;
	private static final int PLATFORM_LIMIT = 4;
	List platformList;
	EditText  userNameInput, passwordInput;
	CheckBox  rememberBox;
	NdLoginConfig loginConfig;
	private View loginButton, registerButton, accountSelector, platformPanel;
	private AlertDialog dialog;

	private TextView platformTitle;
	ImageView platformIcon;

	public LoginPage(Context context) {
		super(context);
	}

	/**
	 * Requests the icon for one platform by its type and checksum. The callback is added under
	 * TYPE_PLATFORM and the same object is passed to loadThirdPlatformImage.
	 */
	private void requestPlatformLogin(NdThirdPartyPlatform platform) {
		PlatformIconCallback iconCallback = new PlatformIconCallback(this);
		notifyLoadStatus(false);
		add(TYPE_PLATFORM, iconCallback, true);
		notifyLoadStatus(true);
		PlatformFacade.getInstance().loadThirdPlatformImage(
				platform.getType(), platform.getCheckSum(), getContext(),
				iconCallback);
	}
	
	/**
	 * Only emptiness is tested here: a null or zero-length value fails. The name is checked first,
	 * so at most one toast appears.
	 */
	final boolean validateLoginInput(String accountName, String password) {
		if (null == accountName || 0 == accountName.length()) {
            Toast.makeText(getContext(), LabelStringIds.account_name_invalid, Toast.LENGTH_LONG).show();
			return false;
		} else if (null == password || 0 == password.length()) {
            Toast.makeText(getContext(), LabelStringIds.password_empty, Toast.LENGTH_LONG).show();
            return false;
		}
		return true;
	}

	/**
	 * There are three cases. With no platforms the panel is hidden. With exactly one, the title
	 * shows that platform's name and its icon is requested. With two or more, a generic label is
	 * shown. In both visible cases the default icon is set first, and in the single-platform case
	 * the requested icon can then replace it.
	 */
	final void showPlatformChoices(List platforms) {
		if (null == platforms || 0 == platforms.size()) {
			platformPanel.setVisibility(View.GONE);
		} else {
			platformPanel.setVisibility(View.VISIBLE);
			if (1 == platforms.size()) {
				platformIcon.setImageResource(DrawableRes.platform_icon_default);
				platformTitle.setText(getContext().getString(
						LabelStringIds.platform_login_label_format,
						((NdThirdPartyPlatform) platforms
								.get(0)).getName()));
				requestPlatformLogin((NdThirdPartyPlatform) platforms
						.get(0));
			} else {
				platformIcon.setImageResource(DrawableRes.platform_icon_default);
				platformTitle.setText(LabelStringIds.platform_login_multiple_label);
			}
		}
	}

	final void restoreSavedAccount(List accountList) {
		loginConfig = PlatformFacade.getInstance().loadLoginConfig(getContext());
		// The stored config is used only when it has a user name and that name is in accountList.
		// For example, a config for "bob" with the list ["amy","bob"] restores bob's auto-login
		// flag and password. With the list ["amy"], the stored credentials are cleared, remember
		// is checked, the name field gets "amy" and the password is emptied.
		boolean exists = (null != loginConfig && null != loginConfig.getUserName());
		if (exists) {
			exists = (-1 != accountList.indexOf(loginConfig.getUserName()));
		}
		if (exists) {
			rememberBox.setChecked(loginConfig.isAutoLogin());
			userNameInput.setText(loginConfig.getUserName());
			passwordInput.setText(loginConfig.getPassword());			
		} else {
			PlatformFacade.getInstance().clearCredentials(getContext());
			rememberBox.setChecked(true);
			if (accountList.size() > 0)
				userNameInput.setText((CharSequence) accountList.get(0));
			passwordInput.setText(null);
		}
		// Focus is cleared after the fields are filled, in both branches.
		clearFocus();
	}

	/**
	 * Fetches the account list through the facade. Its callback is added under TYPE_REGISTER
	 * before getAccountList is called.
	 */
	private void requestLoginConfig() {
		PlatformAccountListCallback accountListCallback = new PlatformAccountListCallback(this);
		notifyLoadStatus(false);
		add(TYPE_REGISTER, accountListCallback, true);
		notifyLoadStatus(true);
		PlatformFacade.getInstance().getAccountList(getContext(), accountListCallback);
	}
	
	/**
	 * Fetches the third-party platform list. Its callback is added under TYPE_LOGIN before the
	 * facade call.
	 */
	final void requestAccountLogin() {
		PlatformListCallback platformCallback = new PlatformListCallback(this);
		notifyLoadStatus(false);
		add(TYPE_LOGIN, platformCallback, true);
		notifyLoadStatus(true);
		PlatformFacade.getInstance().getThirdPartyPlatformList(getContext(), platformCallback);
	}

	public void showAccountPicker() {
	    // The history is copied into a new Vector, which becomes the list shown in the dialog and
	    // held by its listener. The copy starts empty when AccountHistory.userNames is null.
	    Vector userNameList = new Vector();
		if (null != AccountHistory.userNames) {
			userNameList.addAll(AccountHistory.userNames);
		}
		FrameNavigator.hideKeyboard();
		AlertDialog.Builder builder = (new AlertDialog.Builder(getContext()))
				.setTitle(LabelStringIds.account_picker_title);
		String userName = userNameInput.getText().toString();
		// index of the entered name in the list, -1 if absent
		int selectIndex = -1;
		if (null != userName) {
            for (int i = 0; i < userNameList.size(); ++i) {
				if (userName.equals(userNameList.get(i))) {
					selectIndex = i;
                    break;
				}
			}
		}
		// A match is preselected only within the first ACCOUNT_LIMIT (5) positions. A name found
		// at index 5 or later, for example the sixth entry, opens the dialog with nothing checked.
		if (selectIndex >= ACCOUNT_LIMIT) {
			selectIndex = -1;
		}
		// The same Vector supplies the dialog items and VectorUserSelectListener, so an index the
		// dialog reports refers to the same entry in the listener's list.
		builder.setSingleChoiceItems((CharSequence[]) userNameList
				.toArray(new CharSequence[userNameList.size()]), selectIndex,
				new VectorUserSelectListener(this, userNameList));
        builder.setNegativeButton(LabelStringIds.account_picker_cancel, new CloseDialogListener(this));
		dialog = builder.show();
	}

	public void showHistoryPicker() {
		FrameNavigator.hideKeyboard();
		AlertDialog.Builder builder = (new AlertDialog.Builder(getContext()))
				.setTitle(LabelStringIds.account_picker_title);
		String userName = userNameInput.getText().toString();
		// index of the entered name in the list, -1 if absent
		int selectIndex = -1;
		// Unlike showAccountPicker, this method searches AccountHistory.userNames directly and
		// leaves the index at -1 when that list is null.
		if (null != userName && null != AccountHistory.userNames) {
			for (int i = 0; i < AccountHistory.userNames.size(); ++i) {
				if (userName.equals(AccountHistory.userNames.get(i))) {
					selectIndex = i;
					break;
				}
			}
		}
		// This uses the same cutoff, HISTORY_LIMIT (5): a match at index 5 or later opens the
		// dialog with no entry checked.
		if (selectIndex >= HISTORY_LIMIT) {
			selectIndex = -1;
		}
		UserNameListAdapter userNameAdapter = new UserNameListAdapter(this, getContext(), this, LayoutIds.account_name_item,
                ViewIds.account_name_item_text);
		// The same index goes to the adapter and to setSingleChoiceItems, so both start from one
		// selection.
		userNameAdapter.setSelectedIndex(selectIndex);
		builder.setSingleChoiceItems(userNameAdapter, selectIndex,
				new UserSelectDialogListener(this));
        builder.setNegativeButton(LabelStringIds.account_picker_cancel, new CancelDialogListener(this));
		dialog = builder.show();
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = false;
		mLeftBtnEnable = false;
		mTitle = null;
		mRightBtnEnable = false;
		mRightBtnTxt = null;
		mRightAction = null;
		mIsBottomBarEnable = false;
		mIsContentScroll = false;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return (ViewGroup) inflater.inflate(LayoutIds.login_page, null);
	}

	@Override
	protected void initView(View view) {
		loginButton = view.findViewById(ViewIds.login_button);
		loginButton.setOnClickListener(new LoginClickListener(this, (byte) 0));
		registerButton = view.findViewById(ViewIds.login_register_button);
		registerButton.setOnClickListener(new SecondActionClickListener(this, (byte) 0));
		userNameInput = (EditText) view.findViewById(ViewIds.login_user_name_input);
		EditTextHelper.adjust(userNameInput);
		accountSelector = view.findViewById(ViewIds.login_account_selector);
		accountSelector.setOnClickListener(new PlatformSwitchClickListener(this, (byte) 0));
		passwordInput = (EditText) view.findViewById(ViewIds.login_password_input);
		rememberBox = (CheckBox) view.findViewById(ViewIds.login_remember_check);
		platformPanel = view.findViewById(ViewIds.login_platform_panel);
		platformPanel.setOnClickListener(new PlatformDetailClickListener(this, (byte) 0));
		platformIcon = (ImageView) view.findViewById(ViewIds.login_platform_icon);
		platformTitle = (TextView) view.findViewById(ViewIds.login_platform_title);
	}

	@Override
	protected void _initContent(boolean initial, int lastPageID) {
		// Focus is cleared every time the page is shown; only the steps inside the block are
		// limited to the first showing.
		clearFocus();
		if (initial) {
			if (null == AccountHistory.userNames) {
				requestLoginConfig();
			} else {
				// An empty history list skips restoring, so the fields keep their current
				// contents.
				if (AccountHistory.userNames.size() > 0) restoreSavedAccount(AccountHistory.userNames);
			}
            // When platformList is null, the panel's visibility is left as the layout set it.
            if (null != platformList) {
			    showPlatformChoices(platformList);
			}
		}
	}

	@Override
	public NdFrameInnerContent onConfigurationChanged(int newConfig) {
		// The user name input is adjusted again for the new configuration before the superclass
		// handles the change.
		EditTextHelper.adjust(userNameInput);
		return super.onConfigurationChanged(newConfig);
	}
}
