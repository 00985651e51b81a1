/*
 * Rebuilds an NdBuyInfo from a Parcel by reading serial, product id, name, price, original price,
 * count and description in that fixed order, which must match the order the fields were written.
 */
package com.nd.commplatform.entry;

import android.os.Parcel;
import android.os.Parcelable;

final class BuyInfoCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		NdBuyInfo buyInfo = new NdBuyInfo();
		buyInfo.setSerial(parcel.readString());
		buyInfo.setProductId(parcel.readString());
		buyInfo.setProductName(parcel.readString());
		buyInfo.setProductPrice(parcel.readFloat());
		buyInfo.setProductOrginalPrice(parcel.readFloat());
		buyInfo.setCount(parcel.readInt());
		buyInfo.setDesription(parcel.readString());
		return buyInfo;
	}

	public final Object[] newArray(int size) {
		return null;
	}

}
