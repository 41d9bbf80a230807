/*
 * Confirms deleting one image from the topic editor. It removes the adapter entry matched by the
 * stored text, then lowers the activity's image count by one on every confirmed click.
 */
package fm.lvxing.haowan.ui;

import android.content.DialogInterface;

class EditTopicDeleteDialogListener implements DialogInterface.OnClickListener {

    final EditTopicActivity activity;
    final String text;

    EditTopicDeleteDialogListener(EditTopicActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.imageAdapter.removeImage(text);
        activity.imageCount--;
    }
}
