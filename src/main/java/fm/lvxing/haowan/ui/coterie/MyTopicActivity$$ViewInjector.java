/*
 * Binds the view flipper, loading view, toolbar, title, list and empty-hint text of the topic
 * screen into their fields, failing if any id is missing. The reload button is looked up only to
 * attach a MyTopicReloadListener built on this injector and the activity, so no field holds it.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class MyTopicActivity$$ViewInjector<T extends MyTopicActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewflipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.tv1, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.listLayoutView, "field 'mListLayoutView'");
    target.mListLayoutView = finder.castView(view, R.id.listLayoutView, "field 'mListLayoutView'");
    view = finder.findRequiredView(source, R.id.public_default_empty_txt, "field 'mEmptyHintView'");
    target.mEmptyHintView = finder.castView(view, R.id.public_default_empty_txt, "field 'mEmptyHintView'");
    // The message names only the method, because this view is wired for its click and never
    // stored.
    view = finder.findRequiredView(source, R.id.btnload, "method 'reLoad'");
    view.setOnClickListener(new MyTopicReloadListener(this, target));
  }

  /**
   * Only the six stored fields are cleared. The reload button has no field to reset.
   */
  @Override public void reset(T target) {
    target.mViewFlipper = null;
    target.mLoadingView = null;
    target.mToolbar = null;
    target.mTitleView = null;
    target.mListLayoutView = null;
    target.mEmptyHintView = null;
  }
}
