/*
 * Binds the seven views SimilNearAddrFragment uses for its flipper, loading view, pull-to-refresh,
 * list, load-more footer and empty hint. It then routes btnload clicks through
 * SimilNearAddrReloadClickListener. inject runs against the fragment's inflated view, and reset
 * nulls the same seven fields so the fragment holds no views after they are released.
 */
package fm.lvxing.haowan.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.LoadingView;

public class SimilNearAddrFragment$$ViewInjector<T extends SimilNearAddrFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, which throws with the quoted field name when the id is
    // absent, so the layout must contain all eight ids used here.
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (LoadingView) finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'");
    target.mViewFlipper = (ViewFlipper) finder.castView(view, R.id.viewflipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mSwipe'");
    target.mSwipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'mSwipe'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (RecyclerView) finder.castView(view, R.id.list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.progressbar_bottom, "field 'mLoadMore'");
    target.mLoadMore = (LinearLayout) finder.castView(view, R.id.progressbar_bottom, "field 'mLoadMore'");
    view = finder.findRequiredView(source, R.id.public_default_empty_image, "field 'mNearEmptyImage'");
    target.mNearEmptyImage = (ImageView) finder.castView(view, R.id.public_default_empty_image, "field 'mNearEmptyImage'");
    view = finder.findRequiredView(source, R.id.public_default_empty_txt, "field 'mNearEmptyTxt'");
    target.mNearEmptyTxt = (TextView) finder.castView(view, R.id.public_default_empty_txt, "field 'mNearEmptyTxt'");
    // The button is not stored on the target, only given a click listener, which is why reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnload, "method 'reload'");
    view.setOnClickListener(
      new SimilNearAddrReloadClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.mLoadingView = null;
    target.mViewFlipper = null;
    target.mSwipe = null;
    target.mList = null;
    target.mLoadMore = null;
    target.mNearEmptyImage = null;
    target.mNearEmptyTxt = null;
  }
}
