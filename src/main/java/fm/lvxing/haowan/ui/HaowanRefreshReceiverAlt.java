/*
 * Behaves like HaowanRefreshReceiver: any broadcast it receives triggers onRefresh on the list
 * fragment, whatever the intent holds.
 */
package fm.lvxing.haowan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HaowanRefreshReceiverAlt extends BroadcastReceiver {

    final HaowanListFragment fragment;

    HaowanRefreshReceiverAlt(HaowanListFragment f) {
        this.fragment = f;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.onRefresh();
    }
}
