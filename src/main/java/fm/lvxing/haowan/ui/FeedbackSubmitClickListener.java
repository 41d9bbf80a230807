/*
 * On click, first turns sending off on the activity, then starts the feedback submission.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.setSendEnabled(false);
        activity.submitFeedback();
    }
}
