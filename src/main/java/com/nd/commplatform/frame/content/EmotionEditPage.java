/*
 * Lets the current user edit their emotion text: it inflates an edit layout, caps input at 30
 * characters, pre-fills the field from the cached current user, and submits through a
 * SubmitClickListener placed on the title bar's right button.
 */
package com.nd.commplatform.frame.content;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.widget.NdFrameInnerContent;

public class EmotionEditPage extends NdFrameInnerContent {
	EditText emotionInput;
	NdCallbackListener saveCallback;

	public static void openEmotionEdit() {
		// The page is opened with no params, so everything it shows comes from PayProcessHelper.
		FrameNavigator.showContent(102,
				null);
	}

	public EmotionEditPage(Context context) {
		super(context);
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.ndcomm_profile_emotionedit, null);
	}

	@Override
	protected void initView(View convertView) {
		emotionInput = (EditText)
					findViewById(ViewIds.ndUser_emotion_editview);
		emotionInput.setHint(LabelStringIds.nd_str_gender_hint_package);
		// LengthFilter refuses typed or pasted input beyond 30 characters.
		emotionInput.setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(30) });

		NdUserInfo loginUser = PayProcessHelper.getInstance().getCurrentUserInfo();
		// With no cached user the field is left untouched; a null or whitespace-only emotion, such
		// as "  ", shows an empty field.
		if (loginUser != null) {
			if (loginUser.getEmotion() != null && !loginUser.getEmotion().trim().equals("".trim())) {
				emotionInput.setText(loginUser.getEmotion());
			} else {
				emotionInput.setText("");
			}
		}
	}

	@Override
	protected void configureFrameView() {
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = getContext().getString(
				LabelStringIds.nd_str_change_emotion);

		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.nd_submit_btn_txt);
		// The submit listener is given this page and is run by the title bar's right button.
		mRightAction = new SubmitClickListener(this);

		mIsBottomBarEnable = true;

		mIsContentScroll = true;
	}

	@Override
	protected void _initContent(boolean first, int sessionId) {
	}
}
