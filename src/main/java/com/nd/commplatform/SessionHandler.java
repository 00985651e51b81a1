/*
 * The queue is stored as a JSON array string under "pending" in the "nd_rank_session" preferences.
 * The one-argument constructor loads it. The four-argument constructor loads it, merges one score
 * and writes the whole queue back. clearSession empties only the in-memory list, while
 * clearSessionStorage and refresh remove only the stored copy, so dropping both needs both calls.
 */
package com.nd.commplatform;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.commplatform.entry.NdUploadRankInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The scores not yet submitted, one entry per leaderboard, kept on the device until a submit
 * succeeds. A new score for a leaderboard already queued becomes its current score and widens its
 * high and low scores.
 */
public class SessionHandler {

	private static final String PREFS = "nd_rank_session";
	private static final String KEY = "pending";

	private List<NdUploadRankInfo> sessionList = new ArrayList<NdUploadRankInfo>();

	public SessionHandler(Context context) {
		// Mode 0 is MODE_PRIVATE. With no stored queue, the list stays empty.
		String text = context.getSharedPreferences(PREFS, 0).getString(KEY, null);
		if (text == null) {
			return;
		}
		// A malformed entry ends parsing, so the entries before it stay in the list and the ones
		// after it are lost.
		try {
			JSONArray array = new JSONArray(text);
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				NdUploadRankInfo info = new NdUploadRankInfo();
				info.setLeaderBoardId(item.getString("LeaderBoardId"));
				info.setCurrentScore(item.getInt("CurrentScore"));
				info.setHighScore(item.getInt("HighScore"));
				info.setLowScore(item.getInt("LowScore"));
				// With org.json, putting a null DisplayText removes the key, so the default null
				// restores it on load.
				info.setDisplayText(item.optString("DisplayText", null));
				sessionList.add(info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public SessionHandler(Context context, int score, String category, String userData) {
		this(context);
		NdUploadRankInfo info = null;
		// The loop has no break, so if an id is queued twice, the last match is the one updated.
		for (NdUploadRankInfo queued : sessionList) {
			if (queued.getLeaderBoardId().equals(category)) {
				info = queued;
			}
		}
		// A new entry starts with high and low equal to the score, so the max and min below keep
		// it. For example, a queued entry with high 80 and low 20 that gets 95 ends with current
		// 95, high 95 and low 20.
		if (info == null) {
			info = new NdUploadRankInfo();
			info.setLeaderBoardId(category);
			info.setHighScore(score);
			info.setLowScore(score);
			sessionList.add(info);
		}
		info.setCurrentScore(score);
		info.setHighScore(Math.max(info.getHighScore(), score));
		info.setLowScore(Math.min(info.getLowScore(), score));
		info.setDisplayText(userData);
		saveSessionStorage(context);
	}

	public List getRequestList() {
		return sessionList;
	}

	public List getSessionList() {
		return sessionList;
	}

	public void clearSession() {
		sessionList.clear();
	}

	public void reset() {
		clearSession();
	}

	/**
	 * Drops the stored queue.
	 */
	public void clearSessionStorage(Context context) {
		context.getSharedPreferences(PREFS, 0).edit().remove(KEY).commit();
	}

	/**
	 * Writes the queue as it is now.
	 */
	public void saveSessionStorage(Context context) {
		JSONArray array = new JSONArray();
		try {
			for (NdUploadRankInfo info : sessionList) {
				JSONObject item = new JSONObject();
				item.put("LeaderBoardId", info.getLeaderBoardId());
				item.put("CurrentScore", info.getCurrentScore());
				item.put("HighScore", info.getHighScore());
				item.put("LowScore", info.getLowScore());
				item.put("DisplayText", info.getDisplayText());
				array.put(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, 0).edit();
		// The whole stored queue is replaced by the current list, including any entry that failed
		// to serialise partway.
		editor.putString(KEY, array.toString());
		editor.commit();
	}

	public void refresh(Context context) {
		// Only the stored copy is removed. sessionList keeps its entries until clearSession is
		// called.
		clearSessionStorage(context);
	}
}
