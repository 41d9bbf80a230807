/*
 * Binds SlideFragment's four view fields to views found by id in the given source, and attaches a
 * click listener to the btnload view that is built from this injector and the fragment. reset
 * clears the four fields but leaves the listener on the button.
 */
package fm.lvxing.haowan.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.LoadingView;

import org.lasque.tusdk.core.view.TouchImageView;

public class SlideFragment$$ViewInjector<T extends SlideFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source,  R.id.viewflipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewflipper, "field 'mViewFlipper'");

    view = finder.findRequiredView(source,  R.id.img1, "field 'mTouchImageView'");
    target.mTouchImageView = finder.castView(view, R.id.img1, "field 'mTouchImageView'");

    view = finder.findRequiredView(source,  R.id.loadingview, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loadingview, "field 'mLoadingView'");

    view = finder.findRequiredView(source,  R.id.framelayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.framelayout, "field 'mFrameLayout'");

    // The button is looked up only to attach SlideFragmentReloadClickListener, which receives both
    // this injector and the target; the description names the reLoad method it stands for.
    view = finder.findRequiredView(source,  R.id.btnload, "method 'reLoad'");
    view.setOnClickListener(new fm.lvxing.haowan.ui.SlideFragmentReloadClickListener(this, target));
  }

  @Override
  public void reset(T target) {
    target.mViewFlipper = null;
    target.mTouchImageView = null;
    target.mLoadingView = null;
    target.mFrameLayout = null;
  }
}
