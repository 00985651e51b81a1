/*
 * Fills a purchase record row from an NdPayRecord through a PayRecordData adapter. bind() writes a
 * fixed title, the amount with two decimals, the product name and the time; clear() resets the
 * adapter and the views. No image load is involved, so there is no callback to cancel.
 */
package com.nd.commplatform.listitem;

import android.text.Html;

import com.nd.commplatform.res.LabelStringIds;
import com.nd.commplatform.entry.NdPayRecord;
import com.nd.commplatform.widget.NdPayRecordListItem;

import java.text.DecimalFormat;

/**
 * 消费记录Item绑定类
 *
 */
public class PayRecordHolder extends ItemHolder {
	
	public PayRecordHolder(NdPayRecordListItem item, PayRecordData data) {
		sectionItem = item;
		this.data = data;
	}
	
	public void bind(NdPayRecord record) {
		data.setRecord(record);

		DecimalFormat df = new DecimalFormat("0.00");
		sectionItem.mTitle.setText(sectionItem.getContext().getString(LabelStringIds.payRecordTitle));
		// DecimalFormat "0.00" always shows two decimals and at least one integer digit, e.g. 5
		// becomes "5.00" and 0.5 becomes "0.50"; the result fills the format argument of the
		// amount string resource.
		sectionItem.mCount.setText(sectionItem.getContext().getString(LabelStringIds.payRecordAmount, df.format(data.getPay91Bean())));
		sectionItem.mDesc.setText(data.getProductName());
		// Each space becomes an HTML line break, so the parts before and after a space render on
		// separate lines once Html.fromHtml parses the text.
		String timeString = data.getTime().replace(" ", "<br/>");
		sectionItem.mTime.setText(Html.fromHtml(timeString));
	}
	
	public void clear() {
		data.setRecord(null);
		sectionItem.mTitle.setText(LabelStringIds.placeholderText);
		sectionItem.mCount.setText("");
		sectionItem.mTime.setText("");
		sectionItem.mDesc.setText("");
	}

	public PayRecordData data;
	public NdPayRecordListItem sectionItem;
	
}
