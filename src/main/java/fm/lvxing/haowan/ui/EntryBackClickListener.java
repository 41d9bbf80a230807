/*
 * Calls the activity's refresh method when the attached view is tapped, whether or not an entry
 * has loaded.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class EntryBackClickListener implements View.OnClickListener {
    final EntryDetailActivity activity;

    EntryBackClickListener(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refresh();
    }
}
