/*
 * Binds a HaowanDetailOperateHolder to its action bar: the two icons and two count labels go into
 * holder fields, and five views get debounced click listeners. The count labels tv2 and tv4 call
 * beenUser() and toToUser(). The containers linear1 and linear2 call been() and togo(), and img3
 * calls share(). Each required lookup fails with its quoted description if the layout lacks that
 * id.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class HaowanDetailOperateHolder$$ViewInjector<T extends HaowanDetailOperateHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The icon img1 becomes a field with no listener; the holder only changes its background.
    view = finder.findRequiredView(source, R.id.img1, "field 'beenIcon'");
    target.beenIcon = finder.castView(view, R.id.img1, "field 'beenIcon'");
    // The count label has its own handler, beenUser(), separate from the linear1 handler that
    // toggles the state.
    view = finder.findRequiredView(source, R.id.tv2, "field 'beenSize' and method 'beenUser'");
    target.beenSize = finder.castView(view, R.id.tv2, "field 'beenSize'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.beenUser();
        }
      });
    view = finder.findRequiredView(source, R.id.img2, "field 'toGoIcon'");
    target.toGoIcon = finder.castView(view, R.id.img2, "field 'toGoIcon'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'toGoSize' and method 'toToUser'");
    target.toGoSize = finder.castView(view, R.id.tv4, "field 'toGoSize'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toToUser();
        }
      });
    // linear1 and linear2 have no holder field; they are only click targets for the two toggles.
    view = finder.findRequiredView(source, R.id.linear1, "method 'been'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.been();
        }
      });
    view = finder.findRequiredView(source, R.id.linear2, "method 'togo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.togo();
        }
      });
    // img3 is likewise only a click target, for share().
    view = finder.findRequiredView(source, R.id.img3, "method 'share'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.share();
        }
      });
  }

  /**
   * Only the four fields are cleared; the listeners remain attached to their views.
   */
  @Override
  public void reset(T target) {
    target.beenIcon = null;
    target.beenSize = null;
    target.toGoIcon = null;
    target.toGoSize = null;
  }
}
