package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

class HaowanListLikeAction implements BaseActivity.LoginListener {

    final HaowanListFragment fragment;

    HaowanListLikeAction(HaowanListFragment f) {
        this.fragment = f;
    }

    /**
     * Completing login triggers no further step from this listener.
     */
    public void onLogin() {

    }
}
