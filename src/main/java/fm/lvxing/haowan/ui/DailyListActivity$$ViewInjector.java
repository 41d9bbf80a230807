/*
 * Binds DailyListActivity's five view fields by id and attaches click listeners to the reload and
 * back views, which have no field of their own; reset clears the five fields.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.LoadMoreRecyclerView;
import fm.lvxing.widget.LoadingView;

// Generated code from Butter Knife. Do not modify!
public class DailyListActivity$$ViewInjector<T extends DailyListActivity> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup fails with its quoted description if the id is absent; the title view's
   * id comes from the com.baidu.lib R class rather than the app's own.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.<LoadingView>castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.<ViewFlipper>castView(view, R.id.viewflipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, com.baidu.lib.R.id.title, "field 'mTitle'");
    target.mTitle = finder.<TextView>castView(view, com.baidu.lib.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.list_loadmore_recyclerview, "field 'mList'");
    target.mList = finder.<LoadMoreRecyclerView>castView(view, R.id.list_loadmore_recyclerview, "field 'mList'");
    // The btnload and back views are looked up only to receive listeners, each built with this
    // injector and the target activity.
    view = finder.findRequiredView(source, R.id.btnload, "method 'reload'");
    view.setOnClickListener(
      new DailyListReloadListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DailyListBackListener(this, target)
    );
  }

  /**
   * Only field references are cleared; the listeners set on btnload and back remain attached.
   */
  @Override public void reset(T target) {
    target.mLoadingView = null;
    target.mViewFlipper = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mList = null;
  }
}
