/*
 * Profile editor for avatar, real name, nickname, gender, birthday and area. On load it fills the
 * fields from cached NdUserInfo or requests it, and it always requests the avatar icon; each
 * pending request is registered with add under a load type and answered by a callback object. The
 * dialog methods build single-choice lists, preselect the entry matching the current value, and
 * hand the choices to listener objects. Avatar images come back through onActivityResult, are
 * scaled so the longer side is at most MAX_IMAGE_SIZE, stored in pendingBitmap and uploaded at
 * once.
 */
package com.nd.commplatform.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.commplatform.PayProcessHelper;
import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.PlatformFacade;
import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.widget.AreaCsv;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.List;

public class PersonalInfoContent extends NdFrameInnerContent {
	
	private final static int UNUSED_SPAN_FLAG = 4;
	/**
	 * Earliest birth year offered; the year dialog lists every year from the current one down to
	 * this value.
	 */
	private final static int MIN_BIRTH_YEAR = 1900;
	
	private final static int REQUEST_CAPTURE = 1;
	private final static int REQUEST_PICK_IMAGE = 1;
	private final static int REQUEST_CROP = 2;
	private final static int REQUEST_PICK_OPTION = 3;
	
	/**
	 * Longest side, in pixels, an avatar keeps before upload; larger images are scaled down in
	 * onActivityResult.
	 */
	public final static int MAX_IMAGE_SIZE = 200;

	/**
	 * Load type passed to add while the user-info request is pending.
	 */
	private final static int LOAD_TYPE_USER_INFO = 2;

	/**
	 * Load type passed to add while the avatar upload is pending.
	 */
	private final static int LOAD_TYPE_AVATAR = 3;

	protected ImageView avatarImage;

	protected EditText trueNameEdit;

	protected EditText nickNameEdit;

	protected TextView genderText;

	protected TextView birthdayText;

	protected TextView areaText;

	protected PageButtonClickListener clickListener;

	View avatarLayout;

	TextView avatarHint;

	TextView avatarTip;

	/**
	 * Current profile values, first copied from NdUserInfo in applyUserInfo; provinceCode and
	 * cityCode are also set from AreaCsv codes when a province without cities is chosen.
	 */
	NdSex sex;

	String bornYear;

	String bornMonth;

	String bornDay;

	String provinceCode;

	String cityCode;

	/**
	 * When non-null, onActivityResult decodes this file if no bitmap came back with the result,
	 * then deletes the file.
	 */
	private Uri cameraImageUri;

	/**
	 * Scaled avatar waiting for upload; uploadAvatar reads it, so it must be set before that call.
	 */
	Bitmap pendingBitmap;

	public PersonalInfoContent(Context contex) {
		super(contex);
	}

	/**
	 * Opens the sex dialog with the label of the given value preselected.
	 */
	void applySex(NdSex sex) {
		
		showSexDialog(sexToString(sex));
	}
	/**
	 * Stores the values in the shared fields first, then writes them into the views, so initView
	 * must have bound the views already. The area text is the province name followed directly by
	 * the city name, both looked up through AreaCsv.getArea.
	 */
	void applyUserInfo(NdUserInfo info) {
		
		AreaCsv area = AreaCsv.getInstance(getContext());
			
		this.sex = info.getSex();
		this.bornYear = info.getBornYear();
		this.bornMonth = info.getBornMonth();
		this.bornDay = info.getBornDay();
		this.provinceCode = info.getProvince();
		this.cityCode = info.getCity();
			
		this.trueNameEdit.setText(info.getTrueName());
		this.nickNameEdit.setText(info.getNickName());
		this.genderText.setText(sexToString(this.sex));
		// The birthday is shown only when year, month and day are all non-empty and none is "0";
		// otherwise the birthday text keeps whatever it held. Month and day get a leading zero
		// when one digit long, so year "1990", month "3", day "7" becomes "1990-03-07".
		if (!(bornYear.length() == 0 || bornMonth.length() == 0 || bornDay.length() == 0)
				&& !(bornYear.equalsIgnoreCase("0")
						|| bornMonth.equalsIgnoreCase("0") || bornDay
						.equalsIgnoreCase("0"))) {
			StringBuilder sb = new StringBuilder()
			.append(bornYear)
			.append("-")
			.append((bornMonth.length() < 2) ? "0" : "")
			.append(bornMonth)
			.append("-")
			.append((bornDay.length() < 2) ? "0" : "")
			.append(bornDay);
			this.birthdayText.setText(sb.toString());
		}
		this.areaText.setText(new StringBuilder().append(area.getArea(provinceCode))
					.append(area.getArea(cityCode)).toString());
	}

