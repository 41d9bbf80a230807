/*
 * On any broadcast, marks the open question as answered, sets the label to 我回答过, and reloads the
 * answer list.
 */
package fm.lvxing.haowan.ui.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class QuestionDetailAnsweredReceiver extends BroadcastReceiver {
    final QuestionDetailActivity activity;

    QuestionDetailAnsweredReceiver(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.recommend.setIsAnswered(true);
        activity.mAnsweredLabel.setText("我回答过");

        // offset goes back to 0 before onRefresh runs, so that call sees a fresh start position
        // rather than the last one.
        activity.offset = 0;
        activity.mExtentedRecyclerView.setRefreshing(false);
        activity.onRefresh();
    }
}
