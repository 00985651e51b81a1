/*
 * Adapter for a list of WordItem rows, each showing a name, a word count and a unit count.
 * Finished items get a blue title and a hidden icon. Unfinished ones get a black title, and their
 * icon shows unless the item is hidden. A CategoryViewHolder kept in the view tag lets recycled
 * rows skip the findViewById lookups.
 */
package com.cymefen.wordtutor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.model.WordItem;

import java.util.List;

/**
 * lists the parts of a word book with their word and unit counts
 * 
 */
public final class CategoryAdapter extends BaseAdapter
{
	private List<WordItem> items = null;
	private Context context = null;

	public CategoryAdapter(Context c, List<WordItem> items)
	{
		this.context = c;
		this.items = items;
	}

	/**
	 * get items count
	 */
	public int getCount()
	{
		// A null list shows zero rows.
		return items != null ? items.size() : 0;
	}

	/**
	 * get item 
	 */
	public Object getItem(int i)
	{
		// Returns the position, not the WordItem, so callers must index the list themselves.
		return i;
	}

	public long getItemId(int i)
	{
		return i;
	}

	/**
	 * get single item view
	 */
	public View getView(int position, View view, ViewGroup parent)
	{
		View v = view;
		CategoryViewHolder cvh = null;
		if (null == v)
		{
			// A holder is created only for a newly inflated view; a recycled view already carries
			// one in its tag.
			cvh = new CategoryViewHolder(this);//add view holder
			v = LayoutInflater.from(context).inflate(R.layout.catalog_layout, null);//transfer xml to view
			v.setTag(cvh);
			cvh.titleText = (TextView) v.findViewById(R.id.study_subtitle);
			cvh.iconView = (ImageView) v.findViewById(R.id.study_subtitle_icon);
			cvh.countText = (TextView) v.findViewById(R.id.study_subtitle_count);
			// Set once at inflation, because every row uses the same count colour.
			cvh.countText.setTextColor(Color.RED);
			cvh.unitText = (TextView) v.findViewById(R.id.study_subtitle_unit);
		} else
		{
			cvh = (CategoryViewHolder) view.getTag();
		}
		if ((null != cvh) && (items != null))
		{
			WordItem item = (WordItem) items.get(position);
			if (item != null)
			{
				//is finished ,text color
				if(item.isFinished())
				{
					Log.e("down end", "test id:"+item.getId()+"  total:"+ item.getWordCount()+"   down end:"+item.isFinished());
					cvh.titleText.setTextColor(Color.BLUE);
					// INVISIBLE keeps the icon's space, so titles stay aligned across rows.
					cvh.iconView.setVisibility(View.INVISIBLE);
				}
				else
				{
					cvh.titleText.setTextColor(Color.BLACK);
					if(item.isHidden())
					{
						cvh.iconView.setVisibility(View.INVISIBLE);
					}
					else
					{
						cvh.iconView.setVisibility(View.VISIBLE);
					}
				}
				
				cvh.titleText.setText(item.getName());
				// A word count of 120 gives "有120个单词"; the unit line below is built the same way
				// from getUnitCount.
				cvh.countText.setText("有" + item.getWordCount() + "个单词");
				cvh.unitText.setText("共" + item.getUnitCount() + "关");
			}
		}
		return v;
	}
}
