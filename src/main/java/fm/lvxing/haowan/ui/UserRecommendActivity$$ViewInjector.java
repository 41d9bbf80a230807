/*
 * Binds the activity's toolbar and title fields by id, taking the title id from the imported
 * library R class. A debouncing click listener on the back view calls back on the target. reset
 * clears both fields and leaves that listener in place. Each id must exist in the layout, or the
 * required lookup throws.
 */
package fm.lvxing.haowan.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class UserRecommendActivity$$ViewInjector<T extends fm.lvxing.haowan.ui.UserRecommendActivity>  implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, com.baidu.lib.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, com.baidu.lib.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void reset(T target) {
    target.mToolBar = null;
    target.mTitle = null;
  }
}
