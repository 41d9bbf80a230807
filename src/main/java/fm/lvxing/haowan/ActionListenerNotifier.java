package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

class ActionListenerNotifier extends BroadcastReceiver {
    final BaseActivity owner;

    ActionListenerNotifier(BaseActivity owner) {
        this.owner=owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calls onLogout on each listener while appStateB is held. A change queued from onLogout
        // waits until the loop finishes.
        owner.appStateB.await();
        Iterator<BaseActivity.LogoutListener> iterator = owner.logoutListeners.iterator();
        while (iterator.hasNext()) {
            BaseActivity.LogoutListener loginListener = iterator.next();
            loginListener.onLogout();
        }
        owner.appStateB.release();
    }
}
