/*
 * Keeps one download row's child views so DownloadAdapter.getView can reuse them. The status icon
 * also carries the id that encodes the row for ItemClickListener.
 */
package com.cymefen.wordtutor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.cymefen.wordtutor.rewrite.MyProgressBar;

public final class ItemViewHolder
{
	final DownloadAdapter owner;
	/**
	 * status icon
	 */
	ImageView statusIcon = null;
	TextView nameText = null;
	MyProgressBar progressBar = null;
	TextView sizeText = null;

	public ItemViewHolder(DownloadAdapter adapter)
	{
		this.owner = adapter;
	}
}
