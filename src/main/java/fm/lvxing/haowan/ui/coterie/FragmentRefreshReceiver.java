/*
 * Broadcast receiver that calls the fragment's onRefresh on every broadcast it gets, ignoring the
 * intent's action and extras.
 */
package fm.lvxing.haowan.ui.coterie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FragmentRefreshReceiver extends BroadcastReceiver {
	final CoterieDetailFragment fragment;
	FragmentRefreshReceiver(CoterieDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.onRefresh();
	}
}
