package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

/**
 * Do nothing
 */
class HaowanListEmptyAction implements BaseActivity.LoginListener {

    final HaowanListFragment fragment;

    HaowanListEmptyAction(HaowanListFragment f) {
        this.fragment = f;
    }

    /**
     * Completing login triggers no further step from this listener.
     */
    public void onLogin() {}
}
