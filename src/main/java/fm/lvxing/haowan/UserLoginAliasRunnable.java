/*
 * Runs on a thread started by UserLoginReceiver. Between initGate.begin and end, it unsets every
 * non-empty MiPush alias except USER_ID_ plus the stored user id. It then sets that alias if it
 * was missing, reading each result from unsetAliasGate or setAliasGate.
 */
package fm.lvxing.haowan;

import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

import fm.lvxing.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

class UserLoginAliasRunnable implements Runnable {
    final UserLoginReceiver receiver;

    UserLoginAliasRunnable(UserLoginReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.app.initGate.begin();
        // If the login state is not valid, currentId stays empty. Every non-empty alias is then
        // unset, and the check before setAlias skips it.
        String currentId = "";
        if (UserPrefs.isLoginStateValid(receiver.context))
            currentId = "USER_ID_" + UserPrefs.getUserId(receiver.context);
        List<String> removing = new ArrayList<>();
        boolean remained = false;
        List<String> aliasList = MiPushClient.getAllAlias(receiver.context);
        for (String alias : aliasList) {
            // Null and empty aliases are skipped, so they are never unset here.
            if (alias == null || alias.length() == 0)
                continue;
            if (alias.equals(currentId)) {
                remained = true;
            } else {
                Log.d(App.TAG, "MiPushClient.unsetAlias(" + alias + ")");
                MiPushClient.unsetAlias(receiver.context, alias, null);
                // Unset results come back through unsetAliasGate, and set results through setAliasGate.
                long result = receiver.app.unsetAliasGate.getResult();
                Log.d(App.TAG, "MiPushClient.unsetAlias(" + alias + ") done. result=" + result);
            }
        }
        // Example: the id is 42 and the aliases are USER_ID_7 and USER_ID_42. USER_ID_7 is unset
        // and remained becomes true, so setAlias is skipped.
        if (!remained && currentId.length() > 0) {
            Log.d(App.TAG, "MiPushClient.setAlias(" + currentId + ")");
            MiPushClient.setAlias(receiver.context, currentId, null);
            long result = receiver.app.setAliasGate.getResult();
            Log.d(App.TAG, "MiPushClient.setAlias(" + currentId + ") done. result=" + result);
        }
        receiver.app.initGate.end();
    }
}
