/*
 * Dialog button handler that ends PhotoProcessingActivity by calling finish(), whichever button
 * index or dialog reported the click.
 */
package fm.lvxing.haowan.ui.publish;

import android.content.DialogInterface;

class PhotoFinishDialogListener implements DialogInterface.OnClickListener {
    final PhotoProcessingActivity activity;
    PhotoFinishDialogListener(PhotoProcessingActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
