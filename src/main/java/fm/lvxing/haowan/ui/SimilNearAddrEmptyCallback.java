/*
 * Login listener for SimilNearAddrFragment whose onLogin has no effect, usable where a listener is
 * required but no reaction is.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class SimilNearAddrEmptyCallback implements BaseActivity.LoginListener {
    final SimilNearAddrFragment fragment;

    SimilNearAddrEmptyCallback(SimilNearAddrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin() {
        // do nothing
    }
}
