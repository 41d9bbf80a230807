/*
 * Empties the activity's comment edit text when the attached view is tapped.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final EntryDetailActivity activity;

    ClearTextClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commentEditText.setText("");
    }
}
