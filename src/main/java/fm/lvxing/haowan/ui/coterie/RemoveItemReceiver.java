/*
 * Broadcast receiver that zeroes MyTopicActivity's offset on every broadcast. It then removes the
 * tip whose positive INT id the intent carries, and calls showPage(3) when that leaves the adapter
 * empty.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RemoveItemReceiver extends BroadcastReceiver {
	final MyTopicActivity activity;
	RemoveItemReceiver(MyTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.offset = 0;
		if (intent.hasExtra("INT")) {
			int id = intent.getIntExtra("INT", 0);
			if (id > 0) {
				activity.adapter.removeTip(id);
				if (activity.adapter.getItemCount() == 0) {
					activity.showPage(3);
				}
			}
		}
	}
}
