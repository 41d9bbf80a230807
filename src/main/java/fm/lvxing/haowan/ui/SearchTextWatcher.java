/*
 * Shows the activity's cancel-text button while the watched text is non-empty and hides it when
 * the text is empty.
 */
package fm.lvxing.haowan.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final EntryDetailActivity activity;

    SearchTextWatcher(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        s.length();
        // INVISIBLE rather than GONE keeps the button's space in the layout, so nearby views don't
        // shift as text appears and disappears.
        if (s.length() > 0) {
            activity.cancelTextButton.setVisibility(View.VISIBLE);
        } else {
            activity.cancelTextButton.setVisibility(View.INVISIBLE);
        }
    }
}
