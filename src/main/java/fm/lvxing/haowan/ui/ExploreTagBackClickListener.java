/*
 * Passes a click on to the activity's back method. The base class drops rapid repeated clicks
 * before doClick runs.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExploreTagBackClickListener extends DebouncingOnClickListener {

    final ExploreTagActivity$$ViewInjector injector;
    final ExploreTagActivity activity;

    ExploreTagBackClickListener(ExploreTagActivity$$ViewInjector injector, ExploreTagActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override public void doClick(View p0) {
        activity.back();
    }
}
