package com.nd.commplatform.update;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.entry.BaseFriendInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 好友资料同步：读出本地保存的好友，向服务器取好友列表，资料有变的好友分批取详细资料
 */
final class UpdateService {

	interface ResultListener {
		void onResult(List updates);
	}

	// 每批请求的 uin 数
	private static final int LIST_SIZE = 20;

	boolean cancelled;

	final FriendUpdater userInfoUpdater = new FriendUpdater(this);

	// uin -> 服务器列表中的备注和更新时间
	final HashMap friendInfos = new HashMap();

	private ResultListener listener;

	private Context context;

	private String uin;

	private List uinLists;

	void setListener(ResultListener listener) {
		this.listener = listener;
	}

	void setContext(Context context) {
		this.context = context;
	}

	void stop() {
		cancelled = true;
	}

	// 读出 uin 本地保存的好友资料
	void download(String uin) {
		this.uin = uin;
		List stored = ProfileStorage.load(uin);
		for (int i = 0; i < stored.size(); i++) {
			ProfileCache.getInstance().put((Profile) stored.get(i));
		}
		if (!stored.isEmpty()) {
			ProfileCache.getInstance().setLoaded(true);
			notifyDone(stored.size());
		}
	}

	// 向服务器同步好友列表
	void download(String uin, Context context) {
		this.context = context;
		new FriendListUpdateAction(this, context).start();
	}

	// 新加的好友
	void load(String friendUin, Context context) {
		userInfoUpdater.add(friendUin, context);
	}

	// 删除的好友
	void loadUrl(String friendUin) {
		ProfileCache.getInstance().remove(friendUin);
		finishUpdate(true);
	}

	// 修改了备注的好友
	void download(String friendUin, String remark) {
		Profile profile = ProfileCache.getInstance().get(friendUin);
		if (profile != null) {
			profile.setRemarkName(remark);
			finishUpdate(true);
		}
	}

	/**
	 * Takes the server's friend list: drops friends no longer on it, keeps the remark, and queues
	 * the uins that are new or updated since their stored profile.
	 */
	void syncFriends(List friends) {
		ProfileCache cache = ProfileCache.getInstance();
		List existing = cache.getProfiles();
		friendInfos.clear();
		for (int i = 0; i < friends.size(); i++) {
			BaseFriendInfo info = (BaseFriendInfo) friends.get(i);
			friendInfos.put(info.getUin(), info);
		}
		for (int i = 0; i < existing.size(); i++) {
			String friendUin = ((Profile) existing.get(i)).getUin();
			if (!friendInfos.containsKey(friendUin)) {
				cache.remove(friendUin);
			}
		}
		List pending = new ArrayList();
		for (int i = 0; i < friends.size(); i++) {
			BaseFriendInfo info = (BaseFriendInfo) friends.get(i);
			Profile profile = cache.get(info.getUin());
			if (profile == null || info.getUpdateTime() == null
					|| !info.getUpdateTime().equals(profile.getUpdateTime())) {
				pending.add(info.getUin());
			} else {
				profile.setRemarkName(info.getComment());
			}
		}
		uinLists = new ArrayList();
		for (int i = 0; i < pending.size(); i += LIST_SIZE) {
			uinLists.add(new ArrayList(pending.subList(i, Math.min(i + LIST_SIZE, pending.size()))));
		}
		if (sendUinListMsg(0)) {
			finishUpdate(true);
		}
	}

	/**
	 * Requests batch listId; returns true when there is no such batch, i.e. all are done.
	 */
	boolean sendUinListMsg(int listId) {
		if (cancelled || uinLists == null || listId >= uinLists.size()) {
			return true;
		}
		new UserInfoListUpdateAction(this, listId, (List) uinLists.get(listId), context).start();
		return false;
	}

	void finishUpdate(boolean saved) {
		if (cancelled) {
			return;
		}
		ProfileCache.getInstance().setLoaded(true);
		if (saved && uin != null) {
			ProfileStorage.save(uin, ProfileCache.getInstance().getProfiles());
		}
		notifyDone(ProfileCache.getInstance().getCount());
	}

	void notifyDone(int count) {
		Log.d("UpdateService", "Friends updated, count: " + count);
		if (!cancelled && listener != null) {
			listener.onResult(ProfileCache.getInstance().getProfiles());
		}
	}
}
