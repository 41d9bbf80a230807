package fm.lvxing.haowan.ui;

import android.view.View;

/**
 * Opens the follow page for the photo currently shown.
 */
class SlideDownClickListener implements View.OnClickListener {
    final SlideActivity activity;

    SlideDownClickListener(SlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openFollowPage(activity.mViewPager.getCurrentItem());
    }
}
