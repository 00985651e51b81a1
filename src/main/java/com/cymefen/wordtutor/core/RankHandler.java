/*
 * Receives the rank loader's outcome as message codes on this handler's thread and updates the
 * rank screen. Code 1 means the fetch or the parse failed: the loading dialog is closed and a
 * network-error dialog is shown, whose button leads home through RankErrorDialogListener. Code 2
 * means activity.rankList is filled: the list is shown, the tab listeners are bound, and the
 * loading dialog is closed. Other codes are ignored.
 */
package com.cymefen.wordtutor.core;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cymefen.wordtutor.util.DialogUtil;

final class RankHandler extends Handler {
	// 受信 WTRankHomeActivity 这个类
	final WTRankHomeActivity activity;

	RankHandler(final WTRankHomeActivity theWTRankHomeActivity) {
		this.activity = theWTRankHomeActivity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		// 消息值 为1 表示 提示用户 网络出错或者数据接手出错
		case 1:
			// 关闭加载进度框 开始是没有显示 加载提示框
			if (activity.progressDialog != null) {
				// Clearing the field after dismissing makes the null check skip it on any later
				// message, so the same dialog is not dismissed twice.
				activity.progressDialog.dismiss();
				WTRankHomeActivity.clearProgressDialog(activity);
			}
			// 提示用户网络出错
			final Dialog errorDialog = DialogUtil
					.createPlainDialog(activity.activity);
			final View errorView = LayoutInflater.from(activity.activity)
					.inflate(R.layout.simplemessagepanel, null);
			errorDialog.setContentView(errorView);
			final TextView errorTitle = (TextView) errorView
					.findViewById(R.id.title);
			final Button goHomeBtn = (Button) errorView
					.findViewById(R.id.button_ok);
			final TextView usageView = (TextView) errorView
					.findViewById(R.id.message);
			errorTitle.setText("哎呀!网络出错啦!");
			usageView.setText("咦?网络好像有问题，去检查一下吧!");
			// 显示哦信息提示框
			errorDialog.show();
			// 前提示消息添加监听者
			goHomeBtn.setOnClickListener(new RankErrorDialogListener(this,
					errorDialog));
			break;
		// 消息值 为2 表示 接收到排行数据
		case 2:
			// Reads rankList, which RankLoadRunnable assigned before it sent code 2.
			WTRankHomeActivity.showRankList(activity, activity.rankList);
			WTRankHomeActivity.bindTabListeners(activity);
			// 关闭加载进度框 开始是没有显示 加载提示框
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
				WTRankHomeActivity.clearProgressDialog(activity);
			}
			break;

		}
	}

}
