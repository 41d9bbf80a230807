/*
 * Dialog button handler that dismisses the dialog first and then calls the activity's
 * deleteAnswer().
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.DialogInterface;

class AnswerDetailDeleteYesListener implements DialogInterface.OnClickListener {
    final AnswerDetailActivity activity;

    AnswerDetailDeleteYesListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.deleteAnswer();
    }
}
