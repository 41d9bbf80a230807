/*
 * Positive-button handler for the delete-clue dialog. It dismisses the dialog and asks the
 * fragment, reached through the long-click listener, to delete the clue with the stored id. It
 * also passes a ClueRowBackgroundRestorer that later reads this object's row view and color.
 */
package fm.lvxing.fragments;

import android.content.DialogInterface;
import android.view.View;

class DeleteClueConfirmListener implements DialogInterface.OnClickListener {
    final UserClueListFragment.ClueOnLongClickListener listener;
    final int id;
    final View itemRootView;
    final int oldBgColor;

    DeleteClueConfirmListener(UserClueListFragment.ClueOnLongClickListener listener, int id, View itemRootView, int oldBgColor) {
        this.listener = listener;
        this.id = id;
        this.itemRootView = itemRootView;
        this.oldBgColor = oldBgColor;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        // The restorer holds this listener rather than copies, so itemRootView and oldBgColor are
        // read only when the fragment runs it.
        listener.getFragment().startDeleteClue(this.id, new ClueRowBackgroundRestorer(this));
    }
}
