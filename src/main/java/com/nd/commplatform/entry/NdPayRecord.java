/*
 * Parcelable record of one payment with serial, app and product names, a time string, a count and
 * a float pay91Bean. writeToParcel and CREATOR both use the order serial, app name, product name,
 * time, count, pay91Bean. The two must change together, or later fields are read from the wrong
 * positions.
 */
package com.nd.commplatform.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class NdPayRecord implements Parcelable {

	private String appName;
	private int count;
	private float pay91Bean;
	private String productName;
	private String serial;
	private String time;

	/**
	 * Rebuilds the record through the setters, reading the four strings, then the int count, then
	 * the float.
	 */
	public static final Creator CREATOR = new Creator() {

		@Override
		public NdPayRecord createFromParcel(Parcel sources) {
			NdPayRecord payRecord = new NdPayRecord();
			payRecord.setSerial(sources.readString());
			payRecord.setAppName(sources.readString());
			payRecord.setProductName(sources.readString());
			// Time is carried as a plain string, so parcelling checks no format.
			payRecord.setTime(sources.readString());
			payRecord.setCount(sources.readInt());
			payRecord.setPay91Bean(sources.readFloat());
			return payRecord;
		}

		@Override
		public NdPayRecord[] newArray(int size) {
			return new NdPayRecord[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because only strings and primitive values are written.
		return 0;
	}

	public String getAppName() {
		return appName;
	}

	public int getCount() {
		return count;
	}

	public float getPay91Bean() {
		return pay91Bean;
	}

	public String getProductName() {
		return productName;
	}

	public String getSerial() {
		return serial;
	}

	public String getTime() {
		return time;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPay91Bean(float pay91Bean) {
		this.pay91Bean = pay91Bean;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match createFromParcel line for line.
		dest.writeString(getSerial());
		dest.writeString(getAppName());
		dest.writeString(getProductName());
		dest.writeString(getTime());
		dest.writeInt(getCount());
		dest.writeFloat(getPay91Bean());
	}
}
