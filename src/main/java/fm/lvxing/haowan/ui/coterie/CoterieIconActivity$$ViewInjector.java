/*
 * Binds a CoterieIconActivity's mList and routes debounced taps on tv2 to cancel and on tv3 to ok.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

public class CoterieIconActivity$$ViewInjector<T extends CoterieIconActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    // tv2 and tv3 are looked up only to attach listeners, so neither gets a field.
    view = finder.findRequiredView(source, R.id.tv2, "method 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.tv3, "method 'ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.ok();
        }
      });
  }

  /**
   * Only mList is cleared, because the click targets have no fields.
   */
  @Override public void reset(T target) {
    target.mList = null;
  }
}
