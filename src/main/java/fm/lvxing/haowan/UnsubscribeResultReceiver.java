package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stores the ResultCode extra in unsubscribeGate, which the unsubscribe steps read back. A missing extra
 * is stored as 0.
 */
class UnsubscribeResultReceiver extends BroadcastReceiver {
    final App app;

    UnsubscribeResultReceiver(App app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long resultCode = intent.getLongExtra("ResultCode", 0);
        app.unsubscribeGate.setResult(resultCode);
    }
}
