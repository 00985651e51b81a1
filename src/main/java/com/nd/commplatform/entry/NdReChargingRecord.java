/*
 * Parcelable record of one recharge: serial, time and type strings and a float bean amount.
 * writeToParcel and CREATOR both place the three strings first and the amount last. A change in
 * one method must be mirrored in the other, or strings land in the wrong fields.
 */
package com.nd.commplatform.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class NdReChargingRecord implements Parcelable {

	private float beanAmount;
	private String serial;
	private String time;
	private String type;

	public static final Creator CREATOR = new Creator() {

		@Override
		public NdReChargingRecord createFromParcel(Parcel sources) {
			NdReChargingRecord chargingRecord = new NdReChargingRecord();
			chargingRecord.setSerial(sources.readString());
			chargingRecord.setTime(sources.readString());
			chargingRecord.setType(sources.readString());
			// The float is read last, matching its last position in writeToParcel.
			chargingRecord.setBeanAmount(sources.readFloat());
			return chargingRecord;
		}

		@Override
		public NdReChargingRecord[] newArray(int size) {
			return new NdReChargingRecord[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 since no file descriptors are written.
		return 0;
	}

	public float getBeanAmount() {
		return beanAmount;
	}

	public String getSerial() {
		return serial;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

	public void setBeanAmount(float beanAmount) {
		this.beanAmount = beanAmount;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getSerial());
		dest.writeString(getTime());
		dest.writeString(getType());
		dest.writeFloat(getBeanAmount());
	}

}
