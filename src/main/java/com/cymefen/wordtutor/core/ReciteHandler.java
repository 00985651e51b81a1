/*
 * Turns ReciteLoadRunnable's message codes into UI changes on the recite screen. Code 1 (failed
 * fetch or parse) closes the loading dialog and shows a network-error dialog whose button leads
 * home through ReciteErrorDialogListener. Code 2 shows activity.words and then closes the loading
 * dialog. Other codes do nothing.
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

final class ReciteHandler extends Handler {
	// 受信 WTReciteActivity 这个类
	final WTReciteActivity activity;

	ReciteHandler(final WTReciteActivity theWTReciteActivity) {
		this.activity = theWTReciteActivity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		// 消息值 为1 表示 提示用户 网络出错或者数据接手出错
		case 1:
			// 关闭加载进度框 开始是没有显示 加载提示框
			if (activity.loadingDialog != null) {
				// Clearing the field after dismissing keeps a later message from dismissing the
				// same dialog again; when the field is null, no dialog is touched.
				activity.loadingDialog.dismiss();
				WTReciteActivity.clearLoadingDialog(activity);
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
			goHomeBtn.setOnClickListener(new ReciteErrorDialogListener(this,
					errorDialog));
			break;
		// 消息值 为2 表示 接收到单词数据
		case 2:
			// words was assigned by the loader before it sent code 2.
			WTReciteActivity.showWordList(activity, activity.words);
			// 关闭加载进度框 开始是没有显示 加载提示框
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
				WTReciteActivity.clearLoadingDialog(activity);
			}
			break;

		}
	}

}
