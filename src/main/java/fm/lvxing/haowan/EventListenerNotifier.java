package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

class EventListenerNotifier extends BroadcastReceiver {
    final BaseActivity owner;
    EventListenerNotifier(BaseActivity owner) {
        this.owner=owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calls onLogin on each listener of a copy taken while appStateA is held. A change made
        // from onLogin applies to the list, not to this loop.
        owner.appStateA.await();
        Iterator<BaseActivity.LoginListener> iterator = new ArrayList<>(owner.loginListeners).iterator();
        owner.appStateA.release();
        while (iterator.hasNext()) {
            BaseActivity.LoginListener loginListener = iterator.next();
            loginListener.onLogin();
        }
    }
}
