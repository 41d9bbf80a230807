/*
 * Binds the explore-tag screen's views from a layout source into the activity's fields and wires
 * two debounced click handlers. `inject` looks up each view by id, casts it into its field, and
 * routes clicks on tv2 to `contentWindow` and on back to `back`. `reset` clears the three stored
 * fields.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

// Generated code from Butter Knife. Do not modify!
public class ExploreTagActivity$$ViewInjector<T extends fm.lvxing.haowan.ui.ExploreTagActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv1, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The tv2 view is both kept as `mOrder` and given the click listener, so one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.tv2, "field 'mOrder' and method 'contentWindow'");
    target.mOrder = finder.castView(view, R.id.tv2, "field 'mOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.contentWindow();
        }
      });
    // The back view is never stored; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only field references are cleared; listeners already set on the views stay attached.
   */
  @Override public void reset(T target) {
    target.mTitleView = null;
    target.mToolbar = null;
    target.mOrder = null;
  }
}
