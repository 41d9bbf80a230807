/*
 * Click handler for the detail activity that asks it to reload; the debouncing base class drops
 * clicks that arrive in quick succession.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailReloadClickListener extends DebouncingOnClickListener {
    final HaowanDetailActivity$$ViewInjector injector;
    final HaowanDetailActivity target;

    DetailReloadClickListener(HaowanDetailActivity$$ViewInjector injector, HaowanDetailActivity target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(View p) {
        this.target.reload();
    }
}