	/**
	 * Male and Female map to their label strings; any other value, null included, gives an empty
	 * string, which showSexDialog then treats as the third option.
	 */
	private String sexToString(NdSex sex) {
		
		int resId = -1;
		if (sex == NdSex.Male) {
			resId = LabelStringIds.male;
		} else if (sex == NdSex.Female) {
			resId = LabelStringIds.female;
		}
		return (resId < 0) ? "" : getContext().getString(resId);
	}

	/**
	 * Lists the cities of the province named selectedItemValue and preselects the one equal to
	 * cityName ignoring case; if several match, the last wins, and -1 preselects nothing.
	 */
	final void showCityDialog(String selectedItemValue, String cityName) {

		AreaCsv area = AreaCsv.getInstance(getContext());

		List<String> list = area.getCity(selectedItemValue);
		// a province without cities is stored as a single blank entry
		if (list.size() == 1 && list.get(0).trim().length() == 0) {
			provinceCode = area.getCode(selectedItemValue);
			cityCode = area.getCode(list.get(0));
			areaText.setText(new StringBuilder().append(selectedItemValue).append(
					list.get(0)).toString());
		} else {

			int chosenIndex = -1;
			for (int i = 0; i < list.size(); i++) {
				if (cityName.equalsIgnoreCase(list.get(i))) {
					chosenIndex = i;
				}
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setSingleChoiceItems(list.toArray(new CharSequence[list
					.size()]), chosenIndex, new AreaSelectListener(this,
					selectedItemValue, list)).setNegativeButton(
					LabelStringIds.cancel,
					new AreaCancelListener(this)).show();
		}
	}

	private void showYearPicker(String selectedItemValue) {
		showYearDialog(selectedItemValue);
	}

	/**
	 * Resolves provinceName through AreaCsv.getArea, the same lookup applyUserInfo uses for
	 * display text, and preselects the result in the province list.
	 */
	final void showProvinceDialogFor(String provinceName) {

		AreaCsv area = AreaCsv.getInstance(getContext());
		String selectedItemValue = area.getArea(provinceName);

		showProvinceDialog(selectedItemValue);
	}

	/**
	 * Lists years newest first from the current year down to MIN_BIRTH_YEAR, so yearSpan = year -
	 * 1900 + 1; a current year five past the minimum gives six entries. A clock reporting a year
	 * before 1900 leaves only "1900".
	 */
	final void showYearDialog(String selectedItemValue) {
		int year = PlatformMapBuilder.getCurrentYear();
		if (year < MIN_BIRTH_YEAR) {
			year = MIN_BIRTH_YEAR;
		}
		int yearSpan = year - MIN_BIRTH_YEAR + 1;
		String[] choices = new String[yearSpan];
		int chosenIndex = -1;
		for (int i = 0; i < choices.length; i++) {
			choices[i] = String.valueOf(year - i);
			if (selectedItemValue.equalsIgnoreCase(choices[i].toString())) {
				chosenIndex = i;
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(LabelStringIds.yearTitle);
		builder.setSingleChoiceItems(choices, chosenIndex,
				new CityListSelectListener(this, choices)).setNegativeButton(
				LabelStringIds.cancel,
				new CityCancelListener(this)).show();

	}

	/**
	 * Three fixed options; a value that matches none of them, such as the empty string from
	 * sexToString, preselects the third.
	 */
	private void showSexDialog(String selectedItemValue) {
		String[] choices = new String[] {
				getContext().getString(
						LabelStringIds.male),
				getContext().getString(
						LabelStringIds.female),
				getContext().getString(
						LabelStringIds.sexOther) };
		int chosenIndex = -1;
		for (int i = 0; i < choices.length; i++) {
			if (selectedItemValue.equalsIgnoreCase(choices[i].toString())) {
				chosenIndex = i;
			}
		}
		if (chosenIndex < 0) {
			chosenIndex = 2;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setSingleChoiceItems(choices, chosenIndex,
				new SexSelectListener(this, choices)).setNegativeButton(
				LabelStringIds.cancel,
				new SexCancelListener(this)).show();
	}

	/**
	 * Preselects the province whose name equals selectedItemvalue ignoring case, or nothing when
	 * none does.
	 */
	private void showProvinceDialog(String selectedItemvalue) {

		AreaCsv area = AreaCsv.getInstance(getContext());
		List<String> list = area.getProvince();
		int chosenIndex = -1;
		for (int i = 0; i < list.size(); i++) {
			if (selectedItemvalue.equalsIgnoreCase(list.get(i))) {
				chosenIndex = i;
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setSingleChoiceItems(list.toArray(new CharSequence[list.size()]),
				chosenIndex, new ListSelectListener(this, list))
				.setNegativeButton(LabelStringIds.cancel,
						new ChoiceCancelListener(this)).show();
	}

	/**
	 * Asks a content picker for an image, with extras requesting a 1:1 crop at 120x120 returned
	 * inline as the "data" extra; the result arrives in onActivityResult under
	 * REQUEST_PICK_OPTION. getContext() must be an Activity, or the cast throws
	 * ClassCastException.
	 */
	final void pickImageFromGallery() {

		Intent intent = new Intent("android.intent.action.GET_CONTENT");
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

		((Activity) getContext()).startActivityForResult(intent,
				REQUEST_PICK_OPTION);
	}

	/**
	 * The dialog's buttons report to the same PageButtonClickListener that the page's views use.
	 */
	final void showAvatarDialog() {
		final ChoiceDialog pickDialog = new ChoiceDialog(getContext());
		pickDialog.setButtonClickListener(clickListener);
		pickDialog.show();
	}

	/**
	 * Compresses pendingBitmap to JPEG at quality 100 and uploads the bytes;
	 * UpdateCheckSumCallback is registered under LOAD_TYPE_AVATAR before the upload starts, so it
	 * is known when the result arrives.
	 */
	private void uploadAvatar() {
		
		Bitmap bm = pendingBitmap;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		byte[] data = bos.toByteArray();
		UpdateCheckSumCallback listener = new UpdateCheckSumCallback(this);
		
		notifyLoadStatus(false);
		this.add(LOAD_TYPE_AVATAR, listener, true);
		notifyLoadStatus(true);
		
		PlatformFacade.getInstance().uploadPhoto(data, getContext(), listener);
	}

	/**
	 * Requests the avatar icon, registering LoadIconCallback under load type 1 before the request
	 * is sent.
	 */
	private void requestUserInfo() {

		LoadIconCallback loadIconCallback = new LoadIconCallback(this);

		notifyLoadStatus(false);
		this.add(1, loadIconCallback, true);
		notifyLoadStatus(true);

		PayProcessHelper.getInstance()
				.requestIcon(loadIconCallback, getContext());
	}

	/**
	 * Uses the same 1:1, 120x120 hints as the gallery picker, but the crop extra is added only on
	 * SDK version 5 or lower; the result returns under REQUEST_CAPTURE.
	 */
	final void captureFromCamera() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		if (PlatformMapBuilder.getSdkVersion() <= 5) {
			intent.putExtra("crop", "true");
		}
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 120);
		intent.putExtra("outputY", 120);
		intent.putExtra("return-data", true);
		((Activity) getContext()).startActivityForResult(intent,
				REQUEST_CAPTURE);
	}

	/**
	 * The day count comes from the month table, plus one for February in a leap year (divisible by
	 * 4, except centuries not divisible by 400); month "2" gives 29 for a year divisible by 400
	 * and 28 for one divisible by 100 only. An empty year or month offers 31 days. Otherwise year
	 * and month must be numeric and month 1 to 12, or parsing or the table lookup throws.
	 */
	public void showDayDialog(String year, String month, String day) {

		final int[] daysInMonth = new int[] { 31, 28, 31, 30, 31, 30, 31, 31,
				30, 31, 30, 31 };
		int countDay;
		if (year.length() > 0 && month.length() > 0) {
			int yearValue = Integer.parseInt(year);
			int m = Integer.parseInt(month);
			boolean isleap = ((yearValue % 100 == 0) ? (yearValue % 400 == 0) : (yearValue % 4 == 0));
			countDay = daysInMonth[(m - 1)] + ((isleap && (2 == m)) ? 1 : 0);
			// in the current month only days up to today can be chosen
			if (yearValue == PlatformMapBuilder.getCurrentYear()
					&& m == (PlatformMapBuilder.getCurrentMonth() + 1)) {
				countDay = PlatformMapBuilder.getCurrentDay();
			}
		} else {
			countDay = 31;
		}
		DecimalFormat df = new DecimalFormat(
				"00");
		String[] choices = new String[countDay];

		int chosenIndex = -1;
		// Each day is tested both unpadded and as two digits, so "7" and "07" both preselect index
		// 6; the stored label ends up two-digit.
		for (int i = 0; i < choices.length; i++) {
			choices[i] = String.valueOf(i + 1);
			
			if (day.equalsIgnoreCase(choices[i].toString())) {
				chosenIndex = i;
			}
			
			choices[i] = df.format((i + 1));
			if (day.equalsIgnoreCase(choices[i].toString())) {
				chosenIndex = i;
			}
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(LabelStringIds.dayTitle);
		builder.setSingleChoiceItems(choices, chosenIndex,
				new UserInfoPickerListener(this, year, month, choices))
				.setNegativeButton(LabelStringIds.cancel,
						new ConfirmCancelListener(this)).show();
	}

	/**
	 * Offers twelve months, or only months up to the current one when year equals the current
	 * year, counted as getCurrentMonth + 1. Labels are two-digit and match in either form, as in
	 * showDayDialog.
	 */
	public void showMonthDialog(String year, String month) {
		int yearNow = PlatformMapBuilder.getCurrentYear();
		int curMonth = PlatformMapBuilder.getCurrentMonth();
		int chosenIndex = -1;
		int countMonth = 12;
		if (String.valueOf(yearNow).equalsIgnoreCase(year)) {
			countMonth = (curMonth + 1);
		}
		DecimalFormat df = new DecimalFormat("00");
		String[] choices = new String[countMonth];
		for (int i = 0; i < choices.length; i++) {
			choices[i] = String.valueOf(i + 1);
			if (month.equalsIgnoreCase(choices[i].toString())) {
				chosenIndex = i;
			}
			
			choices[i] = df.format((i + 1));
			if (month.equalsIgnoreCase(choices[i].toString())) {
				chosenIndex = i;
			}
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(LabelStringIds.monthTitle);
		builder.setSingleChoiceItems(choices, chosenIndex,
				new AccountTypeSelectListener(this, year, choices))
				.setNegativeButton(LabelStringIds.cancel,
						new AccountTypeCancelListener(this)).show();
	}

	@Override
	protected void _initContent(boolean needLoad, int others) {

		// Cached NdUserInfo is applied at once; otherwise UserInfoCallback is registered under
		// LOAD_TYPE_USER_INFO and the info is requested. The avatar icon request follows in both
		// cases.
		if (needLoad) {
			NdUserInfo userInfo = PayProcessHelper.getInstance().getUserInfo();
			if (userInfo != null) {
				applyUserInfo(userInfo);
			} else {
				UserInfoCallback callback = new UserInfoCallback(
						this);
				notifyLoadStatus(false);
				this.add(LOAD_TYPE_USER_INFO, callback, true);
				notifyLoadStatus(true);

				PayProcessHelper.getInstance()
				.requestUserInfo(callback, getContext());
			}
			requestUserInfo();

		}
	}

	@Override
	protected void configureFrameView() {

		mTitleBarEnable = true;
		mLeftBtnEnable = true;

		mTitle = getContext().getString(LabelStringIds.personalInfoTitle);
		mRightBtnEnable = true;
		mRightBtnTxt = getContext().getString(LabelStringIds.personalInfoSave);
		// Saving goes through SaveProfileClickListener; the page has no bottom bar and scrolls.
		mRightAction = new SaveProfileClickListener(this);

		mIsBottomBarEnable = false;
		mIsContentScroll = true;
	}

	@Override
	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.personalInfo, null);
	}

	@Override
	protected void initView(View parent) {

		// One listener instance serves the avatar area, gender, birthday and area views, and also
		// the avatar ChoiceDialog.
		this.clickListener = new PageButtonClickListener(this);

		this.avatarLayout = parent.findViewById(ViewIds.avatarLayout);
		avatarLayout.setOnClickListener(clickListener);
		
		this.avatarHint = (TextView) parent.findViewById(ViewIds.avatarHint);

		this.avatarImage = (ImageView) parent.findViewById(ViewIds.avatarImage);
		this.avatarTip = (TextView) parent.findViewById(ViewIds.avatarTip);
		// The tip stays hidden until onActivityResult shows a new avatar.
		avatarTip.setVisibility(View.GONE);

		this.avatarImage = (ImageView) parent.findViewById(ViewIds.avatarImage);
		this.trueNameEdit = (EditText) parent.findViewById(ViewIds.trueName);
		this.nickNameEdit = (EditText) parent.findViewById(ViewIds.nickName);
		this.genderText = (TextView) parent.findViewById(ViewIds.gender);
		this.genderText.setOnClickListener(clickListener);
		this.birthdayText = (TextView) parent.findViewById(ViewIds.birthday);
		this.birthdayText.setOnClickListener(clickListener);
		this.areaText = (TextView) parent.findViewById(ViewIds.area);
		this.areaText.setOnClickListener(clickListener);
	}


	/**
	 * Returns null when the stream cannot be opened; BitmapFactory also yields null for data it
	 * cannot decode. The stream is closed whenever it was opened, and close errors are ignored.
	 */
	private Bitmap decodeUri(Uri uri) {
		InputStream in = null;
		try {
			in = getContext().getContentResolver().openInputStream(uri);
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results and results without an Intent are ignored.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		switch (requestCode) {
		// Camera and picker results share this path. The inline "data" bitmap is read first, and the
		// image at the returned URI is read only when there are no extras.
		case REQUEST_CAPTURE:
		case REQUEST_PICK_OPTION:
			Bundle extras = data.getExtras();
			Bitmap bitmap = null;

			if (extras != null) {
				bitmap = (Bitmap) extras.getParcelable("data");
			} else {
				Uri imageFileUri = data.getData();
				if (imageFileUri != null) {
					bitmap = decodeUri(imageFileUri);
				}
			}

			// The file at cameraImageUri is decoded only when no bitmap came from the Intent, but
			// it is deleted whenever it exists.
			if (cameraImageUri != null) {
				if (bitmap == null) {
					bitmap = BitmapFactory.decodeFile(cameraImageUri.getPath());
				}
				File f = new File(cameraImageUri.getPath());
				if (f.exists()) {
					f.delete();
				}
			}

			// The new image replaces the hint, and the tip becomes visible.
			if (bitmap != null) {
				avatarImage.setImageBitmap(bitmap);
				avatarLayout.setBackgroundDrawable(null);
				avatarHint.setVisibility(View.GONE);
				avatarImage.setVisibility(View.VISIBLE);
				avatarTip.setVisibility(View.VISIBLE);

				// scale down, keeping the aspect ratio, so the longer side is MAX_IMAGE_SIZE
				if (bitmap.getWidth() > MAX_IMAGE_SIZE
						|| bitmap.getHeight() > MAX_IMAGE_SIZE) {
					// For example 400x300 becomes 200x150; integer division truncates, so 300x700
					// becomes 85x200.
					int w;
					int h;
					if (bitmap.getWidth() > bitmap.getHeight()) {
						w = MAX_IMAGE_SIZE;
						h = MAX_IMAGE_SIZE * bitmap.getHeight()
								/ bitmap.getWidth();
					} else {
						h = MAX_IMAGE_SIZE;
						w = MAX_IMAGE_SIZE * bitmap.getWidth()
								/ bitmap.getHeight();
					}
					bitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
				}

				// Stored first because uploadAvatar reads the bitmap from pendingBitmap.
				this.pendingBitmap = bitmap;
				uploadAvatar();
			}

			break;
		case REQUEST_CROP:
			// Sends cameraImageUri to the system crop activity with the same 1:1, 120x120 hints;
			// its result comes back under REQUEST_CAPTURE and so goes through the decode path
			// above.
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setData(cameraImageUri);
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 120);
			intent.putExtra("outputY", 120);
			intent.putExtra("noFaceDetection", true);
			intent.putExtra("scale", true);
			intent.putExtra("scaleUpIfNeeded", true);
			intent.putExtra("return-data", true);
			((Activity) getContext()).startActivityForResult(intent,
					REQUEST_CAPTURE);
			break;
		}
	}
}
