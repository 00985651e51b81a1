/*
 * Keeps the six child views of one record row, found once by RecordAdapter and reused through the
 * view tag.
 */
package com.cymefen.wordtutor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class RecordViewHolder
{
	final RecordAdapter owner;
	ImageView icon = null;		
	TextView title = null;
	TextView countText = null;
	TextView unitText = null;
	TextView subject = null;
	TextView typeText = null;
	
	public RecordViewHolder(RecordAdapter ra)
	{
		owner = ra;
	}

}
