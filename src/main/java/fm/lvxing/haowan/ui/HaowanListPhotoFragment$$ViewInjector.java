/*
 * Binds the view with id img1 from the given source into the fragment's imageView field, failing
 * if it is absent or of the wrong type, and clears that field again in reset.
 */
package fm.lvxing.haowan.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanListPhotoFragment$$ViewInjector<T extends HaowanListPhotoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img1, "field 'imageView'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
  }
}
