/*
 * Binds a HaowanListAdAdapter.ViewHolder. inject stores img1 in imageView and sets a
 * ListAdClickListener on it; reset nulls imageView.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanListAdAdapter$ViewHolder$$ViewInjector<T extends HaowanListAdAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message if the row lacks img1.
    view = finder.findRequiredView(source, R.id.img1, "field 'imageView' and method 'onclick'");
    target.imageView = finder.castView(view, R.id.img1, "field 'imageView'");
    view.setOnClickListener(new ListAdClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.imageView = null;
  }
}
