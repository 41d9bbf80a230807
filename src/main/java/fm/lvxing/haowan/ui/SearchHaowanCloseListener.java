/*
 * Plain click listener that closes the search screen by finishing SearchHaowanActivity. It is not
 * debounced like the Butter Knife bindings.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class SearchHaowanCloseListener implements View.OnClickListener {
    final SearchHaowanActivity activity;

    SearchHaowanCloseListener(SearchHaowanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
