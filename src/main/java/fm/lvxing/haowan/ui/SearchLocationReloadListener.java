/*
 * Debounced click binding that calls SearchLocationFragment.reload(). Butter Knife's
 * DebouncingOnClickListener ignores further taps until the current click has been handled, so one
 * tap triggers one reload.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchLocationReloadListener extends DebouncingOnClickListener {
    final SearchLocationFragment$$ViewInjector injector;
    final SearchLocationFragment target;

    SearchLocationReloadListener(SearchLocationFragment$$ViewInjector injector, SearchLocationFragment searchLocationFragment) {
        this.injector = injector;
        this.target = searchLocationFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.reload();
    }
}
