/*
 * A second click handler for the list fragment that also calls reload, with the same debouncing of
 * repeated clicks.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HaowanListRetryListener extends DebouncingOnClickListener {
    final HaowanListFragment$$ViewInjector injector;
    final HaowanListFragment target;

    HaowanListRetryListener(HaowanListFragment$$ViewInjector injector, HaowanListFragment target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View p) {
        this.target.reload();
    }
}
