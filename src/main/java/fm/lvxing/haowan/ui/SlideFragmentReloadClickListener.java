package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that reloads the slide. Rapid repeated taps are dropped.
 */
class SlideFragmentReloadClickListener extends DebouncingOnClickListener {
    final SlideFragment$$ViewInjector injector;
    final SlideFragment fragment;

    SlideFragmentReloadClickListener(SlideFragment$$ViewInjector injector, SlideFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.reLoad();
    }
}
