/*
 * Connects a recommended-user row holder to its layout. inject looks up each required view by id
 * in the source, casts it into the holder's matching field, and attaches click listeners that call
 * the holder's userCenter and follow methods. reset only clears the field references. inject must
 * run before the holder reads any of these fields.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.haowan.R;

public class UserRecommendAdapter$ViewHolder$$ViewInjector<T extends UserRecommendAdapter$ViewHolder> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the description names both the field and
    // the method so the error says what depends on this view.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon' and method 'userCenter'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    // The debouncing listener keeps a quick double tap from calling userCenter twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.userCenter();
        }
      });
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.addr = finder.castView(finder.findRequiredView(source, R.id.addr, "field 'addr'"), R.id.addr, "field 'addr'");
    // The view is kept in a local because follow needs both the field assignment and a click
    // listener.
    view = finder.findRequiredView(source, R.id.follow, "field 'follow' and method 'follow'");
    target.follow = finder.castView(view, R.id.follow, "field 'follow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.follow();
        }
      });
    target.list = finder.castView(finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
  }

  /**
   * Only the five field references are cleared; the click listeners set in inject stay on the
   * views.
   */
  @Override public void reset(T target) {
    target.icon = null;
    target.name = null;
    target.addr = null;
    target.follow = null;
    target.list = null;
  }
}
