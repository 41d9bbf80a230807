/*
 * Binds RequireRecommendActivity's views. inject finds each required view in source by id, casts
 * it into the matching field, and attaches click listeners to the header icons and the location
 * label. reset clears the four view fields again. Finder reports a missing view with the quoted
 * description text, so that text must name the field or method the view serves.
 */
package fm.lvxing.haowan.ui.recommend;

import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class RequireRecommendActivity$$ViewInjector<T extends fm.lvxing.haowan.ui.recommend.RequireRecommendActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appbar, "field \'mAppBarLayout\'");
    target.mAppBarLayout = finder.castView(view, R.id.appbar, "field \'mAppBarLayout\'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field \'mTabLayout\'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field \'mTabLayout\'");
    view = finder.findRequiredView(source, R.id.viewPager, "field \'mViewPager\'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field \'mViewPager\'");
    // tv4 is both the mLocation field and a click target. Its description names filterCity, the
    // same method that is bound to img3 below.
    view = finder.findRequiredView(source, R.id.tv4, "field \'mLocation\' and method \'filterCity\'");
    target.mLocation = finder.castView(view, R.id.tv4, "field \'mLocation\'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.recommend.RequireRecommendFilterCityClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img1, "method \'explore\'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.recommend.RequireRecommendExploreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img2, "method \'search\'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.recommend.RequireActivitySearchClick(this, target));
    view = finder.findRequiredView(source, R.id.img3, "method \'filterCity\'");
    view.setOnClickListener(
      new fm.lvxing.haowan.ui.recommend.RequireActivityFilterCityClick(this, target));
  }

  /**
   * Only the fields are cleared; the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mAppBarLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLocation = null;
  }
}
