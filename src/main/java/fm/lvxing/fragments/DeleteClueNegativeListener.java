/*
 * Negative-button handler for the delete-clue dialog. It closes the dialog and puts the stored
 * background color back on the pressed row, so the row loses its highlight and no deletion starts.
 */
package fm.lvxing.fragments;

import android.content.DialogInterface;
import android.view.View;

class DeleteClueNegativeListener implements DialogInterface.OnClickListener {
    final UserClueListFragment.ClueOnLongClickListener listener;
    final View itemRootView;
    final int oldBgColor;

    DeleteClueNegativeListener(UserClueListFragment.ClueOnLongClickListener listener, View itemRootView, int oldBgColor) {
        this.listener = listener;
        this.itemRootView = itemRootView;
        this.oldBgColor = oldBgColor;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
        this.itemRootView.setBackgroundColor(this.oldBgColor);
    }
}
