/*
 * Stores the "more" text view in the target's mMore field and makes a tap on it call
 * moreRecommendUser through a debouncing listener; reset clears the field. The lookup fails with
 * the quoted description if the layout lacks the id.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanListRecommendUserMore$$ViewInjector<T extends HaowanListRecommendUserMore> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv1, "field 'mMore' and method 'moreRecommendUser'");
    target.mMore = finder.castView(view, R.id.tv1, "field 'mMore'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.moreRecommendUser();
      }
    });
  }

  @Override public void reset(T target) {
    target.mMore = null;
  }
}
