/*
 * Handler that moves the fragment's banner pager forward one page per message, wrapping from the
 * last page back to the first.
 */
package fm.lvxing.haowan.ui;

import android.os.Handler;
import android.os.Message;

class PiazzaBannerHandler extends Handler {

    private final PiazzaFragment fragment;

    PiazzaBannerHandler(PiazzaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // With three banners, page 2 wraps to page 0; with no banners, nothing moves.
        if (fragment.bannerCount >= 1) {
            if (fragment.mBanner.getCurrentItem() == fragment.bannerCount - 1)
                fragment.mBanner.setCurrentItem(0);
            else
                fragment.mBanner.setCurrentItem(fragment.mBanner.getCurrentItem() + 1);
        }
    }


}
