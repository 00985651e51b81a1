package com.nd.commplatform.update;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 当前登录用户的好友资料缓存，以 uin 为键
 */
public class ProfileCache {

	private static ProfileCache instance;

	private final LinkedHashMap profiles = new LinkedHashMap();

	private boolean loaded;

	public static synchronized ProfileCache getInstance() {
		if (instance == null) {
			instance = new ProfileCache();
		}
		return instance;
	}

	public synchronized boolean isLoaded() {
		return loaded;
	}

	synchronized void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public synchronized List getProfiles() {
		return new ArrayList(profiles.values());
	}

	public synchronized boolean contains(String uin) {
		return profiles.containsKey(uin);
	}

	public synchronized Profile get(String uin) {
		return (Profile) profiles.get(uin);
	}

	public synchronized int getCount() {
		return profiles.size();
	}

	// 是否为当前用户的好友
	public synchronized boolean isValid(String uin) {
		return uin != null && profiles.containsKey(uin);
	}

	synchronized void put(Profile profile) {
		profiles.put(profile.getUin(), profile);
	}

	synchronized void remove(String uin) {
		profiles.remove(uin);
	}

	synchronized void clear() {
		profiles.clear();
		loaded = false;
	}
}
