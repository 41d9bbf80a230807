/*
 * Calls reload() on the message center fragment for a debounced click, so rapid repeat taps on the
 * reload view start one reload rather than several.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserMessageReloadClickListener extends DebouncingOnClickListener {
    final UserMessageCenterFragment$$ViewInjector injector;
    final UserMessageCenterFragment fragment;

    UserMessageReloadClickListener(UserMessageCenterFragment$$ViewInjector userMessageCenterFragment$$ViewInjector, UserMessageCenterFragment userMessageCenterFragment) {
        this.injector = userMessageCenterFragment$$ViewInjector;
        this.fragment = userMessageCenterFragment;
    }

    /**
     * The view argument is ignored; the reload always goes to the fragment stored at construction.
     */
    @Override
    public void doClick(View view) {
        this.fragment.reload();
    }
}
