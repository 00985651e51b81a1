/*
 * Rebuilds an NdPayRecord from a Parcel by reading serial, app name, product name, time, count and
 * the Pay91Bean value, in an order that must match how the fields were written.
 */
package com.nd.commplatform.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class PayRecordCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		NdPayRecord payRecord = new NdPayRecord();
		payRecord.setSerial(parcel.readString());
		payRecord.setAppName(parcel.readString());
		payRecord.setProductName(parcel.readString());
		payRecord.setTime(parcel.readString());
		payRecord.setCount(parcel.readInt());
		payRecord.setPay91Bean(parcel.readFloat());
		return payRecord;
	}

	public final Object[] newArray(int size) {
		return null;
	}

}
