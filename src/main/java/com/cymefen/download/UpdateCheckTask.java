/*
 * Background part of the update check: it turns three Integer arguments into form fields "id", "v"
 * and "p" and posts them through UpdateChecker.requestUpdateInfo. The response goes into the
 * owner's response field. When it parses as JSON, its fields are copied into UpdateChecker's
 * static url, size, description, flag and version. onPostExecute then runs on the UI thread and
 * picks the callback from that stored response.
 */
package com.cymefen.download;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * requests the update information for the owning UpdateChecker in the
 * background
 * 
 */
final class UpdateCheckTask extends AsyncTask {

	final UpdateChecker owner;

	UpdateCheckTask(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The caller must pass an Integer[] of at least three elements; UpdateChecker passes {id,
		// localVersion, 1}.
		Integer[] args = (Integer[]) params;
		List<BasicNameValuePair> nameValues = new ArrayList<BasicNameValuePair>();
		nameValues.add(new BasicNameValuePair("id", args[0].toString()));
		nameValues.add(new BasicNameValuePair("v", args[1].toString()));
		nameValues.add(new BasicNameValuePair("p", args[2].toString()));
		owner.response = UpdateChecker.requestUpdateInfo(nameValues);
		// An empty string is what requestUpdateInfo returns for any failure or for a non-200
		// status.
		if (!owner.response.equals("")) {
			JSONObject object = UpdateChecker.parseUpdateJson(owner.response);
			if (null != object) {
				UpdateChecker.updateFlag = object.optInt("UPDATE");
				UpdateChecker.description = object.optString("DESC", "");
				UpdateChecker.size = object.optLong("SIZE");
				UpdateChecker.url = object.optString("URL");
				UpdateChecker.updateVersion = object.optInt("V");
			}
		}
		return owner.response;
	}

	@Override
	protected void onPostExecute(Object result) {
		// Only emptiness decides: a non-empty body that fails JSON parsing still reports
		// onUpdateAvailable, with the static fields left as they were.
		if (!owner.response.equals(""))
			owner.callback.onUpdateAvailable();
		else
			owner.callback.onNoUpdate();
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected void onProgressUpdate(Object... values) {

	}

}
