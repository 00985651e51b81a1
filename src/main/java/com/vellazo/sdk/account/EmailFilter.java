/*
 * Supplies email suggestions for the login screen. performFiltering runs on the filter's worker
 * thread. It loads mail suffixes from array.xml into the login activity's suggestArray and joins
 * them with the typed text. publishResults then refills the adapter on the UI thread.
 */
package com.vellazo.sdk.account;

import android.widget.Filter;

import com.vellazo.sdk.network.XMLParser;
import com.vellazo.sdk.util.Utils;

import java.util.ArrayList;

final class EmailFilter extends Filter {

	final EmailSuggestAdapter adapter;

	private EmailFilter(EmailSuggestAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The byte argument is ignored; it only selects this package-visible constructor, which
	 * delegates to the private one.
	 */
	EmailFilter(EmailSuggestAdapter adapter, byte marker) {
		this(adapter);
	}

	@Override
	protected final FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();

		if (constraint != null && constraint.length() != 0) {
			try {
				String xmlStr = Utils.getXmlFromFile("array.xml");
				ArrayList<String> filteredList = new ArrayList<String>();
				// Because suggestArray is replaced with an empty list just before the size check,
				// the suffixes are parsed from the XML on every call.
				adapter.loginActivity.suggestArray = new ArrayList<String>();
				
				if (adapter.loginActivity.suggestArray.size() == 0) {
					adapter.loginActivity.suggestArray = XMLParser.mailSuffix(xmlStr);
				}

				String str = constraint.toString();

				// Input equal to the last processed text yields an empty list. Otherwise the
				// trimmed text becomes the new lastUsernameStr.
				if (!str.equals(adapter.loginActivity.lastUsernameStr)) {

					str = str.trim();

					for (String suffix : (ArrayList<String>) adapter.loginActivity.suggestArray) {
						int index = str.indexOf("@");
						if (index != -1) {
							// @ is in!
							if (suffix.contains(str.substring(index))) {
								filteredList.add(str.substring(0, index)
										+ suffix);
							}
						} else {
							filteredList.add(str + suffix);
						}
					}

					adapter.loginActivity.lastUsernameStr = str;
				}

				results.values = filteredList;
				results.count = filteredList.size();
			} catch (Exception e) {

				e.printStackTrace();
			}
		} else {
			ArrayList<String> filteredList = new ArrayList<String>();
			results.values = filteredList;
			results.count = filteredList.size();
		}

		return results;
	}

	@Override
	protected final void publishResults(CharSequence constraint,
			FilterResults results) {
		adapter.clear();
		// An empty result only invalidates the data set. Otherwise each suggestion is added and
		// then observers are notified once.
		if (results.count > 0) {
			ArrayList<String> filteredList = (ArrayList<String>) results.values;

			for (String emailStr : filteredList) {
				adapter.add(emailStr);
			}
			adapter.notifyDataSetChanged();
		} else {
			adapter.notifyDataSetInvalidated();
		}

	}
}
