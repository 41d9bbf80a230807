/*
 * Debounced click handler that calls the fragment's reload when the bound view is tapped.
 * ButterKnife's base class drops taps that arrive before the previous click has been handled.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimilNearAddrReloadClickListener extends DebouncingOnClickListener {
    final SimilNearAddrFragment$$ViewInjector injector;
    final SimilNearAddrFragment fragment;

    SimilNearAddrReloadClickListener(SimilNearAddrFragment$$ViewInjector injector, SimilNearAddrFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.reload();
    }
}
