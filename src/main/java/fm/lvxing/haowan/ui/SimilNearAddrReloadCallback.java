/*
 * Logout listener that, on logout, has SimilNearAddrFragment load its recommendation page with the
 * same flags the login listener uses.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class SimilNearAddrReloadCallback implements BaseActivity.LogoutListener {
    final SimilNearAddrFragment fragment;

    SimilNearAddrReloadCallback(SimilNearAddrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogout() {
        fragment.loadRecommendPage(true, false, false, true);
    }
}
