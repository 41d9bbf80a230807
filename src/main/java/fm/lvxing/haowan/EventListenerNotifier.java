package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

class EventListenerNotifier extends BroadcastReceiver {
    final BaseActivity owner;
    EventListenerNotifier(BaseActivity owner) {
        this.owner=owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calls onLogin on each listener while appStateA is held. A change queued from onLogin
        // waits until the loop finishes.
        owner.appStateA.await();
        Iterator<BaseActivity.LoginListener> iterator = owner.loginListeners.iterator();
        while (iterator.hasNext()) {
            BaseActivity.LoginListener loginListener = iterator.next();
            loginListener.onLogin();
        }
        owner.appStateA.release();
    }
}
