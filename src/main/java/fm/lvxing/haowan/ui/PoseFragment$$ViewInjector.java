/*
 * Binds PoseFragment's grid view by id into its mList field for ButterKnife, failing if the layout
 * lacks that id, and reset clears the field again.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.ExpandableHeightGridView;

public class PoseFragment$$ViewInjector<T extends fm.lvxing.haowan.ui.PoseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid, "field 'mList'");
    target.mList = finder.castView(view, R.id.grid, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.mList = null;
  }
}
