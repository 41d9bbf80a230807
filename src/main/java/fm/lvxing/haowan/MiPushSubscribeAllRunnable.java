/*
 * Runs after MiPush registration. Between initGate.begin and end, it subscribes to topic ALL and
 * brings the aliases in line with the logged-in user's USER_ID_ alias. It reads each result back
 * from the matching gate. Once the gate is ended, it starts the App location task.
 */
package fm.lvxing.haowan;

import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

import fm.lvxing.util.UserPrefs;

import java.util.List;

class MiPushSubscribeAllRunnable implements Runnable {
    final MiPushRegisterReceiver receiver;

    MiPushSubscribeAllRunnable(MiPushRegisterReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        boolean foundOk = false;
        receiver.app.initGate.begin();
        Log.d(App.TAG, "MPush subscribing topic ALL ...");
        MiPushClient.subscribe(receiver.context, "ALL", null);
        long result = receiver.app.subscribeGate.getResult();
        Log.d(App.TAG, "MPush subscribe topic ALL done. result=" + result);
        // When the login state is not valid, isLogin stays false and every alias is unset,
        // including null ones.
        boolean isLogin = false;
        String currentId = "";
        if (UserPrefs.isLoginStateValid(receiver.context)) {
            isLogin = true;
            currentId = "USER_ID_" + UserPrefs.getUserId(receiver.context);
        }
        List<String> aliasList = MiPushClient.getAllAlias(receiver.context);
        for (String alias : aliasList) {
            // Example: the user id is 42 and the aliases are USER_ID_7 and USER_ID_42. USER_ID_7
            // is unset, USER_ID_42 sets foundOk, and no setAlias call follows.
            if (alias == null || !isLogin || !alias.equals(currentId)) {
                Log.d(App.TAG, "MiPushClient.unsetAlias(" + alias + ") ...");
                MiPushClient.unsetAlias(receiver.context, alias, null);
                result = receiver.app.unsetAliasGate.getResult();
                Log.d(App.TAG, "MiPushClient.unsetAlias(" + alias + ") done. result=" + result);
            } else {
                foundOk = true;
            }
        }
        // setAlias runs only for a logged-in user whose alias was not already present.
        if (isLogin && !foundOk) {
            Log.d(App.TAG, "MiPushClient.setAlias(" + currentId + ")");
            MiPushClient.setAlias(receiver.context, currentId, null);
            result = receiver.app.setAliasGate.getResult();
            Log.d(App.TAG, "MiPushClient.setAlias(" + currentId + ") done. result=" + result);
        }
        receiver.app.initGate.end();
        // The location task starts only after the whole alias pass and initGate.end.
        receiver.app.startLocationTask();
    }
}
