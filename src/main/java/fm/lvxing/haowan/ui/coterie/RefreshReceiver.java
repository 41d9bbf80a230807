/*
 * Broadcast receiver that restarts MyTopicActivity's list: it zeroes offset, shows the refresh
 * spinner, then calls onRefresh, so the reload starts at offset 0.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
	final MyTopicActivity activity;
	RefreshReceiver(MyTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.offset = 0;
		activity.mListLayoutView.setRefreshing(true);
		activity.onRefresh();
	}
}
