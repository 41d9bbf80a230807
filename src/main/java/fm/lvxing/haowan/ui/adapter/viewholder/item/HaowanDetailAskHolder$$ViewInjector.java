/*
 * Wires a HaowanDetailAskHolder to its item view: each required view is looked up by id, cast into
 * the holder's field, and given listeners that call back into the holder. The avatar and the tv1
 * name both send clicks to icon(). linear1 has no field and only takes a click for reply() and a
 * long press for del(). reset clears the four view fields but leaves the listeners on the views.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CircleImageView;

public class HaowanDetailAskHolder$$ViewInjector<T extends HaowanDetailAskHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a layout
    // missing any of these views breaks injection at once.
    view = finder.findRequiredView(source, R.id.haowan_icon, "field 'icon' and method 'icon'");
    target.icon = finder.castView(view, R.id.haowan_icon, "field 'icon'");
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so a quick double tap calls icon() once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.icon();
        }
      });
    view = finder.findRequiredView(source, R.id.tv1, "field 'name' and method 'icon'");
    target.name = finder.castView(view, R.id.tv1, "field 'name'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.icon();
        }
      });
    view = finder.findRequiredView(source, R.id.tv2, "field 'content'");
    target.content = finder.castView(view, R.id.tv2, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'time'");
    target.time = finder.castView(view, R.id.tv3, "field 'time'");
    view = finder.findRequiredView(source, R.id.linear1, "method 'reply' and method 'del'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reply();
        }
      });
    // The long-press result is del()'s return value; true marks the press as consumed, so
    // releasing it does not also fire the reply click.
    view.setOnLongClickListener(
      new android.widget.TextView.OnLongClickListener() {
        @Override public boolean onLongClick(
          android.view.View p0
        ) {
          return target.del();
        }
      });
  }

  @Override
  public void reset(T target) {
    target.icon = null;
    target.name = null;
    target.content = null;
    target.time = null;
  }
}
