/*
 * Builds the account login page inside the frame: a user name field with a history button, a
 * password field and a label for a third-party platform that starts hidden. On restore it fills
 * the user name from the shared AccountHistory.userNames, fetching that list through
 * PlatformFacade while it is still null. It also reads a cached platform from FrameNavigator
 * params 4002. Two dialogs let the user pick a saved name: one is backed by a HistoryAdapter over
 * the shared list, the other by a copied Vector. The title bar's right button hands submission to
 * AccountSubmitListener.
 */
package com.nd.commplatform.account.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.util.AccountHistory;
import com.nd.commplatform.EditTextHelper;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdThirdPartyPlatform;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.Vector;

public class AccountLoginContent extends NdFrameInnerContent {
    /**
     * Both fields are read and written directly by AccountListCallback and UserNameSelectListener.
     */
    protected EditText userNameEdit;
    protected EditText passwordEdit;
    private View pickerButton;
    
    private TextView platformNameText;
    /**
     * Both limits only cap preselection in the pickers: a matching name at index 5 or later opens
     * the dialog with no row chosen.
     */
    private static final int MAX_VISIBLE_ACCOUNTS = 5;
    private static final int MAX_ACCOUNT_NAMES = 5;
    /**
     * Set only on restore, when params 4002 are cached; otherwise it stays null.
     */
    NdThirdPartyPlatform platform;
    
    /**
     * 弹出框
     */
    private AlertDialog dialog;
    
    /**
     * Tag under which loadAccountList registers its callback through add().
     */
    private static final int ACTION_LOAD_ACCOUNTS = 1;
    
    private static final int ACTION_REMOVE_ACCOUNT = 4;
    
    public AccountLoginContent(Context context) {
        super(context);
    }

    /**
     * Sets the title bar flags before the view is built, with the right button wired to
     * AccountSubmitListener.
     */
    @Override
    protected void configureFrameView() {
        mTitleBarEnable = true;
        mLeftBtnEnable = true;
        mTitle = getContext().getString(LabelStringIds.ACCOUNT_LOGIN_TITLE);
        
        mRightBtnEnable = true;
        mRightBtnTxt = getContext().getString(LabelStringIds.RIGHT_BUTTON_TEXT);
        mRightAction = new AccountSubmitListener(this);
        
        mIsBottomBarEnable = false;
        
        mIsContentScroll = true;
    }

    @Override
    protected void initView(View view) {
        userNameEdit = (EditText) view.findViewById(ViewIds.USER_NAME_EDIT);
        // The watcher is attached here and again in onConfigurationChanged, so the field keeps it
        // after a configuration change.
        EditTextHelper.attachWatcher(userNameEdit);
        pickerButton = view.findViewById(ViewIds.PICKER_BUTTON);
        pickerButton.setOnClickListener(new HistoryToggleListener(this));
        passwordEdit = (EditText) view.findViewById(ViewIds.PASSWORD_EDIT);
        
        platformNameText = (TextView) view.findViewById(ViewIds.PLATFORM_NAME_TEXT);
        // Stays hidden unless _initContent finds cached platform params.
        platformNameText.setVisibility(View.GONE);
    }

    @Override
    protected View inflate(LayoutInflater inflater) {
        View contentView = inflater.inflate(LayoutIds.ACCOUNT_LOGIN_LAYOUT, null);
        return contentView;
    }

