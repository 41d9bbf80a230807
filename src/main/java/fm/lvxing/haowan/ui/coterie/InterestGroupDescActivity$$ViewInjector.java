/*
 * Binds InterestGroupDescActivity's title and content text views and its back handler for
 * ButterKnife. inject looks up and casts each required view into the target, and reset nulls the
 * two fields.
 */
package fm.lvxing.haowan.ui.coterie;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.lib.R;

public class InterestGroupDescActivity$$ViewInjector<T extends fm.lvxing.haowan.ui.coterie.InterestGroupDescActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.tv1, "field 'mContent'");
    target.mContent = finder.castView(view, fm.lvxing.tejia.R.id.tv1, "field 'mContent'");
    view = finder.findRequiredView(source, fm.lvxing.tejia.R.id.back, "method 'back'");
    // back() runs through a debouncing listener, which reset leaves attached to the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.back();
      }
    });
  }

  @Override public void reset(T target) {
    target.mTitle = null;
    target.mContent = null;
  }
}
