/*
 * Groups the five text views and two buttons of one row with the owning WordListAdapter passed to
 * the constructor; each view field starts null until filled in.
 */
package com.cymefen.wordtutor.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Holds the views of one new-word row.
 */
public final class AddFriendResponseHandler
{
	final WordListAdapter owner;
	TextView wordText = null;
	TextView phoneticText = null;
	TextView numberText = null;
	TextView classText = null;
	TextView meaningText = null;
	Button editButton = null;
	Button deleteButton = null;

	public AddFriendResponseHandler(WordListAdapter adapter)
	{
		this.owner = adapter;
	}
}
