/*
 * Wires QuestionDetailActivity's layout into its fields and click handlers. inject looks up each
 * required view by id in the source, casts it into the matching field, and gives clickable views a
 * debouncing listener that calls the activity method. reset clears those same fields. inject must
 * run after the layout is set, because every lookup is required.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class QuestionDetailActivity$$ViewInjector<T extends QuestionDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is found and cast before any listener is attached to it. So a clickable field such
   * as mMenu is already set before its handler can run. Each description string names the field or
   * method that depends on the lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewflipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.listLayoutView, "field 'mExtentedRecyclerView'");
    target.mExtentedRecyclerView = finder.castView(view, R.id.listLayoutView, "field 'mExtentedRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv1, "field 'mTitle'");
    // One lookup of img2 serves both the mMenu field and the favorite click target. The
    // description string names both of them.
    view = finder.findRequiredView(source, R.id.img2, "field 'mMenu' and method 'favorite'");
    target.mMenu = finder.castView(view, R.id.img2, "field 'mMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.favorite();
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mAnsweredLabel'");
    target.mAnsweredLabel = finder.castView(view, R.id.tv2, "field 'mAnsweredLabel'");
    // Views bound only for clicks (close, ask, actionAnswer, reload) get no field. The local view
    // reference is simply reused for each one.
    view = finder.findRequiredView(source, R.id.img1, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout1, "method 'ask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.ask();
      }
    });
    view = finder.findRequiredView(source, R.id.relativeLayout2, "method 'actionAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.actionAnswer();
      }
    });
    view = finder.findRequiredView(source, R.id.btnload, "method 'reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.reload();
      }
    });
  }

  /**
   * Only the seven view fields are nulled. The click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.mViewFlipper = null;
    target.mLoadingView = null;
    target.mToolbar = null;
    target.mExtentedRecyclerView = null;
    target.mTitle = null;
    target.mMenu = null;
    target.mAnsweredLabel = null;
  }
}
