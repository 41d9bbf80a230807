/*
 * Debounced click handler, built by RequireRecommendActivity's view injector, that forwards each
 * accepted click to the activity's filterCity() method.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequireActivityFilterCityClick extends DebouncingOnClickListener {
  final RequireRecommendActivity$$ViewInjector injector;
  final RequireRecommendActivity activity;

  RequireActivityFilterCityClick(RequireRecommendActivity$$ViewInjector injector, RequireRecommendActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.filterCity();
  }
}
