/*
 * A progress dialog whose back key finishes the whole feedback activity. Because super is not
 * called, the dialog's own handling of back is skipped.
 */
package fm.lvxing.haowan.ui;

import android.app.ProgressDialog;
import android.content.Context;

class FeedbackProgressDialog extends ProgressDialog {
    final FeedbackActivity activity;

    FeedbackProgressDialog(FeedbackActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override public void onBackPressed() {
        activity.finish();
    }
}
