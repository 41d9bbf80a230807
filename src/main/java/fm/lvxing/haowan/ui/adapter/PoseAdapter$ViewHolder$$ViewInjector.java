/*
 * Binds PoseAdapter's ViewHolder: inject puts img1 and tv1 into img and name, and attaches a
 * debouncing listener on content that calls select. reset nulls both fields.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class PoseAdapter$ViewHolder$$ViewInjector<T extends PoseAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'img'");
    target.img = finder.castView(view, R.id.img1, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'name'");
    target.name = finder.castView(view, R.id.tv1, "field 'name'");
    view = finder.findRequiredView(source, R.id.content, "method 'select'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.select();
      }
    });
  }

  @Override public void reset(T target) {
    target.img = null;
    target.name = null;
  }
}
