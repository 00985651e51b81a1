/*
 * Adapter for RecordItem rows, each showing a title, the time elapsed in seconds or minutes, a
 * shortened subject and a type. Views are reused through a RecordViewHolder kept in each row's
 * tag.
 */
package com.cymefen.wordtutor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.model.RecordItem;

import java.util.List;

public final class RecordAdapter extends BaseAdapter
{

	private Context context = null;
	private List items = null;

	public RecordAdapter(Context c, List i)
	{
		this.context = c;
		this.items = i;
	}

	public int getCount()
	{
		int count = 0;
		if (items != null)
		{
			count = items.size();
		}
		return count;
	}

	public Object getItem(int item)
	{
		return item;
	}

	public long getItemId(int id)
	{
		return id;
	}

	public View getView(int position, View view, ViewGroup parent)
	{
		View v = view;
		RecordViewHolder rvh = null;
		if (v == null)
		{
			v = LayoutInflater.from(context).inflate(
					R.layout.study_record_item_layout, null);
			rvh = new RecordViewHolder(this);
			v.setTag(rvh);
			rvh.icon = (ImageView) v.findViewById(R.id.study_record_icon);
			rvh.title = (TextView) v.findViewById(R.id.study_record_title);
			rvh.countText = (TextView) v.findViewById(R.id.study_record_count);
			rvh.unitText = (TextView) v.findViewById(R.id.study_record_time_unit);
			rvh.subject = (TextView) v.findViewById(R.id.study_record_subject);
			rvh.typeText = (TextView) v.findViewById(R.id.study_record_type);
		} else
		{
			rvh = (RecordViewHolder) v.getTag();
		}
		if (rvh != null)
		{
			rvh.title.setText(((RecordItem) items.get(position)).getTitle());
			String time = ((RecordItem) items.get(position)).getDuration();

			int t = 0;
			// The duration must be a decimal integer string, or parseInt throws.
			t = Integer.parseInt(time);
			rvh.countText.setTextColor(Color.RED);
			String timeUnit = ((RecordItem) items.get(position))
					.getTimeUnit();
			// The last character of the time unit is dropped, so the unit must be non-empty; the
			// rest is appended after the seconds or minutes word.
			timeUnit = timeUnit.subSequence(0, timeUnit.length() - 1)
					.toString();
			// Above 300 seconds, whole minutes are shown (450 gives 7); 300 or less shows seconds
			// as given (45 gives 45).
			if (t > 300)
			{
				int a = t / 60;
				rvh.countText.setText("" + a);
				rvh.unitText.setText("分前" + timeUnit);
			} else
			{
				rvh.countText.setText("" + t);
				rvh.unitText.setText("秒前" + timeUnit);
			}

			String subject = ((RecordItem) items.get(position)).getSubject();
			// Two long subjects are first swapped for shorter forms; then every subject loses its
			// last character, so "中学单词本" ends as "中学单词".
			if (subject.equals("中学生单词本"))
			{
				subject = "中学单词本";
			}
			if (subject.equals("商务英语单词本"))
			{
				subject = "商务英语单";
			}
			subject = subject.subSequence(0, subject.length() - 1).toString();
			rvh.subject.setText(subject);
			rvh.typeText.setText(((RecordItem) items.get(position)).getType()
					.toString());
		}

		return v;
	}
}
