/*
 * Singleton Observable that drives friend-list syncing through an UpdateHandler on the main
 * looper. onLogin clears any earlier session, then posts a DownloadRunnable; onDownloaded queues
 * message 1 with context and uin and re-arms message 5 for ten minutes later. Friend additions,
 * removals and remark edits go to the handler as messages 2, 3 and 4, and clear cancels the timer
 * and runnable, empties ProfileCache and notifies observers.
 */
package com.nd.commplatform.update;

import android.content.Context;
import android.os.Looper;

import com.nd.commplatform.PlatformFacade;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Keeps the logged-in user's friend cache in step with the server and tells the registered
 * ProfileListeners the friend list whenever it changes.
 */
public class AccountManager extends Observable {

	// 检查登录状态并重新同步的间隔
	private static final long CHECK_INTERVAL = 10 * 60 * 1000;

	private static AccountManager instance;

	DownloadRunnable downloadRunnable;

	private final UpdateHandler handler = new UpdateHandler(this, Looper.getMainLooper());

	private Context context;

	private String uin;

	/**
	 * Synchronized so that racing first calls create a single instance.
	 */
	public static synchronized AccountManager getInstance() {
		if (instance == null) {
			instance = new AccountManager();
		}
		return instance;
	}

	public void addListener(Observer listener) {
		addObserver(listener);
	}

	public void removeListener(Observer listener) {
		deleteObserver(listener);
	}

	@Override
	protected synchronized void setChanged() {
		super.setChanged();
	}

	/**
	 * 登录成功：先读出本地保存的好友，再与服务器同步
	 */
	public void onLogin(Context context, String uin) {
		clear();
		// The application context is kept so the manager does not hold on to an activity.
		this.context = context.getApplicationContext();
		this.uin = uin;
		downloadRunnable = new DownloadRunnable(this, context, uin);
		handler.post(downloadRunnable);
	}

	// 同步一轮，并定时检查
	void onDownloaded() {
		// Removing a pending 5 first keeps this call from queuing a second check; CHECK_INTERVAL
		// is 600000 ms.
		handler.removeMessages(5);
		handler.obtainMessage(1, new Object[] { context, uin }).sendToTarget();
		handler.sendEmptyMessageDelayed(5, CHECK_INTERVAL);
	}

	boolean isLogoutRequired() {
		return !PlatformFacade.getInstance().isLoggedIn();
	}

	/**
	 * 注销：停止同步，清空好友缓存
	 */
	public void clear() {
		handler.removeMessages(5);
		if (downloadRunnable != null) {
			handler.removeCallbacks(downloadRunnable);
			downloadRunnable.destroy();
			downloadRunnable = null;
		}
		ProfileCache.getInstance().clear();
		setChanged();
		// Observers get a fresh empty list after each clear.
		notifyObservers(new ArrayList());
	}

	public void onFriendAdded(Context context, String friendUin) {
		handler.obtainMessage(2, new Object[] { context, friendUin }).sendToTarget();
	}

	public void removeFriend(String friendUin) {
		handler.obtainMessage(3, friendUin).sendToTarget();
	}

	public void updateFriendRemark(String friendUin, String remark) {
		handler.obtainMessage(4, new String[] { friendUin, remark }).sendToTarget();
	}
}
