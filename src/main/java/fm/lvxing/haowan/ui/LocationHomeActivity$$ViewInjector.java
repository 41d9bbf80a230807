/*
 * Wires the location home activity's views: each required view is looked up by id from the source
 * and cast into its field, and three of them get click listeners built from this injector and the
 * target. reset nulls the seven fields but leaves the listeners on the views.
 */
package fm.lvxing.haowan.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;

public class LocationHomeActivity$$ViewInjector<T extends LocationHomeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The title id comes from the fm.lvxing.model R class, not the app's own R, so the layout must
    // carry that id.
    view = finder.findRequiredView(source, fm.lvxing.model.R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, fm.lvxing.model.R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'mFollow' and method 'follow'");
    target.mFollow = finder.castView(view, R.id.title_right, "field 'mFollow'");
    // The lookup text names both the field and the follow method, so a missing view reports both
    // in its error.
    view.setOnClickListener(new FollowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.img1, "field 'mMapImage' and method 'guide'");
    target.mMapImage = finder.castView(view, R.id.img1, "field 'mMapImage'");
    view.setOnClickListener(new GuideClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.linear1, "field 'mLocationPointer'");
    target.mLocationPointer = finder.castView(view, R.id.linear1, "field 'mLocationPointer'");
    // The back view only gets a listener; no field holds it, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new BackClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mTitle = null;
    target.mFollow = null;
    target.mMapImage = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLocationPointer = null;
  }
}
