/*
 * Forwards a debounced tap to MyRecommendActivity.back(). Butter Knife's base filters out rapid
 * repeat taps, and doClick does not read the stored view injector.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyRecommendBackClickListener extends DebouncingOnClickListener {
    final MyRecommendActivity$$ViewInjector injector;
    final MyRecommendActivity activity;

    MyRecommendBackClickListener(MyRecommendActivity$$ViewInjector injector, MyRecommendActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
