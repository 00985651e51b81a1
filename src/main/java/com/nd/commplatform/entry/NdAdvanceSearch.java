/*
 * Holds search conditions: an age range as begin and end ints, a sex as NdSex, and province and
 * city strings. The setters store values as given, so begin is not kept at or below end. Unset
 * ages stay 0 and unset references stay null.
 */
package com.nd.commplatform.entry;

/**
 * The conditions of a search for users by age, sex and area.
 */
public class NdAdvanceSearch {

	private int ageBegin;
	private int ageEnd;
	private NdSex sex;
	private String province;
	private String city;

	public int getAgeBegin() {
		return ageBegin;
	}

	public void setAgeBegin(int ageBegin) {
		this.ageBegin = ageBegin;
	}

	public int getAgeEnd() {
		return ageEnd;
	}

	public void setAgeEnd(int ageEnd) {
		this.ageEnd = ageEnd;
	}

	public NdSex getSex() {
		return sex;
	}

	public void setSex(NdSex sex) {
		this.sex = sex;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
