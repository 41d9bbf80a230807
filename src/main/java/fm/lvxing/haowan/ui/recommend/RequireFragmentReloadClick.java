/*
 * Debounced click handler, built by RequireRecommendFragment's view injector, that forwards each
 * accepted click to the fragment's reload() method.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequireFragmentReloadClick extends DebouncingOnClickListener {
  final RequireRecommendFragment$$ViewInjector injector;
  final RequireRecommendFragment fragment;

  RequireFragmentReloadClick(RequireRecommendFragment$$ViewInjector injector, RequireRecommendFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
      fragment.reload();
  }
}
