/*
 * Binds the views of LocationActivity's layout to its fields and wires the retry button to reLoad.
 * inject must run after the content view is set, because every lookup is required; reset later
 * clears the view fields.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.ListLayoutView;
import fm.lvxing.widget.LoadingView;

public class LocationActivity$$ViewInjector<T extends LocationActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that failure; castView then casts the view to the field's type.
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.tv1, "field 'mTitleView'"), R.id.tv1, "field 'mTitleView'");
    target.mListLayoutView = finder.castView(finder.findRequiredView(source, R.id.listLayoutView, "field 'mListLayoutView'"), R.id.listLayoutView, "field 'mListLayoutView'");
    target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
    target.mViewFlipper = finder.castView(finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'"), R.id.viewflipper, "field 'mViewFlipper'");
    View view;
    view = finder.findRequiredView(source, R.id.btnload, "method 'reLoad'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls reLoad once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reLoad();
        }
      });
  }

  /**
   * Only the view fields are cleared; the click listener stays on the button view.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mTitleView = null;
    target.mListLayoutView = null;
    target.mLoadingView = null;
    target.mViewFlipper = null;
  }
}
