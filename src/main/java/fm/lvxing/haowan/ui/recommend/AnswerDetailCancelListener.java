/*
 * Cancel listener for an AnswerDetailActivity dialog whose onCancel does nothing, so cancelling
 * simply closes that dialog.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.DialogInterface;

class AnswerDetailCancelListener implements DialogInterface.OnCancelListener {
    final AnswerDetailActivity activity;

    AnswerDetailCancelListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
