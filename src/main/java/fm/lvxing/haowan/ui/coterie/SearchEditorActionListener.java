/*
 * Editor action listener that searches with the trimmed text of the search field when the
 * keyboard's search action fires.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchDestinationActivity activity;
	SearchEditorActionListener(SearchDestinationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			activity.search(activity.mSearchValue.getText().toString().trim());
			// Returning true consumes the search action. Any other action returns false, so
			// default handling still runs.
			return true;
		}
		return false;
	}
}
