package com.nd.commplatform.listitem;

import com.nd.commplatform.entry.NdPayRecord;

/**
 * Every getter reads the record given to setRecord, so setRecord must be called first.
 */
public class PayRecordData {

	protected NdPayRecord record;
	
	protected String getProductName (){
		return record.getProductName();
	}

	public void setRecord(NdPayRecord record) {
		this.record = record;
	}
	
	public float getPay91Bean () {
		return record.getPay91Bean();
	}
	
	protected String getTime () {
		return record.getTime();
	}
	
}
