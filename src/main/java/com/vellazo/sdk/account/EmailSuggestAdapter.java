/*
 * Array adapter holding the email suggestions for the login screen. It creates its filter lazily
 * and renders each entry as a black text row. The filter reads and updates state on the
 * LoginActivity passed in, and it fills this adapter through clear and add.
 */
package com.vellazo.sdk.account;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

final class EmailSuggestAdapter extends ArrayAdapter implements
		Filterable {
	private Context context;
	private TextView suggestionView;

	private EmailFilter filter;
	final LoginActivity loginActivity;

	public EmailSuggestAdapter(LoginActivity loginActivity, Context context) {
		super(context, 0);
		this.loginActivity = loginActivity;
		this.context = context;
	}

	@Override
	public final Filter getFilter() {
		if (filter == null) {
			// Created once and reused, so repeated getFilter calls share the same filter.
			filter = new EmailFilter(this, (byte) 0);
		}
		return filter;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		// Rows are built in code because the adapter is given resource 0. A recycled view is
		// reused, and only its text is replaced.
		if (convertView == null) {
			suggestionView = new TextView(context);
			suggestionView.setGravity(android.view.Gravity.CENTER_VERTICAL);
			suggestionView.setTextSize(25);
			suggestionView.setPadding(10, 0, 0, 0);
			suggestionView.setTextColor(Color.BLACK);
			convertView = suggestionView;
		} else {
			suggestionView = (TextView) convertView;
		}

		suggestionView.setText(((String) getItem(position)).toString());
		return convertView;
	}
}
