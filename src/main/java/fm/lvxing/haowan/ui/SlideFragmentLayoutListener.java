/*
 * One-shot global layout listener. Once the fragment's views are laid out, it reads the flipper
 * height, starts loading the photo into the touch image view with a listener that carries that
 * height, and unregisters itself.
 */
package fm.lvxing.haowan.ui;

import android.os.Build;
import android.view.ViewTreeObserver;

class SlideFragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SlideFragment fragment;

    SlideFragmentLayoutListener(SlideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // The height is read inside the layout callback because the measured value only exists
        // after layout; read earlier it would be 0.
        int height = fragment.mViewFlipper.getHeight();
        fragment.imageLoader.displayImage(fragment.photo.getImage().getUrl(),
                fragment.mTouchImageView, fragment.displayOptions,
                new SlideImageLoadingListener(this, height));
        // API 16 introduced removeOnGlobalLayoutListener, so the older method name is used below
        // that level. Removing the listener prevents repeat image loads on later layouts.
        if (Build.VERSION.SDK_INT >= 16)
            fragment.mFrameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        else
            fragment.mFrameLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
