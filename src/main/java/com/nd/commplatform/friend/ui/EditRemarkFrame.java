/*
 * Lets the user edit the remark name of one profile. openRemarkEditor caches the uin under params
 * key 112 and opens the frame. On first display readArguments takes that uin and removes the
 * params, then fillRemark loads the current remark into a single-line field and shows the keyboard
 * when the field is empty. The confirm button runs a SearchClickListener built with this frame.
 */
package com.nd.commplatform.friend.ui;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.update.Profile;
import com.nd.commplatform.widget.NdFrameInnerContent;

/**
 * 编辑修改备注名时调用Frame
 */
public class EditRemarkFrame extends NdFrameInnerContent {

	String uin; // 用户编号
	String remarkName; // 备注名称

	EditText inputField; // 文本输入框

	public EditRemarkFrame(Context context) {
		super(context);
	}

	@Override
	protected void initView(View contentView) {
		inputField = (EditText) findViewById(ViewIds.remark_input);
		inputField.setHint(LabelStringIds.edit_remark_hint);
		// Filters run in array order: RemarkInputFilter first, then a cap of 10 characters.
		inputField.setFilters(new InputFilter[] {
				new RemarkInputFilter(this),
				new InputFilter.LengthFilter(10)});
		inputField.setSingleLine();
	}

	@Override
	protected void configureFrameView() {
		// 配置页面的标题和按钮状态
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(LabelStringIds.edit_remark_title);
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.edit_remark_confirm);
		mRightAction = new SearchClickListener(this);

		mIsBottomBarEnable = true;
		mIsContentScroll = true;
	}

	/**
	 * 打开备注编辑页面
	 */
	public static void openRemarkEditor(String uin) {
		ContentParams params = new ContentParams(112);
		params.putValue("uin", uin);
		FrameNavigator.openContent(204, params);
	}

	/**
	 * 打开键盘
	 */
	private void showSoftInput() {
		InputMethodManager inputMethodManager = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard state rather than forcing it open, and focus then
		// moves to the input.
		inputMethodManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
		inputField.requestFocus();
	}

	/**
	 * 填充数据
	 */
	private void fillRemark() {
		Profile profile = null;
		// With no uin nothing is filled and the keyboard is not shown; with no matching profile
		// the field keeps its text and only the empty check below runs.
		if (uin != null) {
			profile = PlatformFacade.getInstance().getProfileByName(uin);
			if (profile != null) {
				remarkName = profile.getRemarkName();
				// A null remark becomes an empty string, so the field is cleared and the keyboard
				// check below fires.
				if (remarkName == null) {
					remarkName = "";
				}
				inputField.setText(remarkName);
			}

			// 如果没有备注
			if (inputField.getText().toString().equals("")) {
				showSoftInput();
			}
		}
	}
	
	/**
	 * 读取及处理参数
	 */
	private void readArguments() {
		// Expects params cached under 112 by openRemarkEditor, and removes them after reading so
		// they are consumed once.
		ContentParams params = FrameNavigator
				.getCachedParams(112);
		uin = (String) (params
				.getValue("uin"));
		FrameNavigator
				.removeCachedParams(112);
	}

	@Override
	protected void _initContent(boolean firstTime, int lastFrameId) {
		// 每次Frame显示时调用
		if (firstTime) {
			//处理参数
			readArguments();

			// 填充数据
			fillRemark();
		}
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		// 获取Frame实体视图
		return inflater.inflate(LayoutIds.edit_remark, null);
	}
}
