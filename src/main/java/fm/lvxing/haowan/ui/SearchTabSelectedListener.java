package fm.lvxing.haowan.ui;

import android.support.design.widget.TabLayout;

class SearchTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final GlobalSearchActivity activity;

    SearchTabSelectedListener(GlobalSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.mViewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
