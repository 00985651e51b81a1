/*
 * Builds the JSON body for a pay-for-another request. The constructor fixes the goods details and
 * texts. addRequest appends one (text, extra) entry per call, and toJSONObject turns everything
 * into a single object.
 */
package com.nd.commplatform.entry;

import java.text.DecimalFormat;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NdPayForAnotherRequest {
	
	private String mGoodsId;
	private String mGoodsName;
	private float mGoodsPrice;
	private float mGoodsOrginalPrice;
	private int mGoodsCount;
	private String mRequestText;
	private String mPayDescription;
	/**
	 * Created by the first addRequest; stays null when none was added, which toJSONObject treats
	 * as an empty RequestInfo array.
	 */
	private Vector mRequestInfo;
	
	public NdPayForAnotherRequest(final String goodsId, final String goodsName,
			final float goodsPrice, final float goodsOrginalPrice, final int goodsCount,
			 final String payDescription, final String requestText) {
		this.mGoodsId = goodsId;
		this.mGoodsName = goodsName;
		this.mGoodsPrice = goodsPrice;
		this.mGoodsOrginalPrice = goodsOrginalPrice;
		this.mGoodsCount = goodsCount;
		this.mPayDescription = payDescription;
		this.mRequestText = requestText;
	}
	
	public void addRequest(String text, String extra) {
		if (mRequestInfo == null) {
			mRequestInfo = new Vector();
		}
		// Entries keep insertion order and duplicates are kept.
		mRequestInfo.add(new PayForAnotherParams(this, text, extra));
	}
	
	public JSONObject toJSONObject() throws JSONException {
		JSONObject ret = new JSONObject();
		
		JSONArray list = new JSONArray();
		int size = mRequestInfo == null ? 0 : mRequestInfo.size();
		
		for (int i = 0; i < size; i++) {
			PayForAnotherParams cur = (PayForAnotherParams)mRequestInfo.elementAt(i);
			JSONObject obj = new JSONObject();
			// Each entry's text is sent as CooOrderSerial and its extra as RequestUin.
			obj.put("CooOrderSerial", cur.text);
			obj.put("RequestUin", cur.extra);
			list.put(obj);
		}
		// Prices go out as two-decimal strings, e.g. 12.5f becomes "12.50" and 3f becomes "3.00",
		// while GoodsCount stays a number.
		DecimalFormat dm = new DecimalFormat("0.00");
		ret.put("RequestInfo", list);
		ret.put("GoodsId", mGoodsId);
		ret.put("GoodsName", mGoodsName);
		ret.put("GoodsPrice", dm.format(mGoodsPrice));
		ret.put("GoodsOrginalPrice", dm.format(mGoodsOrginalPrice));
		ret.put("GoodsCount", mGoodsCount);
		ret.put("PayDescription", mPayDescription);
		ret.put("RequestText", mRequestText);
		
		return ret;
	}
}
