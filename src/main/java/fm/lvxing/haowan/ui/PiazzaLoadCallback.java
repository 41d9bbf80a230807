/*
 * Login callback that reloads the piazza fragment's data through loadData with the flags true,
 * false, false.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class PiazzaLoadCallback implements BaseActivity.LoginListener {
    private final PiazzaFragment fragment;

    PiazzaLoadCallback(PiazzaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin() {
        fragment.loadData(true, false, false);
    }
}
