package fm.lvxing.haowan.ui;

import android.support.v4.view.ViewPager;

import fm.lvxing.util.PoseCategoryHelper;

class PoseAllPageChangeListener implements ViewPager.OnPageChangeListener {
    private final PoseAllActivity activity;

    PoseAllPageChangeListener(PoseAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // b(position) and the category time refresh run only when a(position) is true. The refresh
        // is keyed by that page's category name.
        if(activity.mPagerSlidingTabStrip.a(position)) {
            activity.mPagerSlidingTabStrip.b(position);
            PoseCategoryHelper.refreshCategoryTime(activity, activity.poseAdapter.getCategory(position).getName());
        }
    }
}
