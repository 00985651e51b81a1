/*
 * Holds the app's service provider name and service phone number as strings, with plain getters
 * and setters.
 */
package com.nd.commplatform.entry;

/**
 * The app's service provider and service phone number.
 */
public class NdAppServProInfo {

	private String merchant;
	private String servicePhone;

	public String getMerchant() {
		return merchant;
	}

	public void setMerchant(String merchant) {
		this.merchant = merchant;
	}

	public String getServicePhone() {
		return servicePhone;
	}

	public void setServicePhone(String servicePhone) {
		this.servicePhone = servicePhone;
	}
}
