/*
 * Forwards a debounced tap to RequireRecommendActivity.filterCity(). Butter Knife's debouncing
 * base drops rapid repeat taps, and doClick does not read the stored view injector.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RequireRecommendFilterCityClickListener extends DebouncingOnClickListener {
    final RequireRecommendActivity$$ViewInjector injector;
    final RequireRecommendActivity activity;

    RequireRecommendFilterCityClickListener(RequireRecommendActivity$$ViewInjector injector, RequireRecommendActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.filterCity();
    }
}
