/*
 * Binds the grid fragment's loading view, list, swipe-refresh layout, flipper and bottom progress
 * bar from the source by id, casting each into its field, and hooks a click listener to the reload
 * button. reset clears the five fields only.
 */
package fm.lvxing.haowan.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.LoadingView;

public class LocationHomeGridFragment$$ViewInjector<T extends LocationHomeGridFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'");
    target.mFlipper = finder.castView(view, R.id.viewflipper, "field 'mFlipper'");
    view = finder.findRequiredView(source, R.id.progressbar_bottom, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressbar_bottom, "field 'mProgressBar'");
    // The btnload view is fetched only to attach the listener, built from this injector and the
    // target; a missing button still fails the lookup since it is required.
    view = finder.findRequiredView(source, R.id.btnload, "method 'reload'");
    view.setOnClickListener(new ReloadClickListener(this, target));
  }

  /**
   * Listeners set in inject stay on their views after reset.
   */
  @Override public void reset(T target) {
    target.mLoadingView = null;
    target.mList = null;
    target.mSwipeRefresh = null;
    target.mFlipper = null;
    target.mProgressBar = null;
  }
}
