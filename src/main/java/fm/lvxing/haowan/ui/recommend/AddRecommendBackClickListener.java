/*
 * Forwards a tap to AddRecommendActivity.back() through Butter Knife's debouncing base, which
 * drops rapid repeat taps; doClick never reads the stored view injector.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddRecommendBackClickListener extends DebouncingOnClickListener {
    final AddRecommendActivity$$ViewInjector injector;
    final AddRecommendActivity activity;

    AddRecommendBackClickListener(AddRecommendActivity$$ViewInjector injector, AddRecommendActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
