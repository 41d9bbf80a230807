/*
 * Plain click listener, not debounced, that passes the pager's current page index to
 * downloadPhoto. It therefore acts on whichever page is visible at the moment of the tap.
 */
package fm.lvxing.haowan.ui;

import android.view.View;

/**
 * Downloads the photo currently shown.
 */
class SlideDownClickListener implements View.OnClickListener {
    final SlideActivity activity;

    SlideDownClickListener(SlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.downloadPhoto(activity.mViewPager.getCurrentItem());
    }
}
