/*
 * Edits a text and an optional photo that the title bar's send button (PostClickListener) submits.
 * startWithInfo caches a title, a type and an id under 113 and shows content 118, while sendInfo
 * caches a title, a text, photo bytes and a "1" flag and opens 118. configureFrameView loads those
 * params first so the title is ready. On the front pass, _initContent either shows the passed text
 * and photo (flag set) or requests a resource page URL through ResInfoCallback. Tapping the photo
 * frame goes to ToolbarClickListener, and camera or gallery results come back through
 * onActivityResult into photo and photoView.
 */
package com.nd.commplatform.frame.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.frame.ContentParams;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.io.File;

public class PhotoInfoEditContent extends NdFrameInnerContent {
	/**
	 * Request codes for startActivityForResult; onActivityResult sends capture and pick results
	 * down the same path.
	 */
	private static final int REQUEST_CAPTURE = 1;
	private static final int REQUEST_CROP = 2;
	private static final int REQUEST_PICK = 3;

	private String infoId;

	private String title;
	private String content;
	byte[] photoData;
	String shareTag;

	private int infoType;
	/**
	 * Set only when the cached flag is "1", which only sendInfo stores, and never reset to false
	 * here.
	 */
	private boolean hasPhoto;

	EditText contentInput;

	View photoFrame;
	TextView placeholderText;
	protected ImageView photoView;
	TextView removeHint;

	private Uri photoUri;

	Bitmap photo;

	// listener
	protected ToolbarClickListener photoClickListener;

	public PhotoInfoEditContent(Context context) {
		super(context);
	}

	public static void startWithInfo(String title, int type, String id) {
		ContentParams param = new ContentParams(
				113);
		param.putValue("title", title);
		param.putValue("infoType", String.valueOf(type));
		param.putValue("infoId", id);
		FrameNavigator.showContent(
				118, param);
	}

	public static void sendInfo(String title, String strContent,
			byte[] photoData, Context context) {
		ContentParams params = new ContentParams(
				113);
		params.putValue("title", title);
		params.putValue("strContent", strContent);
		params.putValue("flag", "1");
		params.putValue("photoData", photoData);
		FrameNavigator.openContent(context,
				-1,
				118, params);
	}

	private void submitInfo() {
		ResInfoCallback callback = new ResInfoCallback(this);
		add(callback);
		notifyLoadStatus(true);
		PlatformFacade.getInstance().requestAppInResPageUrl(infoType, infoId,
				getContext(), callback);
	}

