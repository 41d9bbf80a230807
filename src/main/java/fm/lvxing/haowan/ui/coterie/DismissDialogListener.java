/*
 * Dialog button listener that closes the dialog on any button click, whatever index it is given,
 * and does nothing else.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final TopicDetailActivity activity;
	DismissDialogListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
