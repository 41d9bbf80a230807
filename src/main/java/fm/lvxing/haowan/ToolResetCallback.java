/*
 * Logout listener that calls refresh on the UnreadManager singleton each time onLogout fires.
 */
package fm.lvxing.haowan;

import fm.lvxing.haowan.tool.UnreadManager;

class ToolResetCallback implements BaseActivity.LogoutListener{
    final BaseActivity owner;
    ToolResetCallback(BaseActivity owner) {
        this.owner = owner;

    }

    @Override
    public void onLogout() {
        UnreadManager.getInstance().refresh();
    }
}
