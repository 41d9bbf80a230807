package fm.lvxing.haowan;

import android.app.IntentService;
import android.content.Intent;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class PublishService extends IntentService {
    /**
     * These actions and extra keys must match those put on the starting Intent. Any other action
     * is ignored.
     */
    private static final String ACTION_FOO = "fm.lvxing.haowan.action.FOO";
    private static final String ACTION_BAZ = "fm.lvxing.haowan.action.BAZ";

    private static final String EXTRA_PARAM1 = "fm.lvxing.haowan.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "fm.lvxing.haowan.extra.PARAM2";

    public PublishService() {
        // The name labels the worker thread.
        super("PublishService");
    }

    /**
     * Runs on the worker thread, one intent at a time. A null intent does nothing. Missing extras
     * arrive as null.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FOO.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleFoo(param1, param2);
            } else if (ACTION_BAZ.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleBaz(param1, param2);
            }
        }
    }

    /**
     * Handle action Foo in the provided background thread with the provided
     * parameters.
     */
    private void handleFoo(String param1, String param2) {
        // TODO: Handle action Foo
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Handle action Baz in the provided background thread with the provided
     * parameters.
     */
    private void handleBaz(String param1, String param2) {
        // TODO: Handle action Baz
        throw new UnsupportedOperationException("Not yet implemented");
    }

}
