/*
 * Checks an account name and returns 0 if it passes, or the negative code of the first rule it
 * breaks: -1 empty after trimming, -2 length outside 4 to 70, -3 a disallowed character, -4 more
 * than one '@', -5 a bad first character, -6 a bad last character.
 */
package com.nd.commplatform.account.ui;

final class AccountNameValidator {

	public static int validate(String text) {
		int validChecked;
		text = text.trim();
		if (text.length() == 0) {
			validChecked = -1;
		} else {
			int atIndex = text.indexOf('@');
			if (atIndex >= 0) {
				// Only text containing '@' is lowercased, so "ABCD" fails with -3 while "AB@C"
				// becomes "ab@c" and passes.
				text = text.toLowerCase();
				int len = text.length();
				if (len < 4 || len > 70) {
					return -2;
				}
				for (int index = 0; index < len; index++) {
					char node = text.charAt(index);
					if((node < '0' || node > '9') && (node < 'a' || node > 'z')
							&& node != '-' && node != '_' && node != '@'
							&& node != '.') {
						return -3;
					}
				}
				if (atIndex != text.lastIndexOf('@')) {
					return -4;
				}
				char node = text.charAt(0);
				char c = text.charAt(text.length() - 1);
				if(node == '-' || node == '_' || node == '@' || node == '.') {
					return -5;
				}
				if (c == '-' || c == '_' || c == '@' || c == '.') {
					return -6;
				}
			} else {
				int len = text.length();
				if (len < 4 || len > 70) {
					return -2;
				}
				for (int idx = 0; idx < len; idx++) {
					char node = text.charAt(idx);
					if ((node < '0' || node > '9') && (node < 'a' || node > 'z')) {
						return -3;
					}
				}
			}
			validChecked = 0;
		}
		return validChecked;
	}
}
