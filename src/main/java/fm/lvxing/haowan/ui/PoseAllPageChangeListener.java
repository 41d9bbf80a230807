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
        // The prompt is cleared and the category time refreshed only while the tab shows a prompt. The refresh
        // is keyed by that page's category name.
        if(activity.mPagerSlidingTabStrip.hasPrompt(position)) {
            activity.mPagerSlidingTabStrip.clearPrompt(position);
            PoseCategoryHelper.refreshCategoryTime(activity, activity.poseAdapter.getCategory(position).getName());
        }
    }
}
