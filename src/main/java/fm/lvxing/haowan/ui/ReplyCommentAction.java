/*
 * After login, logs a reply-comment page view and shows the comment popup at the bottom; unlike
 * PostCommentAction, it keeps the reply target and skips animation and focus.
 */
package fm.lvxing.haowan.ui;

import android.view.Gravity;

import fm.lvxing.haowan.BaseActivity;

class ReplyCommentAction implements BaseActivity.LoginListener {
    final EntryDetailActivity activity;

    ReplyCommentAction(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        activity.getAnalyticsTracker().trackPageView("entry/" + activity.tejiaId + "/reply-comment");
        activity.commentPopup.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
        activity.commentPopup.update();
    }
}
