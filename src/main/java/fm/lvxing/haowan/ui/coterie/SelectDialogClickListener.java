/*
 * Dialog click listener that, on any button, removes the comment at the stored position from the
 * adapter and then asks the activity to delete the comment at that same position.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.DialogInterface;

class SelectDialogClickListener implements DialogInterface.OnClickListener {
	final TopicDetailActivity activity;
	final int position;
	SelectDialogClickListener(TopicDetailActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.adapter.removeComment(position);
		activity.deleteComment(position);
	}
}
