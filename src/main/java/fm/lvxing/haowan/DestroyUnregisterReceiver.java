package fm.lvxing.haowan;

import android.content.BroadcastReceiver;

/**
 * Destroy callback that removes a receiver added through registerReceiver from the host when the
 * fragment is destroyed.
 */
class DestroyUnregisterReceiver implements BaseFragment.DestroyCallback {
    final BaseFragment fragment;
    final BroadcastReceiver receiver;

    DestroyUnregisterReceiver(BaseFragment fragment, BroadcastReceiver receiver) {
        this.fragment = fragment;
        this.receiver = receiver;
    }

    @Override
    public void onDestroyed() {
        fragment.getHostActivity().removeReceiver(receiver);
    }
}
