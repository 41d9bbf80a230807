package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

/**
 * Do nothing
 */
class HaowanListRemoveTagAction implements BaseActivity.LoginListener {

    final HaowanListFragment fragment;

    HaowanListRemoveTagAction(HaowanListFragment f) {
        this.fragment = f;
    }

    /**
     * Completing login triggers no further step from this listener.
     */
    @Override
    public void onLogin() {

    }
}
