/*
 * Rebuilds an NdReChargingRecord from a Parcel by reading serial, time, type and bean amount, in
 * an order that must match the order used when the parcel was written.
 */
package com.nd.commplatform.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class ReChargingRecordCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		NdReChargingRecord rechargingRecord = new NdReChargingRecord();
		rechargingRecord.setSerial(parcel.readString());
		rechargingRecord.setTime(parcel.readString());
		rechargingRecord.setType(parcel.readString());
		rechargingRecord.setBeanAmount(parcel.readFloat());
		return rechargingRecord;
	}

	public final Object[] newArray(int size) {
		return null;
	}

}
