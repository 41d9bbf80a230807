/*
 * Implements ButterKnife's Injector for HaowanListExploreTagHolderItem: inject finds the required
 * viewPager and indicator views in source and casts them into mSlideView and mIndicator, and reset
 * nulls both fields so the holder drops its view references.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.item;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import fm.lvxing.tejia.R;
import fm.lvxing.widget.CirclePageIndicator;

public class HaowanListExploreTagHolderItem$$ViewInjector<T extends HaowanListExploreTagHolderItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mSlideView'");
    target.mSlideView = finder.castView(view, R.id.viewPager, "field 'mSlideView'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  @Override public void reset(T target) {
    target.mSlideView = null;
    target.mIndicator = null;
  }
}
