/*
 * Broadcast receiver that, for an intent with a positive INT id, stores the id in
 * MyTopicActivity's position field and loads preview comments for it. Other intents are ignored.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UpdateIdReceiver extends BroadcastReceiver {
	final MyTopicActivity activity;
	UpdateIdReceiver(MyTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.hasExtra("INT")) {
			int id = intent.getIntExtra("INT", 0);
			if (id > 0) {
				activity.position = id;
				activity.loadPreviewComments(id);
			}
		}
	}
}
