package fm.lvxing.haowan.ui;

import fm.lvxing.haowan.BaseActivity;
import fm.lvxing.haowan.PageType;

/**
 * On the FOLLOW page it shows flipper child 4, otherwise it reloads the list.
 */
class FollowRefreshAction implements BaseActivity.LogoutListener {

    final HaowanListFragment fragment;

    FollowRefreshAction(HaowanListFragment f) {
        this.fragment = f;
    }

    /**
     * Any page other than FOLLOW, including a null page, falls through to a plain refresh.
     */
    public void onLogout() {
        if (fragment.page == PageType.FOLLOW) {
            fragment.showPage(4);
        } else {
            fragment.onRefresh();
        }
    }
}
