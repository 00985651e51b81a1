package com.vellazo.sdk.payment;

import java.io.Serializable;

/**
 * Stand-in for the vellazo pay SDK's payment description, passed to PaymentsActivity as the
 * "com.mappn.sdk.paymentinfo" extra.
 */
public class PaymentInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public final String name;
	public final String description;
	public final int price;
	public final String payType;
	public final String orderId;

	public PaymentInfo(String name, String description, int price, String payType, String orderId) {
		this.name = name;
		this.description = description;
		this.price = price;
		this.payType = payType;
		this.orderId = orderId;
	}
}
