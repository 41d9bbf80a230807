/*
 * Binds an EditTopicImageAdapter holder to its row: it looks up the img1 and img2 views, stores
 * them in image and del, and routes their clicks to toImageShow and delImage.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class EditTopicImageAdapter$ViewHolder$$ViewInjector<T extends EditTopicImageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'image' and method 'toImageShow'");
    target.image = finder.castView(view, R.id.img1, "field 'image'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap posts one event.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.toImageShow();
        }
      });
    view = finder.findRequiredView(source, R.id.img2, "field 'del' and method 'delImage'");
    target.del = finder.castView(view, R.id.img2, "field 'del'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.delImage();
        }
      });
  }

  /**
   * Clears only the view fields; the click listeners stay attached to the views.
   */
  @Override
  public void reset(T target) {
    target.image = null;
    target.del = null;
  }
}
