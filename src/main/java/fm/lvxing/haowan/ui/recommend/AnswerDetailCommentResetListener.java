/*
 * Dialog button handler that dismisses the dialog and undoes a pending comment. It clears
 * commentText, removes the new-comment row from the adapter, re-enables the comment button and
 * resets the reply count label from the answer's total.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.DialogInterface;

class AnswerDetailCommentResetListener implements DialogInterface.OnClickListener {
    final AnswerDetailActivity activity;

    AnswerDetailCommentResetListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.commentText = null;
        activity.adapter.removeNewComment();
        activity.mCommentBtn.setEnabled(true);
        activity.commentCountView.setText(String.format("%d回复", activity.answer.getComment().getTotal()));
    }
}
