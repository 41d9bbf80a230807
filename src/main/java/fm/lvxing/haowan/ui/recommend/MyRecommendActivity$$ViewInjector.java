/*
 * Binds MyRecommendActivity's toolbar, title, tab layout and view pager to its fields and gives
 * the back view a MyRecommendBackClickListener built from this injector and the target. The title
 * id comes from the com.baidu.lib R class instead of the app's own R. reset clears the four fields
 * and leaves the back listener in place.
 */
package fm.lvxing.haowan.ui.recommend;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class MyRecommendActivity$$ViewInjector<T extends MyRecommendActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
      target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
      view = finder.findRequiredView(source, com.baidu.lib.R.id.title, "field 'mTitle'");
      target.mTitle = (TextView) finder.castView(view, com.baidu.lib.R.id.title, "field 'mTitle'");
      view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
      target.mTabLayout = (TabLayout) finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
      view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
      target.mViewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'mViewPager'");
      view = finder.findRequiredView(source, R.id.back, "method 'back'");
      view.setOnClickListener(
        new MyRecommendBackClickListener(this, target));
    }

    @Override public void reset(T target) {
      target.mToolbar = null;
      target.mTitle = null;
      target.mTabLayout = null;
      target.mViewPager = null;
    }
}
