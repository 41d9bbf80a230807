package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Tab click that shares filterLodge with NearByLodgeFilterClick, so the tab and the filter button
 * behave the same.
 */
class NearByLodgeTabClick extends DebouncingOnClickListener {
    final NearByFragment$$ViewInjector injector;
    final NearByFragment fragment;

    NearByLodgeTabClick(NearByFragment$$ViewInjector injector, NearByFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.filterLodge();
    }
}
