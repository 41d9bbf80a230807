/*
 * Login listener that, on login, asks SimilNearAddrFragment to load its recommendation page with
 * the flags true, false, false, true.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class SimilNearAddrLoadCallback implements BaseActivity.LoginListener {
    final SimilNearAddrFragment fragment;

    SimilNearAddrLoadCallback(SimilNearAddrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin() {
        fragment.loadRecommendPage(true, false, false, true);
    }
}
