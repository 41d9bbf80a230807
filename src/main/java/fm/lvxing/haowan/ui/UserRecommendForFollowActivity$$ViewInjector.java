/*
 * Binds the recommend-for-follow screen's views into the target activity's fields and attaches a
 * listener to the reload button; reset undoes the field binding. Each lookup goes through
 * findRequiredView, which throws with the given field description if the id is absent from source.
 * castView then casts the view to the field's declared type. The reload button gets a
 * UserRecommendReloadClickListener built from this injector and the target.
 */
package fm.lvxing.haowan.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.LoadingView;

public class UserRecommendForFollowActivity$$ViewInjector<T extends UserRecommendForFollowActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mBack = finder.castView(finder.findRequiredView(source, R.id.back, "field 'mBack'"), R.id.back, "field 'mBack'");
    // Ids tv1, tv2 and tv3 become the title, cancel and next views. The activity's onClick switch
    // depends on tv2 meaning cancel and tv3 meaning next.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.tv1, "field 'mTitle'"), R.id.tv1, "field 'mTitle'");
    target.mCancel = finder.castView(finder.findRequiredView(source, R.id.tv2, "field 'mCancel'"), R.id.tv2, "field 'mCancel'");
    target.mNext = finder.castView(finder.findRequiredView(source, R.id.tv3, "field 'mNext'"), R.id.tv3, "field 'mNext'");
    target.mFlipper = finder.castView(finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'"), R.id.viewflipper, "field 'mFlipper'");
    target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'"), R.id.loadingview, "field 'mLoadingView'");
    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe, "field 'mSwipeRefreshLayout'"), R.id.swipe, "field 'mSwipeRefreshLayout'");
    target.mList = finder.castView(finder.findRequiredView(source, R.id.list, "field 'mList'"), R.id.list, "field 'mList'");
    ((View) finder.findRequiredView(source, R.id.btnload, "method 'reLoad'")).setOnClickListener(new UserRecommendReloadClickListener(this, target));
  }

  /**
   * Only the eight view fields are cleared. The reload listener stays on its view, and the target
   * holds no field for that view.
   */
  @Override
  public void reset(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mCancel = null;
    target.mNext = null;
    target.mFlipper = null;
    target.mLoadingView = null;
    target.mSwipeRefreshLayout = null;
    target.mList = null;
  }
}
