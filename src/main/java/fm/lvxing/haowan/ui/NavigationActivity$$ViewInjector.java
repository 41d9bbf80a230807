/*
 * Binds NavigationActivity's toolbar, title and map view into its fields. It also routes clicks on
 * the back view to a BackClickListener built from this injector and the target. reset clears only
 * those three fields and leaves the click listener in place.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

public class NavigationActivity$$ViewInjector<T extends NavigationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, fm.lvxing.tejia.R.id.toolbar, "field 'mToolbar'");
    // The title id comes from the map library's resource class rather than the app's.
    view = finder.findRequiredView(source, com.baidu.lib.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, com.baidu.lib.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, fm.lvxing.tejia.R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.back, "method 'back'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mTitle = null;
    target.mapView = null;
  }
}
