package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class UserListActivity$$ViewInjector<T extends fm.lvxing.haowan.ui.UserListActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_action_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.custom_action_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.app_awesome_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.app_awesome_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.custom_action_back, "method 'back'");
    ((android.view.View)view).setOnClickListener(
         new UserListBackClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.mTitle = null;
    target.mToolbar = null;

  }

}
