/*
 * Binds the pose details dialog's views for ButterKnife: inject finds the close button and the
 * pager list by id, stores them in the target's fields, and wires the close, left and right views
 * to the target's close, toLeft and toRight methods through debouncing click listeners. reset
 * clears only the two stored fields, since the left and right views are never kept in fields.
 */
package fm.lvxing.haowan.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.recyclerviewpager.RecyclerViewPager;

public class PoseDetailsFragment$$ViewInjector<T extends fm.lvxing.haowan.ui.PoseDetailsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so every id bound here must exist in that layout.
    view = finder.findRequiredView(source, R.id.close, "field 'mClose' and method 'close'");
    target.mClose = finder.castView(view, R.id.close, "field 'mClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.close();
        }
      });
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.left, "method 'toLeft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toLeft();
        }
      });
    view = finder.findRequiredView(source, R.id.right, "method 'toRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toRight();
        }
      });
  }

  @Override public void reset(T target) {
    target.mClose = null;
    target.mList = null;
  }
}
