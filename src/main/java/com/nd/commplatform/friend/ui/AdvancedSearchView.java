/*
 * Runs the advanced friend search form, where the user picks province, city, age and sex from
 * single-choice dialogs and taps OK to search. One shared ViewClickListener handles taps on the
 * province, age and city fields, and each picker passes its dialog choices to a listener object
 * built with this view. The OK button has this view as its action, so onClick reads the
 * package-private ageBegin, ageEnd, sex, province and city fields into an NdAdvanceSearch. It then
 * hands that object to AdvancedSearchResultView.
 */
package com.nd.commplatform.friend.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.res.LayoutIds;
import com.nd.commplatform.res.ViewIds;
import com.nd.commplatform.entry.NdAdvanceSearch;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.frame.FrameNavigator;
import com.nd.commplatform.widget.AreaCsv;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.util.List;

public class AdvancedSearchView extends NdFrameInnerContent implements View.OnClickListener {

	protected TextView provinceView;
	private static final int MIN_AGE = 12;
	private static final int MAX_AGE = 80;
	protected TextView ageView;
	protected TextView cityView;
	protected ViewClickListener clickListener;

	/**
	 * Held as text. onClick turns null or "" into -1 when it builds the request.
	 */
	String ageBegin;

	String ageEnd;
	NdSex sex;
	String province;
	String city;
	/**
	 * Maps Male and Female to their labels. Any other value, including null, gives "", which
	 * showSexPicker matches to nothing and so preselects the unlimited entry.
	 */
	private String sexLabel(NdSex sex){
		int id = -1;
		if(sex==NdSex.Male)
			id = LabelStringIds.MALE_LABEL;
		else if(sex==NdSex.Female)
			id = LabelStringIds.FEMALE_LABEL;
		return id<0 ? "" : getContext().getString(id);
	}

	final void applySex(NdSex sex){

		showSexPicker(sexLabel(sex));
	}

	final void showCityPicker(String province,String current){
		// A null or blank current city becomes the unlimited label, so the unlimited entry
		// appended below is the one preselected.
		String currentCity = current!=null && !current.trim().equals("") ? current : super.getContext().getString(LabelStringIds.UNLIMITED_LABEL);
		int index = -1;
		AreaCsv service = AreaCsv.getInstance(getContext());
		List<String> cityList =service.getCity(province);
		// A province with zero or one city opens no dialog, and the city field just shows the
		// province name.
		if(cityList.size() <= 1)
			cityView.setText(province);
		else{
			// The unlimited label is appended after the cities from AreaCsv, so it is always the
			// last choice.
			cityList.add(super.getContext().getString(LabelStringIds.UNLIMITED_LABEL));
			// When several entries match, the last one wins. When none match, index stays -1 and
			// the dialog opens with nothing checked.
			for(int i=0;i< cityList.size();i++)
				index = currentCity.equalsIgnoreCase(cityList.get(i)) ? i : index;
			new AlertDialog.Builder(this.getContext())
			.setSingleChoiceItems(cityList.toArray(new CharSequence[cityList.size()]), index,
					new CityClickListener(this,cityList,province))
					.setNegativeButton(LabelStringIds.CANCEL_BUTTON, new CancelClickListener())
					.show();
		}
	}

	private void showSexPicker(String current) {
		int index = -1;
		String[] sexArray = new String[3];
		sexArray[0] = getContext().getString(LabelStringIds.MALE_LABEL);
		sexArray[1] = getContext().getString(LabelStringIds.FEMALE_LABEL);
		sexArray[2] = getContext().getString(LabelStringIds.UNLIMITED_LABEL);

		for(int i=0;i<sexArray.length;i++)
			index = current.equalsIgnoreCase(sexArray[i].toString()) ? i : index;
		// No match, such as the "" from sexLabel, falls back to index 2, the unlimited entry.
		index = index<0 ? 2 : index;
		new AlertDialog.Builder(this.getContext())
		.setSingleChoiceItems(sexArray, index, new SexChoiceListener(this,sexArray))
				.setNegativeButton(LabelStringIds.CANCEL_BUTTON, new CancelClickListener())
				.show();
	}

	private void showProvincePicker(String current){
		int index = -1;
		AreaCsv service = AreaCsv.getInstance(getContext());
		List<String> provinceList =service.getProvince();
		// Matching runs before the unlimited label is appended, so passing that label finds no
		// province and leaves nothing checked.
		for(int i=0;i< provinceList.size();i++)
			index = current.equalsIgnoreCase(provinceList.get(i)) ? i : index;
		provinceList.add(super.getContext().getString(LabelStringIds.UNLIMITED_LABEL));
		new AlertDialog.Builder(this.getContext())
		.setSingleChoiceItems(provinceList.toArray(new CharSequence[provinceList.size()]), index,
				new ProvinceClickListener(this,provinceList))
				.setNegativeButton(LabelStringIds.CANCEL_BUTTON, new CancelClickListener())
				.show();
	}

