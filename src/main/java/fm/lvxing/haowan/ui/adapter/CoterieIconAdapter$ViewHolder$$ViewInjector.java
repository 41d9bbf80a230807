/*
 * Butter Knife injector for the icon holder. inject assigns img1 to icon and img2 to frame, and
 * gives img1 a debounced click listener that calls the holder's select. reset nulls both fields
 * but leaves the listener on the view.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

// Generated code from Butter Knife. Do not modify!
public class CoterieIconAdapter$ViewHolder$$ViewInjector<T extends CoterieIconAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'icon' and method 'select'");
    target.icon = finder.castView(view, R.id.img1, "field 'icon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.select();
        }
      });
    view = finder.findRequiredView(source, R.id.img2, "field 'frame'");
    target.frame = finder.castView(view, R.id.img2, "field 'frame'");
  }

  @Override public void reset(T target) {
    target.icon = null;
    target.frame = null;
  }
}
