/*
 * Implements ButterKnife's Injector for HaowanListAdHolderItem2: inject finds the required
 * viewPager and indicator views in source and casts them into mViewPager and mCirclePageIndicator,
 * and reset nulls both fields.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CirclePageIndicator;

public class HaowanListAdHolderItem2$$ViewInjector<T extends HaowanListAdHolderItem2> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    // The indicator is also looked up with findRequiredView, so a layout without it fails
    // injection instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.indicator, "field 'mCirclePageIndicator'");
    target.mCirclePageIndicator = finder.castView(view, R.id.indicator, "field 'mCirclePageIndicator'");
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mCirclePageIndicator = null;
  }
}
