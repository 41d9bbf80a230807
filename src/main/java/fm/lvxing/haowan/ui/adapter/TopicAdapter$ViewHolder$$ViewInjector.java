/*
 * Binds TopicAdapter.ViewHolder through ButterKnife. inject requires the image and topic views by
 * id, casts them into image and topic, and sets on the image view a TopicClickListener built from
 * this injector and the holder. reset nulls both fields.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class TopicAdapter$ViewHolder$$ViewInjector<T extends TopicAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'image' and method 'onclick'");
    target.image = finder.castView(view, R.id.img1, "field 'image'");
    view.setOnClickListener(
      new TopicClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv1, "field 'topic'");
    target.topic = finder.castView(view, R.id.tv1, "field 'topic'");
  }

  @Override public void reset(T target) {
    target.image = null;
    target.topic = null;
  }
}
