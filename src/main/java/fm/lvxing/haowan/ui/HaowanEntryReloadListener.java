/*
 * Click handler for the entry fragment that calls reload; the debouncing base class drops clicks
 * arriving in quick succession.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HaowanEntryReloadListener extends DebouncingOnClickListener {
    final HaowanEntryFragment$$ViewInjector injector;
    final HaowanEntryFragment target;

    HaowanEntryReloadListener(HaowanEntryFragment$$ViewInjector injector, HaowanEntryFragment target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View p) {
        this.target.reload();
    }
}
