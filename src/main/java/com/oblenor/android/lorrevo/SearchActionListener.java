/*
 * Runs the activity's search for the trimmed box text and hides the keyboard when the search, done
 * or enter key is pressed.
 */
package com.oblenor.android.lorrevo;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search (or enter) key runs the search for the box's text. */
final class SearchActionListener implements TextView.OnEditorActionListener {

	private final ProductListActivity activity;

	SearchActionListener(ProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// For IME actions the event may be null, so it is checked before its key code is read.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			activity.hideKeyboard();
			activity.search(v.getText().toString().trim());
			// Returning true consumes the action. Other keys return false and keep their default
			// behaviour.
			return true;
		}
		return false;
	}
}
