/*
 * Reloads the list fragment through onRefresh on every broadcast it receives, ignoring the
 * intent's action and extras.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HaowanRefreshReceiver extends BroadcastReceiver {

    final HaowanListFragment fragment;

    HaowanRefreshReceiver(HaowanListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.onRefresh();
    }
}
