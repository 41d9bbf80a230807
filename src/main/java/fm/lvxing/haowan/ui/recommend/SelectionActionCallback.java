package fm.lvxing.haowan.ui.recommend;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Blocks the cut/copy/paste menu on the question input, so a selection can't cut or replace the
 * "求推荐" prefix that AddRecommendKeyListener guards against deletes.
 */
class SelectionActionCallback implements ActionMode.Callback {
    final AddRecommendActivity activity;

    SelectionActionCallback(AddRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
