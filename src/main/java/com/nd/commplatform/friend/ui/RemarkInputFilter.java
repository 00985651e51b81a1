package com.nd.commplatform.friend.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops the characters the server uses as field and record separators from a remark.
 */
final class RemarkInputFilter implements InputFilter {

	final EditRemarkFrame owner;

	RemarkInputFilter(EditRemarkFrame owner) {
		this.owner = owner;
	}

	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		StringBuilder kept = null;
		for (int i = start; i < end; i++) {
			char c = source.charAt(i);
			if (c == ',' || c == ';' || c == '|') {
				if (kept == null) {
					kept = new StringBuilder(source.subSequence(start, i));
				}
			} else if (kept != null) {
				kept.append(c);
			}
		}
		// null keeps the input as typed
		return kept;
	}

}
