/*
 * Binds the global search screen's seven views into the activity's fields and wires one debounced
 * click handler. `inject` looks up each view by id, casts it, and stores it in the matching field.
 * The view with id button is stored as `mSearchBtn` and also triggers `close`. `reset` sets all
 * seven fields back to null.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

// Generated code from Butter Knife. Do not modify!
public class GlobalSearchActivity$$ViewInjector<T extends fm.lvxing.haowan.ui.GlobalSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.editView, "field 'mKeyWordView'");
    target.mKeyWordView = finder.castView(view, R.id.editView, "field 'mKeyWordView'");
    // A single lookup serves both the `mSearchBtn` field and the click binding to `close`.
    view = finder.findRequiredView(source, R.id.button, "field 'mSearchBtn' and method 'close'");
    target.mSearchBtn = finder.castView(view, R.id.button, "field 'mSearchBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.close();
        }
      });
    // The remaining four views are bound as plain fields with no listeners.
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewflipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  /**
   * Clears every field set in `inject`, but listeners already attached to views remain.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mKeyWordView = null;
    target.mSearchBtn = null;
    target.mViewFlipper = null;
    target.mRecyclerView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
