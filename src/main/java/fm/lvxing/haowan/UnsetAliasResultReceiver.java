package fm.lvxing.haowan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stores the ResultCode extra in unsetAliasGate, which the unsetAlias steps read back. A missing
 * extra is stored as 0.
 */
class UnsetAliasResultReceiver extends BroadcastReceiver {
    final App app;

    UnsetAliasResultReceiver(App app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long resultCode = intent.getLongExtra("ResultCode", 0);
        app.unsetAliasGate.setResult(resultCode);
    }
}
