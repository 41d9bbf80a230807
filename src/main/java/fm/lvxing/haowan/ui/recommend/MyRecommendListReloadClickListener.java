/*
 * Forwards a debounced tap to MyRecommendListFragment.reload(). Butter Knife's debouncing base
 * drops rapid repeat taps, and doClick does not read the stored view injector.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyRecommendListReloadClickListener extends DebouncingOnClickListener {
    final MyRecommendListFragment$$ViewInjector injector;
    final MyRecommendListFragment fragment;

    MyRecommendListReloadClickListener(MyRecommendListFragment$$ViewInjector injector, MyRecommendListFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.reload();
    }
}
