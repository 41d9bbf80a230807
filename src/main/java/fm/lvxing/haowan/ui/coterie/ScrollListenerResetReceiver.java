package fm.lvxing.haowan.ui.coterie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScrollListenerResetReceiver extends BroadcastReceiver {
	final TopicDetailActivity activity;
	ScrollListenerResetReceiver(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The scroll listener is detached here; onTipLoaded adds it again after the reload.
		activity.mList.removeOnScrollListener(activity.loadMoreListener);
		activity.loadTopic();
	}
}
