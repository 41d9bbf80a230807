/*
 * Binds a sticker row's single image view to the holder's sticker field and gives it a click
 * listener built from this injector and the holder. reset clears the field.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class StickerItemAdapter$ViewHolder$$ViewInjector<T extends StickerItemAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'sticker' and method 'stickerClick'");
    target.sticker = finder.castView(view, R.id.img1, "field 'sticker'");
    view.setOnClickListener(new StickerItemClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.sticker = null;
  }
}
