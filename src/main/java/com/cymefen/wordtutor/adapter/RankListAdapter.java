/*
 * Shows a filtered subset of rank records in a list. The full record list is kept by reference,
 * and setRankMode rebuilds shownRecords from it. getCount and getView read only that subset, so a
 * change of mode must go through setRankMode to show on screen.
 */
package com.cymefen.wordtutor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.model.WordDayRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the rank records of the chosen word ranking (type 0 day, 2 week) followed by those of the
 * chosen gate ranking (type 1 day, 3 week).
 */
public final class RankListAdapter extends BaseAdapter
{
	private Activity activity = null;
	private List records = null;
	private List shownRecords = new ArrayList();

	public RankListAdapter(Activity activity, List records, int rankType, int wordPeriod)
	{
		this.activity = activity;
		this.records = records;
		setRankMode(rankType, wordPeriod);
	}

	public void setRankMode(int rankType, int wordPeriod)
	{
		shownRecords = new ArrayList();
		// Records of the first type come first, then those of the second, each group in source
		// order; for example, types {0, 3} list every type-0 record and then every type-3 record.
		int[] types = {rankType, wordPeriod};
		// A null record list leaves the subset empty instead of failing.
		for (int t = 0; t < types.length && records != null; t++)
		{
			for (int i = 0; i < records.size(); i++)
			{
				if (((WordDayRecord) records.get(i)).getType().intValue() == types[t])
				{
					shownRecords.add(records.get(i));
				}
			}
		}
		// The subset is replaced rather than edited, so the attached list is told to read the
		// count and rows again.
		notifyDataSetChanged();
	}

	public int getCount()
	{
		return shownRecords.size();
	}

	public Object getItem(int position)
	{
		return position;
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;
		if (v == null)
		{
			v = LayoutInflater.from(activity).inflate(R.layout.wtrank_item, null);
		}
		WordDayRecord record = (WordDayRecord) shownRecords.get(position);
		((TextView) v.findViewById(R.id.rank_item_name)).setText(record.getName());
		// Even types rank words, odd types rank gates.
		((TextView) v.findViewById(R.id.rank_item_time)).setText(record.getTime()
				+ (record.getType().intValue() % 2 == 0 ? "个单词" : "关"));
		return v;
	}
}
