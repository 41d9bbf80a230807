/*
 * Confirm handler for deleting one comment: it dismisses the dialog, removes the comment with that
 * id from the adapter, asks the activity to delete it, then rewrites the reply count label.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.DialogInterface;

import fm.lvxing.domain.entity.AnswerCommentEntity;

class AnswerDetailDeleteConfirmListener implements DialogInterface.OnClickListener {
    final AnswerDetailActivity activity;
    final AnswerCommentEntity comment;

    AnswerDetailDeleteConfirmListener(AnswerDetailActivity activity, AnswerCommentEntity comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.adapter.removeComment(comment.getId());
        activity.deleteComment(comment.getId());
        // The total is read after both calls, so the label shows whatever count the answer holds
        // once they have run.
        activity.commentCountView.setText(String.format("%d回复", activity.answer.getComment().getTotal()));
    }
}
