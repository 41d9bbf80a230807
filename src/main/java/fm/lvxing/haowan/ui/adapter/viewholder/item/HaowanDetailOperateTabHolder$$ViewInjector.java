/*
 * Attaches a HaowanDetailOperateTabHolder to its tab row: tv1 and tv2 become the label and comment
 * tab fields with debounced clicks to label() and comment(). img1 becomes the select indicator
 * with no listener. A missing id makes injection fail with the quoted description.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanDetailOperateTabHolder$$ViewInjector<T extends HaowanDetailOperateTabHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mLabel is bound to tv1, the same R.id.tv1 value the holder later stores as its selected tab.
    view = finder.findRequiredView(source, R.id.tv1, "field 'mLabel' and method 'label'");
    target.mLabel = finder.castView(view, R.id.tv1, "field 'mLabel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.label();
        }
      });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mAsk' and method 'comment'");
    target.mAsk = finder.castView(view, R.id.tv2, "field 'mAsk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.comment();
        }
      });
    view = finder.findRequiredView(source, R.id.img1, "field 'select'");
    target.select = finder.castView(view, R.id.img1, "field 'select'");
  }

  /**
   * Only the fields are cleared; the two click listeners stay on their views.
   */
  @Override
  public void reset(T target) {
    target.mLabel = null;
    target.mAsk = null;
    target.select = null;
  }
}
