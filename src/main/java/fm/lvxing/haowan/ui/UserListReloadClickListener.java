/*
 * Calls reload() on the user list fragment for a debounced click, so repeated quick taps on the
 * reload view start one reload rather than several.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserListReloadClickListener extends DebouncingOnClickListener {
    final UserListFragment$$ViewInjector injector;
    final UserListFragment fragment;

    UserListReloadClickListener(UserListFragment$$ViewInjector userListFragment$$ViewInjector, UserListFragment userListFragment) {
        this.injector = userListFragment$$ViewInjector;
        this.fragment = userListFragment;
    }

    /**
     * The clicked view is ignored; the reload is always sent to the stored fragment.
     */
    @Override
    public void doClick(View view) {
        this.fragment.reload();
    }
}
