/*
 * Wires the tag screen's layout into a HaowanTagActivity. inject looks up each view by its
 * resource ID in the given source, casts it to the field's type and stores it on the target. It
 * then hooks the reload button to the activity's reLoad method. reset clears the same nine view
 * fields, but the click listener on the reload button stays on that view.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.ExtentedRecyclerView;
import fm.lvxing.widget.FloatingActionButtonNew;
import fm.lvxing.widget.LoadingView;

public class HaowanTagActivity$$ViewInjector<T extends HaowanTagActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous click listener below can capture it and call reLoad later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the ID is absent, and the quoted text
    // names the field in that error. Each pair of lines that follows uses the same find-then-cast
    // pattern.
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.customToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.custom_action_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.custom_action_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.custom_action_back, "field 'mBackView'");
    target.mBackView = finder.castView(view, R.id.custom_action_back, "field 'mBackView'");
    view = finder.findRequiredView(source, R.id.follow_box, "field 'mFollowView'");
    target.mFollowView = finder.castView(view, R.id.follow_box, "field 'mFollowView'");
    view = finder.findRequiredView(source, R.id.btn, "field 'mBut'");
    target.mBut = finder.castView(view, R.id.btn, "field 'mBut'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewflipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.extentedRecyclerView, "field 'mExtentedRecyclerView'");
    target.mExtentedRecyclerView = finder.castView(view, R.id.extentedRecyclerView, "field 'mExtentedRecyclerView'");
    view = finder.findRequiredView(source, R.id.floatButton, "field 'mFloatingButton'");
    target.mFloatingButton = finder.castView(view, R.id.floatButton, "field 'mFloatingButton'");
    // The reload button is looked up only to attach a listener; no field holds it, which is why
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnload, "method 'reLoad'");
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap triggers a single reLoad.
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
   * Nulls every bound field so the activity holds no view references; it does not touch the
   * listener set in inject.
   */
  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mTitle = null;
    target.mBackView = null;
    target.mFollowView = null;
    target.mBut = null;
    target.mLoadingView = null;
    target.mViewFlipper = null;
    target.mExtentedRecyclerView = null;
    target.mFloatingButton = null;
  }
}
