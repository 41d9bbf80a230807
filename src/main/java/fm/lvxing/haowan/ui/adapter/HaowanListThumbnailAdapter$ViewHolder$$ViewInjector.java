/*
 * Binds a HaowanListThumbnailAdapter.ViewHolder. inject stores img1 in imageView and img2 in
 * thumbnail and sets a ThumbnailClickListener2 on img1; reset nulls both fields.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanListThumbnailAdapter$ViewHolder$$ViewInjector<T extends HaowanListThumbnailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup is required: a row layout without img1 makes findRequiredView fail with this
    // description in its message.
    view = finder.findRequiredView(source, R.id.img1, "field 'imageView' and method 'itemClick'");
    target.imageView = finder.castView(view, R.id.img1, "field 'imageView'");
    view.setOnClickListener(new ThumbnailClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.img2, "field 'thumbnail'");
    target.thumbnail = finder.castView(view, R.id.img2, "field 'thumbnail'");
  }

  @Override public void reset(T target) {
    target.imageView = null;
    target.thumbnail = null;
  }
}
