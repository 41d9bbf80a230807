package fm.lvxing.haowan.ui.recommend;

import android.content.DialogInterface;

class AnswerDetailDeleteCallback implements DialogInterface.OnClickListener {
    final AnswerDetailActivity activity;

    AnswerDetailDeleteCallback(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // commentText is read at click time, not when the listener was made; the comment is sent again.
        activity.submitComment(activity.commentText);
    }
}
