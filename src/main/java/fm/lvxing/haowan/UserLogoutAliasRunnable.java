/*
 * Runs on a thread started by UserLogoutReceiver on MIUI devices. It brackets the alias cleanup
 * with initGate.begin and initGate.end, as the other push tasks do.
 */
package fm.lvxing.haowan;

import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * Unsets every non-empty MiPush alias, leaving none. Each result is read back from unsetAliasGate.
 */
class UserLogoutAliasRunnable implements Runnable {
    final UserLogoutReceiver receiver;

    UserLogoutAliasRunnable(UserLogoutReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.app.initGate.begin();
        List<String> aliasList = MiPushClient.getAllAlias(receiver.context);
        for (String alias : aliasList) {
            // Null and empty entries are skipped. An empty alias list still passes through begin
            // and end.
            if (alias != null && alias.length() != 0) {
                Log.d(App.TAG, "MiPushClient.unsetAlias(" + alias + ")");
                MiPushClient.unsetAlias(receiver.context, alias, null);
                long result = receiver.app.unsetAliasGate.getResult();
                Log.d(App.TAG, "MiPushClient.unsetAlias(" + alias + ") done. result=" + result);
            }
        }
        receiver.app.initGate.end();
    }
}
