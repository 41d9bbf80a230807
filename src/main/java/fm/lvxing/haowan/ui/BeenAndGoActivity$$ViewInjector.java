/*
 * Looks up six views in the source by resource id, casts each to its field's type and assigns it
 * to the activity, then attaches click listeners to the back and reload views. inject must run
 * after the layout is set, because every lookup is required; reset clears the six view fields
 * again.
 */
package fm.lvxing.haowan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.ExtentedRecyclerView;
import fm.lvxing.widget.LoadingView;

public class BeenAndGoActivity$$ViewInjector<T extends BeenAndGoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is missing from source; the quoted text names the field
    // in that error, and the cast step reuses it if the view has another type.
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTitleView'");
    target.mTitleView = (TextView) finder.castView(view, R.id.tv1, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.extentedRecyclerView, "field 'mListView'");
    target.mListView = (ExtentedRecyclerView) finder.castView(view, R.id.extentedRecyclerView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = (LoadingView) finder.castView(view, R.id.loadingview, "field 'mLoadingView'");
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mViewFlipper'");
    target.mViewFlipper = (ViewFlipper) finder.castView(view, R.id.viewflipper, "field 'mViewFlipper'");
    view = finder.findRequiredView(source, R.id.public_default_empty_image, "field 'mEmptyLogo'");
    target.mEmptyLogo = (ImageView) finder.castView(view, R.id.public_default_empty_image, "field 'mEmptyLogo'");
    view = finder.findRequiredView(source, R.id.public_default_empty_txt, "field 'mEmptyTxt'");
    target.mEmptyTxt = (TextView) finder.castView(view, R.id.public_default_empty_txt, "field 'mEmptyTxt'");
    // These two views are not stored in fields; each only gets a listener built from this injector
    // and the target.
    view = finder.findRequiredView(source, R.id.img1, "method 'doBack'");
    view.setOnClickListener(new BackButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btnload, "method 'reLoad'");
    view.setOnClickListener(new BeenAndGoReloadClickListener(this, target));
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.mTitleView = null;
    target.mListView = null;
    target.mLoadingView = null;
    target.mViewFlipper = null;
    target.mEmptyLogo = null;
    target.mEmptyTxt = null;
  }
}
