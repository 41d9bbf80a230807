/*
 * Butter Knife injector for the daily list holder. inject assigns cover, icon, name and time from
 * their required views, and puts debounced click listeners on cover and icon that call details and
 * userCenter. reset nulls the four fields.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import fm.lvxing.tejia.R;

// Generated code from Butter Knife. Do not modify!
public class DailyListAdapter$ViewHolder$$ViewInjector<T extends DailyListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img1, "field 'cover' and method 'details'");
    target.cover = finder.castView(view, R.id.img1, "field 'cover'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.details();
        }
      });
    // The avatar view id comes from the com.baidu.lib resource class, not the app's own R, so the
    // item layout has to contain that id or findRequiredView fails.
    view = finder.findRequiredView(source, com.baidu.lib.R.id.icon, "field 'icon' and method 'userCenter'");
    target.icon = finder.castView(view, com.baidu.lib.R.id.icon, "field 'icon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.userCenter();
        }
      });
    view = finder.findRequiredView(source, R.id.tv1, "field 'name'");
    target.name = finder.castView(view, R.id.tv1, "field 'name'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'time'");
    target.time = finder.castView(view, R.id.tv2, "field 'time'");
  }

  @Override public void reset(T target) {
    target.cover = null;
    target.icon = null;
    target.name = null;
    target.time = null;
  }
}
