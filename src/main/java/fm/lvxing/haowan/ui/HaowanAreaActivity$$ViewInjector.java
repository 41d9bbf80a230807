/*
 * Finds the container view and casts it into mContainer on inject, failing if it is missing; reset
 * nulls the field again.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

public class HaowanAreaActivity$$ViewInjector<T extends HaowanAreaActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558591, "field 'mContainer'");
    target.mContainer = finder.castView(view, 2131558591, "field 'mContainer'");
  }

  @Override public void reset(T target) {
    target.mContainer = null;
  }
}
