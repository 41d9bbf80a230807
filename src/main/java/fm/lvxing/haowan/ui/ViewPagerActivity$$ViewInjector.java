/*
 * Binds R.id.viewPager into the target's mViewPager, throwing with the field description if the
 * view is missing. reset nulls the field so the activity drops its view reference.
 */
package fm.lvxing.haowan.ui;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class ViewPagerActivity$$ViewInjector<T extends ViewPagerActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'");
  }

  @Override
  public void reset(T target) {
    target.mViewPager = null;
  }
}
