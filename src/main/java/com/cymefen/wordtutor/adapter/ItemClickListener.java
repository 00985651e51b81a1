/*
 * Handles taps on a DownloadAdapter row's status icon. It recovers the row from the icon's id and,
 * if a network is connected, toggles that item's status and redraws the list. Without a network it
 * shows a dialog instead, closed through DialogDismissListener.
 */
package com.cymefen.wordtutor.adapter;

import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.util.DialogUtil;
import com.cymefen.wordtutor.util.PayUtils;

final class ItemClickListener implements OnClickListener
{

	final DownloadAdapter adapter;

	ItemClickListener(DownloadAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view)
	{
		// Row 2's icon has id (2 + 1) * 1000 = 3000, and 3000 / 1000 = 3, so index 3 - 1 = 2 is
		// used below.
		int posi = view.getId() / 1000;

		if (PayUtils.isNetworkConnected(adapter.context))
		{
			Log.w("have network ", " posi" + posi);

			DownloadItem item = (DownloadItem) adapter.items.get(posi - 1);
			if (item.getStatus().equals("下载"))
			{
				// "下载" and "继续" both move to active "暂停"; "暂停" goes back to inactive "继续". Other
				// statuses stay as they are but are still written back and redrawn.
				item.setStatus("暂停");// 点击后变更状态
				item.setActive(true);
			} else if (item.getStatus().equals("继续"))
			{
				item.setStatus("暂停");
				item.setActive(true);
			} else if (item.getStatus().equals("暂停"))
			{
				item.setStatus("继续");
				item.setActive(false);
			}
			adapter.items.set(posi - 1, item);
			adapter.notifyDataSetChanged();

		} else
		{
			Dialog dialog = DialogUtil.createPlainDialog(adapter.context);
			View v4 = LayoutInflater.from(adapter.context).inflate(
					R.layout.ex_common_dialog_layout, null);
			dialog.setContentView(v4);

			TextView title = (TextView) v4
					.findViewById(R.id.common_dialog_title);
			Button cancel = (Button) v4
					.findViewById(R.id.common_dialog_cancel_btn);
			TextView text = (TextView) v4.findViewById(R.id.common_dialog_text);
			title.setText("悲剧!没有网络可用");
			text.setText("神马情况?是不是网络连接没有打开?");
			dialog.show();
			// The button only dismisses the dialog; the tapped item is not changed.
			cancel.setOnClickListener(new DialogDismissListener(this, dialog));

		}

	}
}
