/*
 * Attaches a share item's icon and label views to the holder's fields, requiring both ids in the
 * inflated row and casting each view to its field's type. reset releases both references.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class SharePopAdapter$ViewHolder$$ViewInjector<T extends SharePopAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'icon'");
    target.icon = finder.castView(view, R.id.img1, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'name'");
    target.name = finder.castView(view, R.id.tv1, "field 'name'");
  }

  @Override public void reset(T target) {
    target.icon = null;
    target.name = null;
  }
}
