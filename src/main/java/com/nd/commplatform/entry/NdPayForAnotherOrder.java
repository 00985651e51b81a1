/*
 * Reads an order's goods id, name, price, original price and count from a JSON object, each kept
 * as a string. getString throws JSONException when any of the five keys is missing, so a partial
 * object builds no order. The fields are set only here and have no setters.
 */
package com.nd.commplatform.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order someone asked the user to pay for, read from the order query answer.
 */
public class NdPayForAnotherOrder {

	private String goodsId;
	private String goodsName;
	private String goodsPrice;
	private String goodsOrginalPrice;
	private String goodsCount;

	/**
	 * Android's org.json getString turns numeric values into text, so a price sent as 12.5 is kept
	 * as "12.5".
	 */
	public NdPayForAnotherOrder(JSONObject json) throws JSONException {
		goodsId = json.getString("GoodsId");
		goodsName = json.getString("GoodsName");
		goodsPrice = json.getString("GoodsPrice");
		goodsOrginalPrice = json.getString("GoodsOrginalPrice");
		goodsCount = json.getString("GoodsCount");
	}

	public String getGoodsId() {
		return goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public String getGoodsOrginalPrice() {
		return goodsOrginalPrice;
	}

	public String getGoodsCount() {
		return goodsCount;
	}
}
