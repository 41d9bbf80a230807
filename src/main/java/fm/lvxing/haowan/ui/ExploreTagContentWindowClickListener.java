/*
 * Passes a click on to the activity's contentWindow method. The base class drops rapid repeated
 * clicks before doClick is reached.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExploreTagContentWindowClickListener extends DebouncingOnClickListener {

    final ExploreTagActivity$$ViewInjector injector;
    final ExploreTagActivity activity;

    ExploreTagContentWindowClickListener(ExploreTagActivity$$ViewInjector injector, ExploreTagActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override public void doClick(View p0) {
        activity.contentWindow();
    }
}
