/*
 * Binds the city picker's views into the activity's fields and attaches its two click handlers,
 * using ButterKnife's Finder. inject looks up each id in the source, casts the view into the
 * matching target field, and sets listener objects on the close image and the reload button. reset
 * clears the fields again. findRequiredView fails when an id is absent, so the layout must contain
 * every id used here.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.ExtentedRecyclerView;
import fm.lvxing.widget.LoadingView;

public class SelfLocalizationActivity$$ViewInjector<T extends SelfLocalizationActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a cast into the declared field type. The description string is
    // what ButterKnife reports if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.customToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.customToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.tv1, "field 'mTextView'");
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewflipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.extentedRecyclerView, "field 'mExtentedRecyclerView'");
    target.mExtentedRecyclerView = finder.castView(view, R.id.extentedRecyclerView, "field 'mExtentedRecyclerView'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'mCategory'");
    target.mCategory = finder.castView(view, R.id.tv2, "field 'mCategory'");
    // img1 and btnload get no field, only a listener; their description strings name the methods
    // they stand for.
    view = finder.findRequiredView(source, R.id.img1, "method 'close'");
    view.setOnClickListener(
      new SelfLocalizationCloseListener(this, target));
    view = finder.findRequiredView(source, R.id.btnload, "method 'reLoad'");
    view.setOnClickListener(
      new SelfLocalizationReloadListener(this, target));
  }

  /**
   * Only the seven view fields are set to null; the click listeners attached in inject stay on
   * their views.
   */
  @Override
  public void reset(T target) {
    target.mToolbar = null;
    target.mTextView = null;
    target.mViewFlipper = null;
    target.mExtentedRecyclerView = null;
    target.mLoadingView = null;
    target.mLinearLayout = null;
    target.mCategory = null;
  }
}
