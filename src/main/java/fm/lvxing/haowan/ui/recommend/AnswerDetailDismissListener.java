/*
 * Dialog button handler whose only effect is dismissing the clicked dialog, leaving the activity's
 * state unchanged.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.DialogInterface;

class AnswerDetailDismissListener implements DialogInterface.OnClickListener {
    final AnswerDetailActivity activity;

    AnswerDetailDismissListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
