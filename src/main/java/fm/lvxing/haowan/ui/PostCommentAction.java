/*
 * After login, opens the comment popup for a new comment. It clears any reply target, logs a page
 * view, shows the popup at the bottom of the root view, animates the popup and the dimmed
 * background in, and focuses the edit text.
 */
package fm.lvxing.haowan.ui;

import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import fm.lvxing.util.CubicBezierInterpolator;
import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.tejia.R;

class PostCommentAction implements BaseActivity.LoginListener {
    final EntryDetailActivity activity;

    PostCommentAction(EntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        // These curve control points and the 500 ms duration override whatever the filter_out
        // resource sets.
        CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.23, 0.18, 0.01, 0.99);
        Animation trans = AnimationUtils.loadAnimation(activity, R.anim.filter_out);
        trans.setInterpolator(interpolator);
        trans.setDuration(500);

        // The reply target is reset before the popup is shown.
        activity.resetReplyTarget();
        activity.getAnalyticsTracker().trackPageView("entry/" + activity.tejiaId + "/post-comment");
        activity.commentPopup.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
        activity.commentPopup.update();
        activity.commentItem.startAnimation(trans);
        Animation filter = AnimationUtils.loadAnimation(activity, R.anim.filter_hide);
        // setFillAfter keeps the background in its final state after filter_hide ends instead of
        // snapping back.
        filter.setFillAfter(true);
        activity.commentBg.startAnimation(filter);
        activity.commentEditText.setFocusable(true);
        activity.commentEditText.setFocusableInTouchMode(true);
        activity.commentEditText.requestFocus();
    }
}
