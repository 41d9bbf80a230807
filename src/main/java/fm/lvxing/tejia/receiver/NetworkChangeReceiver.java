/*
 * Deprecated broadcast receiver whose onReceive ignores every broadcast; its static state starts
 * at UNKNOWN and this class never changes it.
 */
package fm.lvxing.tejia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@Deprecated
public class NetworkChangeReceiver extends BroadcastReceiver {
    private static ConnectionState state = ConnectionState.UNKNOWN;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public enum ConnectionState {
        UNKNOWN,
        CONNECTED,
        NOT_CONNECTED
    }
}
