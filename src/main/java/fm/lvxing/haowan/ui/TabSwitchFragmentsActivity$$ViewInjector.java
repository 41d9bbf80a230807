package fm.lvxing.haowan.ui;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class TabSwitchFragmentsActivity$$ViewInjector<T extends fm.lvxing.haowan.ui.TabSwitchFragmentsActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.haowan_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.haowan_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.haowan_pager_title, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.haowan_pager_title, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.app_awesome_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.app_awesome_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.custom_action_back, "method 'back'");
    ((android.view.View)view).setOnClickListener(
         new TabSwitchBackClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mTabStrip = null;
    target.mToolbar = null;

  }

}
