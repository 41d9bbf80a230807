/*
 * Click handler for the list fragment that calls login; the debouncing base class drops clicks
 * arriving in quick succession.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HaowanListLoginListener extends DebouncingOnClickListener {
    final HaowanListFragment$$ViewInjector injector;
    final HaowanListFragment target;

    HaowanListLoginListener(HaowanListFragment$$ViewInjector injector, HaowanListFragment target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View p) {
        this.target.login();
    }
}
