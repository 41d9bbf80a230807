/*
 * Broadcast receiver that zeroes the fragment's pageOffset and then calls loadTalkPage, so the
 * talk list loads again from offset 0, whatever the intent holds.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ResetAndRefetchReceiver extends BroadcastReceiver {
	final CoterieDetailFragment fragment;
	ResetAndRefetchReceiver(CoterieDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.pageOffset = 0;
		fragment.loadTalkPage();
	}
}
