/*
 * Binds each word of a gate to a recall row and decides, row by row, which fields are visible. The
 * word and flag lists are held by reference, so callers change them in place and then call
 * refresh, while setFilterMode changes what is hidden and redraws. Hidden fields use INVISIBLE
 * rather than GONE, so each row keeps its layout space.
 */
package com.cymefen.wordtutor.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cymefen.wordtutor.R;
import com.cymefen.wordtutor.model.Word;
import com.cymefen.wordtutor.util.AppState;
import com.cymefen.wordtutor.util.HtmlText;
import com.cymefen.wordtutor.util.PhoneticFormatter;

import java.util.List;

/**
 * Lists the words of a gate for recalling: the filter mode hides the word or its phonetic and
 * meaning, and a row whose flag is 1 shows every field.
 */
public final class RecallListAdapter extends BaseAdapter
{
	private Activity activity = null;
	private List words = null;
	/** Per-position flag, kept by reference; 1 shows every field of the row. */
	private List flags = null;
	/** 0 shows everything, 1 hides the word, 2 hides phonetic and meaning. */
	private int filterMode = 0;

	public RecallListAdapter(Activity activity, List words, List flags)
	{
		this.activity = activity;
		this.words = words;
		this.flags = flags;
	}

	/**
	 * Any value other than 1 or 2 hides nothing in getView, just as 0 does.
	 */
	public void setFilterMode(int mode)
	{
		this.filterMode = mode;
		notifyDataSetInvalidated();
	}

	/**
	 * Meant for use after the shared word or flag list was changed in place, since the adapter
	 * keeps no copy.
	 */
	public void refresh()
	{
		notifyDataSetInvalidated();
	}

	public int getCount()
	{
		// A null word list gives an empty list instead of failing.
		return words != null ? words.size() : 0;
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
			v = LayoutInflater.from(activity).inflate(R.layout.wtrecall_item, null);
		}
		Word word = (Word) words.get(position);
		TextView wordText = (TextView) v.findViewById(R.id.recall_item_word);
		TextView phoneticText = (TextView) v.findViewById(R.id.recall_item_phonetic);
		TextView meaningText = (TextView) v.findViewById(R.id.recall_item_meaning);
		// The shared typeface is preferred; when it is null, the font is loaded from the assets
		// again on each such bind.
		Typeface typeFace = AppState.getTypeface();
		if (typeFace == null)
		{
			typeFace = Typeface.createFromAsset(activity.getAssets(), "font/segoeui.ttf");
		}
		wordText.setText(word.getSpelling());
		phoneticText.setTypeface(typeFace);
		phoneticText.setText(PhoneticFormatter.toIpaNotation(word.getPhonetic()));
		meaningText.setText(HtmlText.htmlToText(word.getMeaning()));

		// A missing flag, from a null list or a list shorter than the words, counts as 0, so the
		// row follows the filter mode.
		int flag = 0;
		if (flags != null && flags.size() > position)
		{
			flag = ((Integer) flags.get(position)).intValue();
		}
		// Example: mode 1 with flag 0 hides only the word, mode 2 with flag 0 hides phonetic and
		// meaning, and flag 1 or mode 0 shows all three.
		boolean showAll = filterMode == 0 || flag == 1;
		wordText.setVisibility(showAll || filterMode != 1 ? View.VISIBLE : View.INVISIBLE);
		phoneticText.setVisibility(showAll || filterMode != 2 ? View.VISIBLE : View.INVISIBLE);
		meaningText.setVisibility(showAll || filterMode != 2 ? View.VISIBLE : View.INVISIBLE);
		return v;
	}
}
