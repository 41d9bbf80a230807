/*
 * After login, posts the trimmed text of the ask field as a comment, or shows a toast if it is
 * empty, disabling the ask button before the send.
 */
package fm.lvxing.haowan.ui;

import android.text.TextUtils;

import fm.lvxing.haowan.BaseActivity;

class DetailAskSubmitAction implements BaseActivity.LoginListener {
    final HaowanDetailActivity activity;

    DetailAskSubmitAction(HaowanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        String ask = this.activity.mAskContent.getText().toString().trim();
        if(TextUtils.isEmpty(ask)) {
            this.activity.showToast("说点什么吧！");
        } else {
            this.activity.mAsk.setEnabled(false);
            if(this.activity.replyTarget != null) {
                // With a reply target whose id is 12 and typed text "hi", the comment sent becomes
                // "@u12 hi".
                ask = String.format("@u%d %s", new Object[]{Integer.valueOf(this.activity.replyTarget.getId()), ask});
            }

            this.activity.sendComment(ask);
        }

    }
}
