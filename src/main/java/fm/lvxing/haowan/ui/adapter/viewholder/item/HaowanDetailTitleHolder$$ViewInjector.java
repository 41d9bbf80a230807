/*
 * Implements ButterKnife's Injector for HaowanDetailTitleHolder: inject finds the required tv1
 * view in source and stores it, cast, in mTitle, and reset sets mTitle back to null.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanDetailTitleHolder$$ViewInjector<T extends HaowanDetailTitleHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv1, "field 'mTitle'");
  }

  @Override public void reset(T target) {
    target.mTitle = null;
  }
}
