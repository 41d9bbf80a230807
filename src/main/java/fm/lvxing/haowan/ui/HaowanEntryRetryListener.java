/*
 * Click handler for the entry fragment that also calls reload, with the base class debouncing
 * repeated clicks.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HaowanEntryRetryListener extends DebouncingOnClickListener {
    final HaowanEntryFragment$$ViewInjector injector;
    final HaowanEntryFragment target;

    HaowanEntryRetryListener(HaowanEntryFragment$$ViewInjector injector, HaowanEntryFragment target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View p) {
        this.target.reload();
    }
}
