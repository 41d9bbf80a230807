/*
 * Binds UserRecommendImageAdapter.ViewHolder through ButterKnife. inject requires the image view
 * by id, casts it into img and sets a HaowanDetailsClickListener built from this injector and the
 * holder. reset nulls img.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class UserRecommendImageAdapter$ViewHolder$$ViewInjector<T extends UserRecommendImageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'img' and method 'haowanDetails'");
    target.img = finder.castView(view, R.id.img1, "field 'img'");
    view.setOnClickListener(
      new HaowanDetailsClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.img = null;
  }
}
