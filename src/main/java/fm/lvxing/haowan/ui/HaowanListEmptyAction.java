/*
 * Login callback for the list fragment that does nothing once login completes.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class HaowanListEmptyAction implements BaseActivity.LoginListener {
    final HaowanListFragment fragment;

    HaowanListEmptyAction(HaowanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin() {
    }
}
