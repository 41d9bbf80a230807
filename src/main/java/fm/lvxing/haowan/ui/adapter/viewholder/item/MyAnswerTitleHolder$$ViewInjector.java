/*
 * Binds MyAnswerTitleHolder's title to tv1 and makes that same view clickable, routing debounced
 * taps to toQuestionHome. Injection fails if tv1 is missing or not a TextView; reset nulls title
 * and leaves the listener in place.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class MyAnswerTitleHolder$$ViewInjector<T extends MyAnswerTitleHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View  view;
      view = finder.findRequiredView(source, R.id.tv1, "field 'title' and method 'toQuestionHome'");
      target.title = finder.castView(view, R.id.tv1, "field 'title'");
      view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                  android.view.View p0
              ) {
                  target.toQuestionHome();
              }
          });
  }

  @Override public void reset(T target) {
    target.title = null;
  }
}
