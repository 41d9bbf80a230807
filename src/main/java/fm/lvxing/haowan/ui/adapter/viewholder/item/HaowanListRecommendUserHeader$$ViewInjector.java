/*
 * Wires the recommend header's image so that a tap calls startMore on the target through a
 * debouncing listener. reset has nothing to clear, because no view is stored in a field.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanListRecommendUserHeader$$ViewInjector<T extends HaowanListRecommendUserHeader> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "method 'startMore'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startMore();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