	final void showAreaPicker(String current){
		AreaCsv service = AreaCsv.getInstance(getContext());
		// The incoming value is first run through AreaCsv.getArea, and its result is what gets
		// matched against province names.
		current = service.getArea(current);
		showProvincePicker(current);
	}

	final void showAgeBeginPicker(String ageBegin){
		int index = -1;
		ageBegin = ageBegin==null || ageBegin.trim().equals("") ? super.getContext().getString(LabelStringIds.UNLIMITED_LABEL) : ageBegin;

		// Holds 70 entries. Indices 0 to 68 hold ages 12 to 80 (68 + 12 = 80), and index 69 holds
		// the unlimited label.
		String[] lst = new String[70];
		for(int i=0;i<lst.length;i++){
			if(i==69)
				lst[i] = super.getContext().getString(LabelStringIds.UNLIMITED_LABEL);
			else
				lst[i] = String.valueOf(i + MIN_AGE);
			// A null or blank start age was turned into the unlimited label above, so it selects
			// index 69.
			index = ageBegin.equalsIgnoreCase(lst[i].toString()) ? i : index;
		}

		new AlertDialog.Builder(this.getContext())
		.setSingleChoiceItems(lst,index, new RangeStartClickListener(this,lst))
				.setNegativeButton(LabelStringIds.CANCEL_BUTTON, new CancelClickListener())
				.show();
	}

	private void openAgeBeginPicker(String ageber){
		this.showAgeBeginPicker(ageber);
	}

	public static void openSearchPage() {
		FrameNavigator.openFrame(3005, null);
	}

	public AdvancedSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdvancedSearchView(Context context) {
		super(context);
	}

	protected void _initContent(boolean reload, int entranceId) {
	}

	protected void configureFrameView() {
		Context context = super.getContext();
		// Setting mRightAction to this makes the OK button call onClick below.
		mTitleBarEnable = true;
		mLeftBtnEnable = true;
		mTitle = context.getString(LabelStringIds.TITLE_ADVANCED_SEARCH);
		mRightBtnEnable = true; 
		mRightBtnTxt = context.getString(LabelStringIds.OK_BUTTON);
		mRightAction = this;
		mIsBottomBarEnable = true;
		mIsContentScroll = false;
	}

	protected View inflate(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.friend_filter, null);
	}

	protected void initView(View parent) {
		// One listener instance serves all three fields.
		clickListener = new ViewClickListener(this);
		provinceView =(TextView)parent.findViewById(ViewIds.ndComm_filter_province);
		provinceView.setOnClickListener(clickListener);

		ageView =(TextView)parent.findViewById(ViewIds.ndComm_filter_age);
		ageView.setOnClickListener(clickListener);
		cityView =(TextView)parent.findViewById(ViewIds.ndComm_filter_city);
		cityView.setOnClickListener(clickListener);
	}

	public void showAgeRangePicker(String ageBegin,String ageOver){
		int index = -1;
		// A null start age begins the list at 12. With minAge 20 the array has 80 - 20 + 2 = 62
		// entries: ages 20 to 80 at indices 0 to 60, and unlimited at index 61.
		int minAge = Integer.parseInt(ageBegin==null ? "12" : ageBegin);
		// A null or blank end age selects the trailing unlimited entry.
		ageOver = ageOver==null || ageOver.trim().equals("") ? super.getContext().getString(LabelStringIds.UNLIMITED_LABEL) : ageOver;
		// ages from minAge up to MAX_AGE, plus a trailing "unlimited" entry
		String[] lst = new String[(MAX_AGE-minAge+1+1)];
		for(int i=0;i<lst.length;i++){
			if(i==lst.length-1)
				lst[i] = super.getContext().getString(LabelStringIds.UNLIMITED_LABEL);
			else
				lst[i] = String.valueOf(minAge + i);
			index = ageOver.equalsIgnoreCase(lst[i].toString()) ? i : index;
		}

		new AlertDialog.Builder(this.getContext())
		.setSingleChoiceItems(lst,index, new RangeEndClickListener(this,lst))
				.setNegativeButton(LabelStringIds.CANCEL_BUTTON, new CancelClickListener())
				.show();
	}

	@Override
	public void onClick(View v) {

		NdAdvanceSearch advancedSearch = new NdAdvanceSearch();
		// Each unset age is sent as -1.
		int ageBegin = (this.ageBegin == null || this.ageBegin.equals("") ?  -1: Integer.parseInt(this.ageBegin));
		int ageEnd = (this.ageEnd == null || this.ageEnd.equals("") ?  -1: Integer.parseInt(this.ageEnd));
		advancedSearch.setAgeBegin(ageBegin);
		advancedSearch.setAgeEnd(ageEnd);
		advancedSearch.setSex(this.sex);
		advancedSearch.setProvince(this.province);
		advancedSearch.setCity(this.city);

		AdvancedSearchResultView.sendAdvancedSearch(advancedSearch);
	}
}
