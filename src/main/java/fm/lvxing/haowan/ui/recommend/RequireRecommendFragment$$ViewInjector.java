/*
 * Binds RequireRecommendFragment's views from the inflated layout. Each required view is looked up
 * by id and cast into its field, and Finder uses the quoted text in the error for a missing view.
 * The fab is stored as mFloatingMenu and also gets a listener whose description names edit.
 * btnload gets only a listener, described as reload. reset nulls the seven view fields but leaves
 * the listeners on the views.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class RequireRecommendFragment$$ViewInjector<T extends fm.lvxing.haowan.ui.recommend.RequireRecommendFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewflipper, "field \'mFlipper\'");
    target.mFlipper = finder.castView(view, R.id.viewflipper, "field \'mFlipper\'");
    view = finder.findRequiredView(source, R.id.loadingview, "field \'mLoadingView\'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field \'mLoadingView\'");
    view = finder.findRequiredView(source, R.id.list, "field \'mList\'");
    target.mList = finder.castView(view, R.id.list, "field \'mList\'");
    view = finder.findRequiredView(source, R.id.swipe, "field \'mSwipe\'");
    target.mSwipe = finder.castView(view, R.id.swipe, "field \'mSwipe\'");
    view = finder.findRequiredView(source, R.id.progressbar_bottom, "field \'mProgressBar\'");
    target.mProgressBar = finder.castView(view, R.id.progressbar_bottom, "field \'mProgressBar\'");
    // The view variable is reused, so the listener below lands on the fab that was just cast into
    // mFloatingMenu.
    view = finder.findRequiredView(source, R.id.fab, "field \'mFloatingMenu\' and method \'edit\'");
    target.mFloatingMenu = finder.castView(view, R.id.fab, "field \'mFloatingMenu\'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.recommend.RequireFragmentEditClick(this, target));
    view = finder.findRequiredView(source, R.id.public_default_empty_txt, "field \'mEmpty\'");
    target.mEmpty = finder.castView(view, R.id.public_default_empty_txt, "field \'mEmpty\'");
    // btnload has no field; it is reachable only through its click listener.
    view = finder.findRequiredView(source, R.id.btnload, "method \'reload\'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.recommend.RequireFragmentReloadClick(this, target));
  }

  @Override public void reset(T target) {
    target.mFlipper = null;
    target.mLoadingView = null;
    target.mList = null;
    target.mSwipe = null;
    target.mProgressBar = null;
    target.mFloatingMenu = null;
    target.mEmpty = null;
  }
}
