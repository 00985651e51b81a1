/*
 * Caches a section header's label view, its original text colours and its background for reuse by
 * ListCallbacks.
 */
package com.nd.commplatform.friend;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

final class HeaderHolder {
	
	public TextView label;
	public ColorStateList defaultColors;
	public Drawable background;

}
