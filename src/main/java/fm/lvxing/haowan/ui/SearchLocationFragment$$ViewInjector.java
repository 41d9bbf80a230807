/*
 * Binds SearchLocationFragment's five view fields from the view it inflated, and routes clicks on
 * the retry button to its reload method. reset nulls the view fields again; the click listener is
 * not removed there.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class SearchLocationFragment$$ViewInjector<T extends fm.lvxing.haowan.ui.SearchLocationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewflipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.listLayoutView, "field 'mListLayoutView'");
    target.mListLayoutView = finder.castView(view, R.id.listLayoutView, "field 'mListLayoutView'");
    view = finder.findRequiredView(source, R.id.public_default_empty_txt, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.public_default_empty_txt, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.public_default_empty_image, "field 'mEmptyLogo'");
    target.mEmptyLogo = finder.castView(view, R.id.public_default_empty_image, "field 'mEmptyLogo'");
    view = finder.findRequiredView(source, R.id.btnload, "method 'reload'");
    // Debouncing drops repeat taps that arrive in quick succession, so one burst of taps calls
    // reload once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.reload();
        }
      });
  }

  @Override public void reset(T target) {
    target.mViewFlipper = null;
    target.mLoadingView = null;
    target.mListLayoutView = null;
    target.mEmptyView = null;
    target.mEmptyLogo = null;
  }
}
