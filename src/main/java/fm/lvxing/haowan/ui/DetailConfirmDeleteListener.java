/*
 * Confirm handler for deleting a comment: removes the row at the captured position from the
 * adapter first, then asks the activity to delete the comment with the captured id.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

class DetailConfirmDeleteListener implements DialogInterface.OnClickListener {
    final int id;
    final int position;
    final HaowanDetailActivity activity;

    DetailConfirmDeleteListener(HaowanDetailActivity activity, int position, int id) {
        this.activity = activity;
        this.position = position;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.adapter.removeComment(this.position);
        this.activity.deleteComment(this.id);
    }
}
