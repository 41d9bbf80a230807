/*
 * Click handler for the list fragment that calls reload; the debouncing base class drops clicks
 * arriving in quick succession.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HaowanListReloadListener extends DebouncingOnClickListener {
    final HaowanListFragment$$ViewInjector injector;
    final HaowanListFragment target;

    HaowanListReloadListener(HaowanListFragment$$ViewInjector injector, HaowanListFragment target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View p) {
        this.target.reload();
    }
}
