/*
 * Forwards a debounced tab click to filterDiet, the same action NearByDietFilterClick takes.
 * Butterknife drops rapid repeated clicks first.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NearByDietTabClick extends DebouncingOnClickListener {
    final NearByFragment$$ViewInjector injector;
    final NearByFragment fragment;

    NearByDietTabClick(NearByFragment$$ViewInjector injector, NearByFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.filterDiet();
    }
}
