package com.nd.commplatform;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * Sets up the single-line inputs of the account pages: the keyboard does not take the whole
 * screen in landscape, and line breaks typed or pasted into the field are removed by a watcher.
 * The watcher is detached while a page sets the text itself.
 */
public class EditTextHelper {

	private static final class LineBreakWatcher implements TextWatcher {

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		public void afterTextChanged(Editable s) {
			for (int i = s.length() - 1; i >= 0; i--) {
				if (i < s.length() && (s.charAt(i) == '\n' || s.charAt(i) == '\r')) {
					s.delete(i, i + 1);
				}
			}
		}
	}

	public static void attachWatcher(EditText editText) {
		editText.setImeOptions(editText.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		detachWatcher(editText);
		LineBreakWatcher watcher = new LineBreakWatcher();
		editText.setTag(watcher);
		editText.addTextChangedListener(watcher);
	}

	public static void detachWatcher(EditText editText) {
		if (editText.getTag() instanceof LineBreakWatcher) {
			editText.removeTextChangedListener((LineBreakWatcher) editText.getTag());
			editText.setTag(null);
		}
	}

	public static void adjust(EditText editText) {
		attachWatcher(editText);
	}

	public static void configureInput(EditText editText) {
		attachWatcher(editText);
	}
}
