/*
 * Adapter for DownloadItem rows, each showing a status icon, a name, a progress bar and a size
 * text. The constructor starts a Timer whose RefreshTask fires after 5 s and then every 7 s. The
 * task posts to RefreshHandler, which calls refresh on the handler's thread, and refresh calls
 * notifyDataSetChanged. Taps on a row's icon go to one shared ItemClickListener. It finds the row
 * from the icon id set in getView and changes the item's status in the list.
 */
package com.cymefen.wordtutor.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.model.DownloadItem;
import com.cymefen.wordtutor.parser.SizeFormatter;
import com.cymefen.wordtutor.rewrite.MyProgressBar;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class DownloadAdapter extends BaseAdapter
{
	List items = null;
	Context context = null;
	/**
	 * Created with the adapter, so it is bound to the Looper of the constructing thread; that
	 * thread must have one.
	 */
	Handler refreshHandler = new RefreshHandler(this);

	/**
	 * One listener is shared by every row; it tells rows apart only by the icon's id.
	 */
	private OnClickListener clickListener = new ItemClickListener(this);

	Runnable refreshRunnable = new RefreshRunnable(this);

	/** Refreshes the rows; the download screen cancels it when it is destroyed. */
	public final Timer timer = new Timer();

	public DownloadAdapter(Context c, List i)
	{
		this.items = i;
		this.context = c;
		TimerTask task = new RefreshTask(this);
		// The Timer thread keeps running until timer.cancel is called.
		timer.schedule(task, 5000, 7000);
	}

	public void refresh()
	{
		this.notifyDataSetChanged();
	}

	public int getCount()
	{
		// A null or empty list shows zero rows.
		if (items != null && items.size() > 0)
			return items.size();
		else
			return 0;
	}

	public Object getItem(int position)
	{
		return position;
	}

	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * builds the row view showing the item's download status
	 * 
	 */
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		ItemViewHolder ivh = null;
		if (view == null)
		{
			view = LayoutInflater.from(context).inflate(
					R.layout.download_item_layout, null);
			ivh = new ItemViewHolder(this);
			view.setTag(ivh);
			ivh.statusIcon = (ImageView) view.findViewById(R.id.mydownload_item_icon);
			ivh.nameText = (TextView) view.findViewById(R.id.mydownload_item_name);
			ivh.progressBar = (MyProgressBar) view.findViewById(R.id.mydownload_item_progress);
			ivh.sizeText = (TextView) view.findViewById(R.id.mydownload_item_size);
			ivh.statusIcon.setOnClickListener(clickListener);
		} else
		{
			ivh = (ItemViewHolder) view.getTag();
		}

		if (ivh != null)
		{
			// Cleared first because a recycled view may still show the previous row's size.
			ivh.sizeText.setText("");
			// ItemClickListener reads the row from the icon's id: (position + 1) * 1000
			ivh.statusIcon.setId((position + 1) * 1000);
			DownloadItem item = (DownloadItem) items.get(position);
			// Both views are reset to visible because a recycled row may have hidden them; only
			// the "暂停" branch keeps the progress bar showing.
			ivh.statusIcon.setVisibility(ImageView.VISIBLE);
			ivh.progressBar.setVisibility(MyProgressBar.VISIBLE);
			// icon by item status
			if (item.getStatus().equals("付费"))
			{
				ivh.statusIcon
						.setImageResource(R.drawable.wordbook_immediate_payment);
				ivh.progressBar.setVisibility(MyProgressBar.GONE);
			} else if (item.getStatus().equals("继续"))
			{
				ivh.statusIcon
						.setImageResource(R.drawable.wordbook_download_start);
				ivh.progressBar.setVisibility(MyProgressBar.GONE);
			} else if (item.getStatus().equals("暂停"))
			{
				// For "暂停", an active item shows the pause icon and an inactive one shows the
				// continue icon.
				if (item.isActive())
				{
					ivh.statusIcon
							.setImageResource(R.drawable.wordbook_download_pause);
				} else
				{
					ivh.statusIcon
							.setImageResource(R.drawable.wordbook_download_continue);
				}
			} else if (item.getStatus().equals("下载"))
			{
				ivh.statusIcon
						.setImageResource(R.drawable.wordbook_download_start);
				ivh.progressBar.setVisibility(MyProgressBar.GONE);
			} else if (item.getStatus().equals("完成"))
			{
				ivh.statusIcon
						.setImageResource(R.drawable.wordbook_download_already);
				ivh.progressBar.setVisibility(MyProgressBar.GONE);
			} else
			{
				// Any unrecognised status falls back to the start icon with no progress bar.
				ivh.statusIcon
						.setImageResource(R.drawable.wordbook_download_start);
				ivh.progressBar.setVisibility(MyProgressBar.GONE);
			}
			ivh.nameText.setText(item.getName());
			ivh.progressBar.setProgress(item.getProgress().intValue());
			// Sizes show only for "继续" and "暂停" with a non-zero total. Both formatted sizes joined
			// by "/" are shown when both are non-empty; otherwise only the total, or nothing.
			if (item.getStatus().equals("继续") || item.getStatus().equals("暂停"))
			{
				if (item.getTotal().intValue() != 0)
				{
					String a = SizeFormatter
							.formatSize(item.getDownloaded());
					String b = SizeFormatter.formatSize(item.getTotal());
					String sizeStr = "";
					if (!a.equals("") && !b.equals(""))
					{
						sizeStr = a + "/" + b;
					} else if (!b.equals(""))
					{
						sizeStr = b;
					} else
					{
						sizeStr = "";
					}
					// 判断是否是要解压了
					if (item.getDownloaded().intValue() >= item.getTotal()
							.intValue() && item.isActive())
					{
						// Shown once downloaded reaches the total while the item is still active,
						// in place of the size pair.
						ivh.sizeText.setText("正在解压,请等待...");
					} else
					{
						ivh.sizeText.setText(sizeStr);
					}
				}
			} else if (item.getStatus().equals("下载"))
			{
				// Rows that have not started show only the total size.
				ivh.sizeText.setText(SizeFormatter.formatSize(item.getTotal()));
			}

		}

		return view;
	}
	
}
