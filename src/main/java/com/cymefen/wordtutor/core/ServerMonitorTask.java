/*
 * Timer step that checks the download worker and restarts download work. It interrupts any
 * download thread, sets activeTasks to 1 when that thread is absent or no longer alive, and caps
 * any larger count at 1. It then schedules downloads for the current selected list. If there is no
 * list, it tries to load one through the current activity.
 */
package com.cymefen.wordtutor.core;

import android.util.Log;

import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.util.AppState;

import java.util.List;
import java.util.TimerTask;

final class ServerMonitorTask extends TimerTask {
	final WTServer server;

	ServerMonitorTask(final WTServer theServer) {
		this.server = theServer;
	}

	@Override
	public final void run() {
		if (server.downloadThread != null) {
			server.downloadThread.interrupt();
			if (!server.downloadThread.isAlive()) {
				server.activeTasks = 1;
			}
		} else {
			server.activeTasks = 1;
		}
		if (server.activeTasks > 1) {
			server.activeTasks = 1;
		}
		Log.e("run thread", server.activeTasks + "");
		System.gc();
		// 已有下载列表时开始下载，否则重新获取列表
		if (AppState.getSelectedList() != null) {
			WTServer.scheduleDownloads(server);
		} else {
			if (AppState.getActivity() != null) {
				List<DownloadItem> newList = WTServer
						.loadDownloadList(server, AppState.getActivity());
				// Only a non-empty list becomes the selection; a null or empty result leaves the
				// selection null, so the next run tries to load again.
				if (newList != null && newList.size() > 0) {
					AppState.setSelectedList(newList);
				}
			}
		}
	}
}
