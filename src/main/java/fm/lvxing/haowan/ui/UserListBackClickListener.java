package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls back() on the user list activity for a debounced click, so rapid repeat taps give a single
 * back action.
 */
class UserListBackClickListener extends DebouncingOnClickListener {
    final UserListActivity$$ViewInjector injector;
    final UserListActivity activity;

    UserListBackClickListener(UserListActivity$$ViewInjector userListActivity$$ViewInjector, UserListActivity userListActivity) {
        this.injector = userListActivity$$ViewInjector;
        this.activity = userListActivity;
    }

    /**
     * The clicked view is not used; the action depends only on the stored activity.
     */
    @Override
    public void doClick(View view) {
        this.activity.back();
    }
}
