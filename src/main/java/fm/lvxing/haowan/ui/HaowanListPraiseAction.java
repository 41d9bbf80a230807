package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class HaowanListPraiseAction implements BaseActivity.LoginListener {

    final HaowanListFragment fragment;

    HaowanListPraiseAction(HaowanListFragment f) {
        this.fragment = f;
    }

    /**
     * Completing login triggers no further step from this listener.
     */
    public void onLogin() {}
}
