/*
 * After login, opens the comment popup at the bottom of the activity's root view. It also logs a
 * page view, animates the comment row and background, and moves focus to the comment box.
 */
package fm.lvxing.haowan.ui;

import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.tejia.R;
import fm.lvxing.util.CubicBezierInterpolator;

class PostCommentPopupShower implements BaseActivity.LoginListener {

    final LoadCommentsClickListener owner;

    PostCommentPopupShower(LoadCommentsClickListener owner) {
        this.owner = owner;
    }

    @Override public void onLogin() {

        // The eased 500 ms animation for the comment row is built here but started only after the
        // popup is shown.
        CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.23, 0.18, 0.01, 0.99);
        Animation textAnimation = AnimationUtils.loadAnimation(owner.activity, R.anim.filter_out);
        textAnimation.setInterpolator(interpolator);
        textAnimation.setDuration(500);

        owner.activity.resetReplyTarget();
        // For a tejiaId of 42, the tracked path is "entry/42/post-comment".
        owner.activity.getAnalyticsTracker().trackPageView(
                "entry/"+owner.activity.tejiaId+"/post-comment"
        );
        owner.activity.commentPopup.showAtLocation(
                owner.activity.rootView,
                Gravity.BOTTOM,
                0,
                0
        );
        owner.activity.commentPopup.update();
        owner.activity.commentItem.startAnimation(textAnimation);

        Animation bgAnimation = AnimationUtils.loadAnimation(owner.activity, R.anim.filter_hide);
        // Fill-after keeps the background at the animation's end state instead of snapping back.
        bgAnimation.setFillAfter(true);
        owner.activity.commentBg.startAnimation(bgAnimation);
        // The edit text is made focusable in both modes first, because requestFocus has no effect
        // on a view that cannot take focus.
        owner.activity.commentEditText.setFocusable(true);
        owner.activity.commentEditText.setFocusableInTouchMode(true);
        owner.activity.commentEditText.requestFocus();
    }

}
