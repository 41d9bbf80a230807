/*
 * Login listener that, on login, has the fragment load its nearby-user page with the flags true,
 * false, false, true, the same as the logout path.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class SimilNearAddrRetryCallback implements BaseActivity.LoginListener {
    final SimilNearAddrFragment fragment;

    SimilNearAddrRetryCallback(SimilNearAddrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin() {
        fragment.loadNearUserPage(true, false, false, true);
    }
}
