/*
 * After login, refreshes the list fragment: in recommend mode via onRefresh, otherwise it shows
 * the fab again and calls refreshHaowans with a fixed set of four flags.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import fm.lvxing.haowan.BaseActivity;

class HaowanListRefreshAction implements BaseActivity.LoginListener {
    final HaowanListFragment fragment;

    HaowanListRefreshAction(HaowanListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin() {
        if(this.fragment.recommendMode) {
            this.fragment.onRefresh();
        } else {
            this.fragment.mFab.setVisibility(View.VISIBLE);
            this.fragment.refreshHaowans(true, false, false, true);
        }

    }
}
