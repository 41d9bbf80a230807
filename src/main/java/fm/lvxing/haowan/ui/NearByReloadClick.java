/*
 * Forwards a debounced click to the fragment's reload method. Butterknife drops rapid repeated
 * clicks before doClick is called.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NearByReloadClick extends DebouncingOnClickListener {
    final NearByFragment$$ViewInjector injector;
    final NearByFragment fragment;

    NearByReloadClick(NearByFragment$$ViewInjector injector, NearByFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.reload();
    }
}
