/*
 * Forwards a click to AppRecommendActivity.reLoad(). DebouncingOnClickListener drops taps that
 * arrive before the previous one has been handled.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReLoadClickListener extends DebouncingOnClickListener{


    final AppRecommendActivity activity;

    final AppRecommendActivity$$ViewInjector injector;

    ReLoadClickListener(AppRecommendActivity$$ViewInjector injector,AppRecommendActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.reLoad();
    }
}
