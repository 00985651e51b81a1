/*
 * Profile with base identity, age, sex, online status and raw province and city values.
 * getProvinceName and getCityName resolve those values to display names through the shared AreaCsv
 * lookup, which needs a Context.
 */
package com.nd.commplatform.entry;

import android.content.Context;

import com.nd.commplatform.widget.AreaCsv;

public class NdStrangerUserInfo {

	private int age;
	private NdBaseUserInfo baseUserInfo;
	private String city;
	private int onlineStatus;
	private String province;
	private NdSex sex;

	public int getAge() {
		return age;
	}

	public NdBaseUserInfo getBaseUserInfo() {
		return baseUserInfo;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Passes both province and city so the lookup is scoped to the province; getCity still returns
	 * the raw value.
	 */
	public String getCityName(Context ctx) {
		return AreaCsv.getInstance(ctx).getArea(province, city);
	}

	public int getOnlineStatus() {
		return onlineStatus;
	}

	public String getProvince() {
		return province;
	}

	public String getProvinceName(Context ctx) {
		return AreaCsv.getInstance(ctx).getArea(province);
	}

	public NdSex getSex() {
		return sex;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setBaseUserInfo(NdBaseUserInfo baseUserInfo) {
		this.baseUserInfo = baseUserInfo;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setOnlineStatus(int onlineStatus) {
		this.onlineStatus = onlineStatus;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSex(NdSex sex) {
		this.sex = sex;
	}

}
