// Stand-in for the Xiaomi MiPush SDK: the receiver base class the app extends; it turns the MiPush
// service's broadcasts (see MiPushClient) into the callbacks below.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String EXTRA_MESSAGE = "stubs.mipush.message";
    static final String EXTRA_COMMAND = "stubs.mipush.command";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_MESSAGE)) {
            onReceiveMessage(context, (MiPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (intent.hasExtra(EXTRA_COMMAND)) {
            onCommandResult(context, (MiPushCommandMessage) intent.getSerializableExtra(EXTRA_COMMAND));
        }
    }

    public void onReceiveMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }
}
