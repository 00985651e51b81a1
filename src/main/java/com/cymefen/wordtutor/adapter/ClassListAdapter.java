package com.cymefen.wordtutor.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Lists new-word class names; removing a name from the list and notifying drops its row.
 */
public final class ClassListAdapter extends ArrayAdapter
{
	public ClassListAdapter(Activity activity, List names)
	{
		super(activity, android.R.layout.simple_list_item_1, names);
	}
}
