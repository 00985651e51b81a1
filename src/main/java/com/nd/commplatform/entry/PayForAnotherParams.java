/*
 * Pairs a pay-for-another request, fixed at construction, with two publicly writable strings, text
 * and extra.
 */
package com.nd.commplatform.entry;

final class PayForAnotherParams {
	final NdPayForAnotherRequest request;
	public String	text;
	public String extra;
	
	public PayForAnotherParams(NdPayForAnotherRequest pfaRequest, String text, String extra) {
		this.request = pfaRequest;
		this.text = text;
		this.extra = extra;
	}
	
}
