/*
 * Login callback that does nothing, for callers that need a LoginListener but no follow-up action.
 */
package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class PiazzaEmptyCallback implements BaseActivity.LoginListener {
    private final PiazzaFragment fragment;

    PiazzaEmptyCallback(PiazzaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin() {
        //donothing;
    }
}
