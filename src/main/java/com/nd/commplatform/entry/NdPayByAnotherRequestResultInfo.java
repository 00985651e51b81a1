package com.nd.commplatform.entry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a pay-for-another request: one result per friend asked, in the order of
 * "RequestInfo" in the answer; "IsSucceed" 1 means the friend received the request.
 */
public class NdPayByAnotherRequestResultInfo {

	private List<Result> results = new ArrayList<Result>();

	public NdPayByAnotherRequestResultInfo(String body) throws JSONException {
		JSONArray array = new JSONObject(body).getJSONArray("RequestInfo");
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			results.add(new Result(item.optInt("IsSucceed") == 1));
		}
	}

	public int size() {
		return results.size();
	}

	public Result get(int index) {
		return results.get(index);
	}

	public static class Result {

		private boolean succeed;

		Result(boolean succeed) {
			this.succeed = succeed;
		}

		public boolean isSucceed() {
			return succeed;
		}
	}
}
