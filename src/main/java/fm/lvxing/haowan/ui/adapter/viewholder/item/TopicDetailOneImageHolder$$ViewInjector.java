/*
 * Binds the holder's img field to view img1, which must exist in the source, and attaches a
 * TopicOneImageBigClick to it; reset nulls img but leaves the listener on the view.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import fm.lvxing.tejia.R;

public class TopicDetailOneImageHolder$$ViewInjector<T extends fm.lvxing.haowan.ui.adapter.viewholder.item.TopicDetailOneImageHolder> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'img' and method 'toBigImg'");
    target.img = finder.castView(view, R.id.img1, "field 'img'");
    view.setOnClickListener(
      new TopicOneImageBigClick(this, target)
    );
  }

  @Override public void reset(T target) {
    target.img = null;
  }
}
