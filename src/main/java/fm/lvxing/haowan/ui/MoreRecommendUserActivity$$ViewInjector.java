/*
 * Binds MoreRecommendUserActivity's root layout and its three text views. inject finds
 * relativeLayout1, tv1, tv2 and tv3 in source, casts each to its field type and assigns it to
 * target. reset sets the same four fields to null.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

public class MoreRecommendUserActivity$$ViewInjector<T extends MoreRecommendUserActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.relativeLayout1, "field 'mView'");
    target.mView = finder.castView(view, fm.lvxing.tejia.R.id.relativeLayout1, "field 'mView'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.tv1, "field 'mHref'");
    target.mHref = finder.castView(view, fm.lvxing.tejia.R.id.tv1, "field 'mHref'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.tv2, "field 'mClose'");
    target.mClose = finder.castView(view, fm.lvxing.tejia.R.id.tv2, "field 'mClose'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.tv3, "field 'mCancel'");
    target.mCancel = finder.castView(view, fm.lvxing.tejia.R.id.tv3, "field 'mCancel'");
  }

  /**
   * Clears only the four fields that inject set.
   */
  @Override public void reset(T target) {
    target.mView = null;
    target.mHref = null;
    target.mClose = null;
    target.mCancel = null;
  }
}
