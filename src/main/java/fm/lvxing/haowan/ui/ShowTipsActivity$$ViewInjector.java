/*
 * Binds ShowTipsActivity's views: img1 becomes the tips field and a click on linear1 goes through
 * ShowTipsCloseClickListener, while reset clears tips. findRequiredView fails with the quoted
 * field or method name when the layout lacks the id.
 */
package fm.lvxing.haowan.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class ShowTipsActivity$$ViewInjector<T extends ShowTipsActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'tips'");
    target.tips = finder.castView(view, R.id.img1, "field 'tips'");
    view = finder.findRequiredView(source, R.id.linear1, "method 'close'");
    view.setOnClickListener(
      new ShowTipsCloseClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.tips = null;
  }
}
