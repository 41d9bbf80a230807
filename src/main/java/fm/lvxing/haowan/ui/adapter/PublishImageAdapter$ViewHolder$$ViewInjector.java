/*
 * Binds the two image views of a publish photo row to the holder's fields. Each view is both a
 * field and a click target, so the listener built from this injector and the holder goes on the
 * view just cast. reset clears both fields.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class PublishImageAdapter$ViewHolder$$ViewInjector<T extends PublishImageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'imageView' and method 'itemClick'");
    target.imageView = finder.castView(view, R.id.img1, "field 'imageView'");
    view.setOnClickListener(new PublishImageItemClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img2, "field 'del' and method 'del'");
    target.del = finder.castView(view, R.id.img2, "field 'del'");
    view.setOnClickListener(new PublishImageDelClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.imageView = null;
    target.del = null;
  }
}
