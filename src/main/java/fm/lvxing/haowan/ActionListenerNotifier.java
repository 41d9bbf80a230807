package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

class ActionListenerNotifier extends BroadcastReceiver {
    final BaseActivity owner;

    ActionListenerNotifier(BaseActivity owner) {
        this.owner=owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calls onLogout on each listener of a copy taken while appStateB is held. A change made
        // from onLogout applies to the list, not to this loop.
        owner.appStateB.await();
        Iterator<BaseActivity.LogoutListener> iterator = new ArrayList<>(owner.logoutListeners).iterator();
        owner.appStateB.release();
        while (iterator.hasNext()) {
            BaseActivity.LogoutListener loginListener = iterator.next();
            loginListener.onLogout();
        }
    }
}
