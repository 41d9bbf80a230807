/*
 * Binds the provenance row. inject stores the text view in the target's content field and makes a
 * tap on the surrounding layout call toDetail through a debouncing listener. reset clears only the
 * text field, because the layout is not held in a field.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanListProvenanceHolderItem$$ViewInjector<T extends HaowanListProvenanceHolderItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'content'");
    target.content = finder.castView(view, R.id.tv1, "field 'content'");
    view = finder.findRequiredView(source, R.id.linear1, "method 'toDetail'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toDetail();
      }
    });
  }

  @Override public void reset(T target) {
    target.content = null;
  }
}
