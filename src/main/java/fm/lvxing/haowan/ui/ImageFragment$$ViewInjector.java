/*
 * Binds ImageFragment's image view and view flipper by resource ID from the inflated layout,
 * failing if either view is missing; reset clears both fields again.
 */
package fm.lvxing.haowan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class ImageFragment$$ViewInjector<T extends ImageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img1, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.viewflipper, "field 'mFlipper'");
    target.mFlipper = finder.castView(view, R.id.viewflipper, "field 'mFlipper'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
    target.mFlipper = null;
  }
}
