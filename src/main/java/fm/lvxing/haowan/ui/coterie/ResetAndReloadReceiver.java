/*
 * Broadcast receiver that resets pageOffset to 0 before calling loadTalkPage; the order matters,
 * so loading starts from the beginning. The intent's contents are ignored.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ResetAndReloadReceiver extends BroadcastReceiver {
	final CoterieDetailFragment fragment;
	ResetAndReloadReceiver(CoterieDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.pageOffset = 0;
		fragment.loadTalkPage();
	}
}