	final void capturePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The capture intent asks for cropping only on SDK version 5 or lower.
		if (PlatformMapBuilder.getSdkVersion() <= 5) {
			intent.putExtra("crop", "true");
		}
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// Requests a 1:1 image scaled to 120 by 120 pixels, returned in the result's "data" extra.
		intent.putExtra("outputX", 120);
		intent.putExtra("outputY", 120);
		intent.putExtra("return-data", true);
		((Activity) getContext()).startActivityForResult(intent, REQUEST_CAPTURE);
	}

	private void loadArguments() {
		ContentParams param = FrameNavigator
				.getCachedParams(113);
		if (null != param) {
			title = (String) param.getValue("title");
			// A null or whitespace-only title is kept as is; any other title, such as "Forest", is
			// formatted into nd_resinfo_newinfo_title.
			if (null != title && !title.trim().equals("".trim())) {
				title = getContext().getString(
						LabelStringIds.nd_resinfo_newinfo_title, title);
			}

			String temp = (String) param.getValue("infoType");
			if (null != temp) {
				// startWithInfo stores the type with String.valueOf, so type 7 becomes "7" and is
				// parsed back to 7; a non-numeric value would throw NumberFormatException.
				infoType = Integer.parseInt(temp);
			}

			infoId = (String) param.getValue("infoId");
			content = (String) param.getValue("strContent");
			photoData = (byte[]) param.getValue("photoData");
			temp = (String) param.getValue("flag");
			if ((null != temp) && temp.equals("1")) {
				hasPhoto = true;
			}
		}
		
		// Cleared even when nothing was cached, so the params serve a single open.
		FrameNavigator
				.removeCachedParams(113);
	}

	final void showPhotoDialog() {
		ActionDialog dialog = new ActionDialog(getContext());
		dialog.setClickListener(photoClickListener);
		dialog.show();
	}

	final void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 120);
		intent.putExtra("outputY", 120);
		intent.putExtra("return-data", true);
		((Activity) getContext()).startActivityForResult(intent, REQUEST_PICK);
	}

	@Override
	protected void _initContent(boolean isFrontContent, int param) {
		if (isFrontContent) {
			if (hasPhoto) {
				// A missing text shows as an empty box.
				contentInput.setText(null == content ? "".trim() : content);
				if (null != photoData) {
					// The passed bytes are decoded into the photo field, the same field that
					// onActivityResult fills after a capture or pick.
					photo = BitmapFactory.decodeByteArray(photoData, 0,
							photoData.length);
					photoView.setImageBitmap(photo);
					photoFrame.setBackgroundDrawable(null);
					placeholderText.setVisibility(View.GONE);
					photoView.setVisibility(View.VISIBLE);

					removeHint.setVisibility(View.VISIBLE);
				}
			} else {
				// Without the flag, a resource page URL for infoType and infoId is requested
				// through PlatformFacade while the load status is shown.
				submitInfo();
			}
		}
	}

	@Override
	protected void configureFrameView() {
		// Params are loaded here, before mTitle is set, because the title comes from them;
		// _initContent then relies on the fields loaded here.
		loadArguments();
		super.mTitleBarEnable = true;
		super.mLeftBtnEnable = true;
		super.mTitle = title;
		super.mRightBtnEnable = true;
		super.mRightBtnTxt = getContext().getString(LabelStringIds.nd_com_platform_send_tx);
		super.mRightAction = new PostClickListener(this);
		super.mIsBottomBarEnable = true;
		super.mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		View v = inflater.inflate(LayoutIds.nd_com_platform_submitphotoinfo,
				null);
		return v;
	}

	@Override
	protected void initView(View v) {
		contentInput = (EditText) findViewById(ViewIds.nd_content_input);
		contentInput.setHint(LabelStringIds.nd_resinfo_newinfo_content_hint);
		contentInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				140) });
		photoClickListener = new ToolbarClickListener(this);
		photoFrame = v.findViewById(ViewIds.nd_submitphotoinfo_photoframe);
		photoFrame.setOnClickListener(photoClickListener);
		placeholderText = (TextView) v
				.findViewById(ViewIds.nd_submitphotoinfo_prompt_txt);
		photoView = (ImageView) v.findViewById(ViewIds.nd_submitphotoinfo_photo);
		removeHint = (TextView) v
				.findViewById(ViewIds.nd_submitphotoinfo_remove_prompt_txt);
		removeHint.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results, and results without data, change nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		Intent intent;
		if (null == data) {
			return;
		}
		switch (requestCode) {
		case REQUEST_CAPTURE:
		case REQUEST_PICK:

			// The bitmap comes from the "data" extra when extras exist, and otherwise from the
			// file at the result Uri's path.
			Bundle b = data.getExtras();
			Bitmap photo = null;
			if (null != b) {
				photo = (Bitmap) b.getParcelable("data");
			} else {
				Uri uri = data.getData();
				if (null != uri) {
					photo = BitmapFactory.decodeFile(uri.getPath());
				}
			}
			// When photoUri is set, its file fills in a missing bitmap and is then deleted,
			// whether or not it was used.
			if (null != photoUri) {
				if (null == photo) {
					photo = BitmapFactory.decodeFile(photoUri.getPath());
				}

				File tF = new File(photoUri.getPath());
				if (tF.exists()) {
					tF.delete();
				}
			}

			// The shown image and this.photo change only when a bitmap was found; otherwise the
			// earlier photo stays.
			if (null != photo) {
				photoView.setImageBitmap(photo);
				photoFrame.setBackgroundDrawable(null);
				placeholderText.setVisibility(View.GONE);
				photoView.setVisibility(View.VISIBLE);

				removeHint.setVisibility(View.VISIBLE);
				this.photo = photo;
			}
			break;
		case REQUEST_CROP:
			// A crop result starts a crop of photoUri at 120 by 120 and tags it REQUEST_CAPTURE,
			// so that crop's bitmap later goes through the branch above.
			intent = new Intent("com.android.camera.action.CROP");
			intent.setData(photoUri);
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 120);
			intent.putExtra("outputY", 120);
			intent.putExtra("noFaceDetection", true);
			intent.putExtra("scale", true);
			intent.putExtra("scaleUpIfNeeded", true);
			intent.putExtra("return-data", true);
			((Activity) getContext()).startActivityForResult(intent, REQUEST_CAPTURE);
			break;
		}
	}
}
