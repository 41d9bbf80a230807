package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

/**
 * Do nothing
 */
class HaowanListUnvoteTagAction implements BaseActivity.LoginListener {

    final HaowanListFragment fragment;

    HaowanListUnvoteTagAction(HaowanListFragment f) {
        this.fragment = f;
    }

    /**
     * Completing login triggers no further step from this listener.
     */
    @Override
    public void onLogin() {

    }
}
