/*
 * Keeps MyRecommendActivity's pager and tab styling in step with the TabLayout. Selecting a tab
 * moves the pager to that position and styles the tab's custom view as selected; unselecting
 * styles it as unselected.
 */
package fm.lvxing.haowan.ui.recommend;

import android.support.design.widget.TabLayout;

class MyRecommendTabSelectListener implements TabLayout.OnTabSelectedListener {
    final MyRecommendActivity activity;

    MyRecommendTabSelectListener(MyRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.mViewPager.setCurrentItem(tab.getPosition());

        activity.pagerAdapter.bindTabView(tab.getCustomView(), tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.pagerAdapter.bindTabView(tab.getCustomView(), tab.getPosition(), false);
    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
