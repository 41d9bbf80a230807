/*
 * Wires the fragment's views and clicks to a root. Each required id is looked up, cast to its
 * field's type and stored on the target. The fab and reload button get listeners that call addTip
 * and reLoad, and reset drops the five stored views.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class CoterieDetailFragment$$ViewInjector<T extends fm.lvxing.haowan.ui.coterie.CoterieDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mViewFlipper = finder.castView((View) finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'"), R.id.viewflipper, "field 'mViewFlipper'");
    target.mLoadingView = finder.castView((View) finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.listLayoutView, "field 'mRecyclerView'"), R.id.listLayoutView, "field 'mRecyclerView'");
    View view;
    // The fab's view is kept in a local so one lookup serves both its field and its click
    // listener.
    view = (View) finder.findRequiredView(source, R.id.fab, "field 'mFab' and method 'addTip'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.addTip();
        }
      });
    target.mEmptyTxt = finder.castView((View) finder.findRequiredView(source, R.id.public_default_empty_txt, "field 'mEmptyTxt'"), R.id.public_default_empty_txt, "field 'mEmptyTxt'");
    // The reload button has no field, only a plain listener, so reset has nothing of it to clear.
    view = (View) finder.findRequiredView(source, R.id.btnload, "method 'reLoad'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View clicked
        ) {
          target.reLoad();
        }
      });
  }

  @Override public void reset(T target) {
    target.mViewFlipper = null;
    target.mLoadingView = null;
    target.mRecyclerView = null;
    target.mFab = null;
    target.mEmptyTxt = null;
  }
}
