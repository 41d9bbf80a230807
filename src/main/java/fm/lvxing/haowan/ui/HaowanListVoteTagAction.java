package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;

/**
 * Do nothing
 */
class HaowanListVoteTagAction implements BaseActivity.LoginListener {

    final HaowanListFragment fragment;

    HaowanListVoteTagAction(HaowanListFragment f) {
        this.fragment = f;
    }

    /**
     * Completing login triggers no further step from this listener.
     */
    @Override
    public void onLogin() {

    }
}
