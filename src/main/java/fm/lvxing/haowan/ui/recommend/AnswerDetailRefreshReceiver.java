package fm.lvxing.haowan.ui.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that calls the activity's onRefresh() for every intent it receives, without
 * reading the intent's action or extras.
 */
class AnswerDetailRefreshReceiver extends BroadcastReceiver {
    final AnswerDetailActivity activity;

    AnswerDetailRefreshReceiver(AnswerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onRefresh();
    }
}
