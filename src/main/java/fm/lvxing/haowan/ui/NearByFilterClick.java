/*
 * Forwards a debounced click to the fragment's general filter method, as opposed to the diet,
 * lodge and entertainment filters. Repeated rapid clicks are dropped.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NearByFilterClick extends DebouncingOnClickListener {
    final NearByFragment$$ViewInjector injector;
    final NearByFragment fragment;

    NearByFilterClick(NearByFragment$$ViewInjector injector, NearByFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.filter();
    }
}
