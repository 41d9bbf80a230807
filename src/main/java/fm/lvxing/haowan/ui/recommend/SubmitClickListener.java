/*
 * Forwards a click on its view to AddRecommendActivity.submit(). The ButterKnife base class calls
 * doClick and drops rapid repeat clicks. The injector is kept beside the target.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final AddRecommendActivity$$ViewInjector injector;
  final AddRecommendActivity target;

  SubmitClickListener(AddRecommendActivity$$ViewInjector injector, AddRecommendActivity activity) {
    this.injector = injector;
    this.target = activity;
  }

  @Override public void doClick(View view) {
    target.submit();
  }
}
