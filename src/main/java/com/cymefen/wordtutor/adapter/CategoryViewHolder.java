/*
 * Keeps the four child views of one category row, which CategoryAdapter finds once and reuses
 * through the row's tag.
 */
package com.cymefen.wordtutor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryViewHolder
{
	final CategoryAdapter owner;
	TextView titleText = null;
	ImageView iconView = null;
	TextView countText = null;
	TextView unitText = null;
	
	CategoryViewHolder(CategoryAdapter ca)
	{
		this.owner = ca;
	}
	
}
