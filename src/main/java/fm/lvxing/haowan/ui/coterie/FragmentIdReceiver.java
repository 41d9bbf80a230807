/*
 * Broadcast receiver that reloads a topic's comments in the fragment when the intent carries a
 * positive INT id, storing that id as commentPosition first.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FragmentIdReceiver extends BroadcastReceiver {
	final CoterieDetailFragment fragment;
	FragmentIdReceiver(CoterieDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.hasExtra("INT")) {
			int id = intent.getIntExtra("INT", 0);
			// A missing or zero extra reads as 0 and is ignored, as are negative ids.
			if (id > 0) {
				fragment.commentPosition = id;
				fragment.loadTopicComments(id);
			}
		}
	}
}
