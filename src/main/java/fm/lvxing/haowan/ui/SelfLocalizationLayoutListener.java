/*
 * One-shot layout hook. After a global layout it records the ViewFlipper's height as listHeight
 * and calls loadData. It then unregisters itself, so later layouts neither overwrite the height
 * nor trigger another load.
 */
package fm.lvxing.haowan.ui;

import android.os.Build;
import android.view.ViewTreeObserver;

class SelfLocalizationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SelfLocalizationActivity activity;

    SelfLocalizationLayoutListener(SelfLocalizationActivity selfLocalizationActivity) {
        this.activity = selfLocalizationActivity;
    }

    @Override
    public void onGlobalLayout() {
        this.activity.listHeight = this.activity.mViewFlipper.getHeight();
        this.activity.loadData();
        if (Build.VERSION.SDK_INT >= 16) {
            this.activity.mViewFlipper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            // removeOnGlobalLayoutListener exists only from API 16; older releases have just the
            // deprecated removeGlobalOnLayoutListener.
            this.activity.mViewFlipper.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
