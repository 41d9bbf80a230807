/*
 * Forwards a debounced tab click to filterEntertainment, the same action
 * NearByEntertainmentFilterClick takes. Rapid repeated clicks are dropped by butterknife.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NearByEntertainmentTabClick extends DebouncingOnClickListener {
    final NearByFragment$$ViewInjector injector;
    final NearByFragment fragment;

    NearByEntertainmentTabClick(NearByFragment$$ViewInjector injector, NearByFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.filterEntertainment();
    }
}