    @Override
    protected void _initContent(boolean restored, int previousPage) {
        
        clearFocus();

        // Only on restore: a null history means the list was never fetched, so it is requested; an
        // empty list leaves the field alone; otherwise the first stored name is shown.
        if (restored) {
            if (AccountHistory.userNames == null) {
                loadAccountList();
            } else if (AccountHistory.userNames.size() > 0) {
                userNameEdit.setText((CharSequence) AccountHistory.userNames.get(0));
            }
        }
        
        /** Show third platform name */
        if (restored) {
            ContentParams params;
            params = FrameNavigator.getCachedParams(4002);
            // Without params 4002 the platform label keeps the GONE state set in initView.
            if (params != null) {
                this.platform = (NdThirdPartyPlatform)params.getValue("platform");
                platformNameText.setText(getContext().getString(LabelStringIds.PLATFORM_NAME_FORMAT,
                        platform.getName()));
                platformNameText.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public NdFrameInnerContent onConfigurationChanged(int newConfig) {
        EditTextHelper.attachWatcher(userNameEdit);
        return super.onConfigurationChanged(newConfig);
    }
    
    /**
     * 加载用户名列表
     */
    private void loadAccountList() {
        NdCallbackListener getAllCallback = new AccountListCallback(this);
        // Clears any earlier loading state, registers the callback, then shows loading;
        // AccountListCallback turns loading off when the result arrives.
        notifyLoadStatus(false);
        add(ACTION_LOAD_ACCOUNTS, getAllCallback, true);
        notifyLoadStatus(true);
        PlatformFacade.getInstance().getAccountList(getContext(), getAllCallback);
    }
    
    /**
     * 显示对话框，选择历史帐号。
     */
    public void showAccountPicker() {
        FrameNavigator.hideKeyboard();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext())
        .setTitle(LabelStringIds.SELECT_ACCOUNT_TITLE);

        // 只选择列表中的前5项

        String selectedUserName = userNameEdit.getText().toString();
        // -1 tells setSingleChoiceItems and the adapter that no row is preselected.
        int selectedItem = -1;
        if (selectedUserName != null && AccountHistory.userNames != null) {
            for (int i = 0 ; i < AccountHistory.userNames.size(); ++ i) {
                if (selectedUserName.equals(AccountHistory.userNames.get(i))) {
                    selectedItem = i;
                    break;
                }
            }
        }
        // Example: if the typed name is found at index 6, nothing is preselected, because only
        // indexes 0 to 4 are allowed.
        if (selectedItem >= MAX_VISIBLE_ACCOUNTS) {
            selectedItem = -1;
        }

        HistoryAdapter historyAdapter = 
            new HistoryAdapter(this, getContext(), this, LayoutIds.ACCOUNT_ITEM_LAYOUT, ViewIds.ACCOUNT_ITEM_TEXT);
        // The adapter gets the same index so it can mark the chosen row in its own row views.
        historyAdapter.setSelectedPosition(selectedItem);
        // 添加历史纪录的列表
        dialogBuilder.setSingleChoiceItems(historyAdapter, 
                selectedItem, new UserNameSelectListener(this));

        // 添加取消按钮
        dialogBuilder.setNegativeButton(LabelStringIds.CANCEL_LABEL,
                new CancelButtonListener(this));

        // Kept in the dialog field; each call replaces the previous reference.
        dialog = dialogBuilder.show();		
    }
    
    public void showAccountPickerItems() {
        // Copies the shared list so that the dialog and HistoryItemListener index into the same
        // Vector, even if AccountHistory.userNames is replaced later.
        Vector<String> items = new Vector<String>();
        if (AccountHistory.userNames != null) {
            items.addAll(AccountHistory.userNames);
        }
        
        FrameNavigator.hideKeyboard();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext())
        .setTitle(LabelStringIds.SELECT_ACCOUNT_TITLE);

        // 只选择列表中的前5项

        String selectedUserName = userNameEdit.getText().toString();
        int selectedItem = -1;
        if (selectedUserName != null) {
            for (int i = 0 ; i < items.size(); ++ i) {
                if (selectedUserName.equals(items.get(i))) {
                    selectedItem = i;
                    break;
                }
            }
        }
        // Same cap as the adapter-based picker: a match at index 5 or later is shown without a
        // selection.
        if (selectedItem >= MAX_ACCOUNT_NAMES) {
            selectedItem = -1;
        }
        
        // 添加历史纪录的列表
        dialogBuilder.setSingleChoiceItems(items.toArray(new CharSequence[items.size()]),
                selectedItem, new HistoryItemListener(this, items));

        // 添加取消按钮
        dialogBuilder.setNegativeButton(LabelStringIds.CANCEL_LABEL,
                new DismissButtonListener(this));

        dialog = dialogBuilder.show();
    }
}
