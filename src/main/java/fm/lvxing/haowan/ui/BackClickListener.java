/*
 * Debounced click handler, built by the navigation activity's view injector, that sends each click
 * on its bound view to the activity's back method without reading the view.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*# Butter Knife Code*/
class BackClickListener extends DebouncingOnClickListener {
    final NavigationActivity$$ViewInjector injector;
    final NavigationActivity activity;

    BackClickListener(NavigationActivity$$ViewInjector injector, NavigationActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
