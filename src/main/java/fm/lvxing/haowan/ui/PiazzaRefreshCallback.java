/*
 * Logout callback that reloads the piazza fragment's data with the same true, false, false flags
 * as the login path.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class PiazzaRefreshCallback implements BaseActivity.LogoutListener {
    private final PiazzaFragment fragment;

    PiazzaRefreshCallback(PiazzaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogout() {
        fragment.loadData(true, false, false);
    }
}
