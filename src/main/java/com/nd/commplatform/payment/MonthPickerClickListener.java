/*
 * Builds a single-choice dialog of the six most recent months, newest first, and preselects the
 * entry matching the record list's current filter.
 */
package com.nd.commplatform.payment;

import android.app.AlertDialog;
import android.view.View;

import com.nd.commplatform.PlatformMapBuilder;
import com.nd.commplatform.res.Res.LabelStringIds;

import java.util.Vector;

final class MonthPickerClickListener implements View.OnClickListener {

	final RechargeRecordListView owner;

	MonthPickerClickListener(RechargeRecordListView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View arg0) {
		int beginYear = owner.getBeginFilter();
		int endMonth = owner.getEndFilter();
		
		int baseYear = PlatformMapBuilder.getCurrentYear();
		int baseMonth = PlatformMapBuilder.getCurrentMonth();
		int year = 0;
		int month = 0;
		year = baseYear;
		month = baseMonth;
		Vector<String> months = new Vector<String>();
		// Stays 0, the current month, when the filter matches none of the six entries.
		int checked = 0;
		// 列出最近六个月供选择
		for (int i = 0; i < 6; i++) {
			// Months are zero-based and the label gets month plus one. For example, starting at
			// index 1 in year Y, the entries are Y/2, Y/1, then Y-1 with 12, 11, 10 and 9.
			months.add(owner.getContext().getString(LabelStringIds.monthLabel, year, month + 1));
			if (beginYear == year && endMonth == month) 
				checked = i;
			month--;
			if (month < 0) {
				year--;
				month = 11;
			}
		}
		// The select listener gets the base month and year so it can turn the picked index back
		// into a date.
		new AlertDialog.Builder(owner.getContext())
				.setSingleChoiceItems(months.toArray(new CharSequence[months.size()]),
						checked, new MonthPickerSelectListener(this, baseMonth, baseYear))
				.setNegativeButton(LabelStringIds.monthCancelLabel, new MonthPickerCancelListener(this))
				.show();
	}
	
}
