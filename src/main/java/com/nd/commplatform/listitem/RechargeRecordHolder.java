/*
 * Fills a recharge record row from an NdReChargingRecord through ReChargeRecordData. bind() stores
 * the record, then writes a fixed title, the amount with two decimals followed by the unit text,
 * the record type and the time. clear() resets the data and the views.
 */
package com.nd.commplatform.listitem;

import android.text.Html;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.entry.NdReChargingRecord;
import com.nd.commplatform.widget.NdRechargeListItem;

import java.text.DecimalFormat;

/**
 * 交易消费Item绑定类
 *
 */
public class RechargeRecordHolder extends ItemHolder {
	
	public RechargeRecordHolder(NdRechargeListItem item, ReChargeRecordData data) {
		this.item = item;
		this.data = data;
	}
	
	public void bind(NdReChargingRecord record) {
		data.setRecord(record);

		DecimalFormat df = new DecimalFormat("0.00");
		item.mTitle.setText(item.getContext().getString(LabelStringIds.rechargeRecordTitle));
		// Example: an amount of 12.5 shows as "12.50" followed directly by the unit string.
		item.mCount.setText(df.format(data.getBeanAmount()) + item.getContext().getString(LabelStringIds.rechargeAmountUnit));
		item.mDesc.setText(data.getType());
		// Spaces become HTML line breaks, so the time text wraps at each space when shown.
		String timeString = data.getTime().replace(" ", "<br/>");
		item.mTime.setText(Html.fromHtml(timeString));
	}
	
	public void clear() {
		data.setRecord(null);
		item.mTitle.setText(LabelStringIds.placeholderText);
		item.mCount.setText("");
		item.mTime.setText("");
		item.mDesc.setText("");
	}

	public ReChargeRecordData data;
	public NdRechargeListItem item;
	
}
