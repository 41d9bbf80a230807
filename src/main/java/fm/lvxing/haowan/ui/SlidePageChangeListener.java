/*
 * Page-change listener for the slide pager that updates the position label and the download
 * button. Scroll callbacks are ignored.
 */
package fm.lvxing.haowan.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.Locale;

class SlidePageChangeListener implements ViewPager.OnPageChangeListener {
    final SlideActivity activity;

    SlidePageChangeListener(SlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The label is one-based: selecting index 0 of 5 photos shows 1/5.
        activity.mPagerPosition.setText(String.format(Locale.getDefault(), "%d/%d", position + 1,
                activity.photoCount));
        // The download button is visible only when this page's flag is 1. Any other value hides it
        // with INVISIBLE, so it still keeps its layout space.
        activity.mDown.setVisibility(activity.pageFlags[position] == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
