/*
 * Login listener that each BaseActivity adds in onCreate; it refreshes the UnreadManager when its
 * onLogin is called.
 */
package fm.lvxing.haowan;

import fm.lvxing.haowan.tool.UnreadManager;

class ToolRefreshCallback implements BaseActivity.LoginListener {

    final BaseActivity activity;

    ToolRefreshCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogin() {
        // The getInstance accessor returns the shared manager, so each live activity's callback
        // refreshes that same instance.
        UnreadManager.getInstance().refresh();
    }
}
