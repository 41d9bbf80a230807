/*
 * Binds a HaowanListPhotoAdapter.ViewHolder. inject stores img1 in imageView and framelayout in
 * mTagBox and sets a PhotoBigImageClickListener on img1; reset nulls both fields.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanListPhotoAdapter$ViewHolder$$ViewInjector<T extends HaowanListPhotoAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required: findRequiredView fails with the given description in its message
    // when a view id is missing from the row.
    view = finder.findRequiredView(source, R.id.img1, "field 'imageView' and method 'inBigImage'");
    target.imageView = finder.castView(view, R.id.img1, "field 'imageView'");
    view.setOnClickListener(new PhotoBigImageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.framelayout, "field 'mTagBox'");
    target.mTagBox = finder.castView(view, R.id.framelayout, "field 'mTagBox'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
    target.mTagBox = null;
  }
}
