/*
 * Tracks an elapsed-time total kept in AppState's timestamp and shows dialogs based on it. A value
 * of 0 shows a first notice, then the value is set to 1 so the notice appears only once. Values
 * from 1 to 300000 show nothing. Above 300000, a dialog appears whose button ends the app through
 * RestartClickListener. Both dialogs are built on AppState.getActivity(), and context is used only
 * for that listener.
 */
package com.cymefen.wordtutor.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cymefen.wordtutor.core.R;

public final class TrialChecker {

	public static void accumulateElapsed(long start, long end) {
		long elapsed = AppState.getTimestamp();
		// The span is added only when both bounds are non-zero. With a stored value of 1, start
		// 1000 and end 61000, the new total is 60001.
		if (start != 0 && end != 0) {
			AppState.setTimestamp(elapsed + (end - start));
		}
	}

	public static void checkTrial(Context context) {
		if (AppState.getTimestamp() == 0) {
			Dialog dialog = DialogUtil
					.createPlainDialog(AppState.getActivity());
			View promptView = LayoutInflater.from(AppState.getActivity())
					.inflate(R.layout.choice_dialog_prompt, null);
			dialog.setContentView(promptView);
			TextView title = (TextView) promptView
					.findViewById(R.id.choice_dialog_title);
			Button okButton = (Button) promptView
					.findViewById(R.id.choice_dialog_button);
			TextView message = (TextView) promptView
					.findViewById(R.id.choice_dialog_text);

			title.setText("程序将返回");
			message.setText("您的设备没有连接网络，请连接网络有再使用该程序，否则在5分钟后将退回到首页！"
					+ "您可以选择支付费用，在支付后可以在单机模式下使用！");

			dialog.show();
			okButton.setOnClickListener(new DismissClickListener(dialog));
			// Setting 1 keeps the total far below the 300000 limit but stops the first branch from
			// running again.
			if (AppState.getTimestamp() == 0)
				AppState.setTimestamp(1);

		} else if (AppState.getTimestamp() > 300000) {

			Dialog dialog = DialogUtil
					.createPlainDialog(AppState.getActivity());
			View promptView = LayoutInflater.from(AppState.getActivity())
					.inflate(R.layout.choice_dialog_prompt, null);
			dialog.setContentView(promptView);
			TextView title = (TextView) promptView
					.findViewById(R.id.choice_dialog_title);
			Button okButton = (Button) promptView
					.findViewById(R.id.choice_dialog_button);
			TextView message = (TextView) promptView
					.findViewById(R.id.choice_dialog_text);

			title.setText("退出程序");
			message.setText("你已经在断网情况下使用免费背单词5分钟，如果需要继续学习，请把网络连接后继续！");

			dialog.show();
			okButton.setOnClickListener(new RestartClickListener(context,
					dialog));

		}
	}

}
