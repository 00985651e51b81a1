/*
 * Adapts one NdReChargingRecord for RechargeRecordHolder. The getters read the record set last, so
 * setRecord must come first, and none of them may run while the record is null.
 */
package com.nd.commplatform.listitem;

import com.nd.commplatform.entry.NdReChargingRecord;

/**
 * 交易记录Item绑定数据
 *
 */
public class ReChargeRecordData {

	public float getBeanAmount() {
		return record.getBeanAmount();
	}
	protected String getTime() {
		return record.getTime();
	}
	protected String getType() {
		return record.getType();
	}
	public void setRecord(NdReChargingRecord record) {
		this.record = record;
	}
	protected NdReChargingRecord record;
	
}
