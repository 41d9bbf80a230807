/*
 * Binds the title row. The title text is stored in mTitle, and a tap on it calls iconClick; a tap
 * on the surrounding layout calls toDetail. Both use debouncing listeners. reset clears only
 * mTitle, because the layout is not held in a field.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanListTitleHolderItem$$ViewInjector<T extends HaowanListTitleHolderItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTitle' and method 'iconClick'");
    target.mTitle = finder.castView(view, R.id.tv1, "field 'mTitle'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.iconClick();
      }
    });
    view = finder.findRequiredView(source, R.id.linear1, "method 'toDetail'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toDetail();
      }
    });
  }

  @Override public void reset(T target) {
    target.mTitle = null;
  }
}
