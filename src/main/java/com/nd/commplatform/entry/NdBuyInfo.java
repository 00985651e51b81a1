/*
 * Describes one purchase, including prices, quantity, description and serial, and travels between
 * Android components as a Parcelable. writeToParcel and CREATOR share one field order: serial,
 * product id, name, price, original price, count, description. Adding or reordering a field in one
 * without the other misreads every later value.
 */
package com.nd.commplatform.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class NdBuyInfo implements Parcelable {

	private int count;
	private String desription;
	private String productId;
	private String productName;
	private float productOrginalPrice;
	private float productPrice;
	private String serial;

	/**
	 * Raw Creator type; each read below mirrors one write in writeToParcel at the same position.
	 */
	public static final Creator CREATOR = new Creator() {

		@Override
		public NdBuyInfo createFromParcel(Parcel sources) {
			NdBuyInfo buyInfo = new NdBuyInfo();
			buyInfo.setSerial(sources.readString());
			buyInfo.setProductId(sources.readString());
			buyInfo.setProductName(sources.readString());
			// Current price is read before original price to match the write order; swapping these
			// lines would silently exchange the two floats.
			buyInfo.setProductPrice(sources.readFloat());
			buyInfo.setProductOrginalPrice(sources.readFloat());
			buyInfo.setCount(sources.readInt());
			// Description is read last, matching its last position in writeToParcel.
			buyInfo.setDesription(sources.readString());
			return buyInfo;
		}

		@Override
		public NdBuyInfo[] newArray(int size) {
			return new NdBuyInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Reads the desription field that setDesription writes.
	 */
	public String getDescription() {
		return desription;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public float getProductOrginalPrice() {
		return productOrginalPrice;
	}

	public float getProductPrice() {
		return productPrice;
	}

	public String getSerial() {
		return serial;
	}

	public boolean isValid() {
		return true;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setDesription(String desription) {
		this.desription = desription;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductOrginalPrice(float productOrginalPrice) {
		this.productOrginalPrice = productOrginalPrice;
	}

	public void setProductPrice(float productPrice) {
		this.productPrice = productPrice;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getSerial());
		dest.writeString(getProductId());
		dest.writeString(getProductName());
		dest.writeFloat(getProductPrice());
		dest.writeFloat(getProductOrginalPrice());
		dest.writeInt(getCount());
		dest.writeString(getDescription());
	}

}
