/*
 * When the comment dialog is cancelled, drops the pending commentText and the new-comment row in
 * the adapter. It re-enables the comment button and redraws the reply count from the answer's
 * comment total.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.DialogInterface;

class AnswerDetailCommentCancelListener implements DialogInterface.OnCancelListener {
    final AnswerDetailActivity activity;

    AnswerDetailCommentCancelListener(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.commentText = null;
        activity.adapter.removeNewComment();
        activity.mCommentBtn.setEnabled(true);
        activity.commentCountView.setText(String.format("%d回复", activity.answer.getComment().getTotal()));
    }
}
