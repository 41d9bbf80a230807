/*
 * Binds FollowActivity's toolbar on inject and clears it on reset, so inject must run before the
 * toolbar is used.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class FollowActivity$$ViewInjector<T extends FollowActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, naming the field in its message, if the layout has no view with the
    // toolbar id.
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
  }
}
