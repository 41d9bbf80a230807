/*
 * Confirm handler for removing a vote tag: drops the tag with the stored text from the adapter
 * first, then asks the activity to delete it by that text.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

class DetailTagConfirmListener implements DialogInterface.OnClickListener {
    final String text;
    final HaowanDetailActivity activity;

    DetailTagConfirmListener(HaowanDetailActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.adapter.removeVoteTag(this.text);
        this.activity.deleteVoteTag(this.text);
    }
}
