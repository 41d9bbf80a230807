/*
 * Logout listener that, when the user logs out, has the fragment load its nearby-user page with
 * the flags true, false, false, true.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class SimilNearAddrRefreshCallback implements BaseActivity.LogoutListener {
    final SimilNearAddrFragment fragment;

    SimilNearAddrRefreshCallback(SimilNearAddrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogout() {
        fragment.loadNearUserPage(true, false, false, true);
    }
}
