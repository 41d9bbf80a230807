/*
 * Keeps mTab in step with the pager by passing it each scroll position and fraction. Scroll-state
 * changes and page selection are ignored.
 */
package fm.lvxing.haowan.ui.coterie;

import android.support.v4.view.ViewPager;

class InterestGroupDetailPageChangeListener implements ViewPager.OnPageChangeListener {
  final InterestGroupDetailActivity activity;

  InterestGroupDetailPageChangeListener(InterestGroupDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(
    int state
  ) {
  }

  @Override
  public void onPageScrolled(
    int position,
    float positionOffset,
    int positionOffsetPixels
  ) {
    // Example: halfway from page 1 to page 2 gives position 1 and offset 0.5, and mTab receives
    // exactly those values.
    activity.mTab.setScrollPosition(position, positionOffset, true);
  }

  @Override
  public void onPageSelected(
    int position
  ) {
  }
}
