/*
 * Looks up six views in the given source, casts each into its field on the target activity, and
 * wires two clicks to the activity's reload and back methods. findRequiredView fails when an id is
 * missing, and the quoted text names the field or method that needed that view. Every assignment
 * happens inside inject, so the fields are only usable after it has run.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

public class EntityExhibitionActivity$$ViewInjector<T extends EntityExhibitionActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558963, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, 2131558963, "field 'mLoadingView'");
    view = finder.findRequiredView(source, 2131558467, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, 2131558467, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, 2131558458, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131558458, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131558456, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131558456, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131558452, "field 'mSort'");
    target.mSort = finder.castView(view, 2131558452, "field 'mSort'");
    view = finder.findRequiredView(source, 2131558439, "field 'mList'");
    target.mList = finder.castView(view, 2131558439, "field 'mList'");
    view = finder.findRequiredView(source, 2131558733, "method 'reload'");
    // doClick receives only the clicks that get past the library's debounce, so a quick double tap
    // does not call reload twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reload();
        }
      });
    view = finder.findRequiredView(source, 2131558405, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the six fields are nulled here; the two click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.mLoadingView = null;
    target.mViewFlipper = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mSort = null;
    target.mList = null;
  }
}
