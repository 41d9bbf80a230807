/*
 * Image-loading callbacks for one slide page. On failure the flipper switches to child 2. On
 * success it switches to child 1, the touch image gets the fragment as its touch and click
 * listener, tag overlays are drawn, and a down-sign event is posted for the page's position. The
 * height captured at layout time sizes the tag overlays, and start and cancel events are ignored.
 */
package fm.lvxing.haowan.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;
import fm.lvxing.haowan.UiAction;

class SlideImageLoadingListener implements ImageLoadingListener {
    final SlideFragmentLayoutListener parent;
    final int height;

    SlideImageLoadingListener(SlideFragmentLayoutListener parent, int height) {
        this.parent = parent;
        this.height = height;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        parent.fragment.mLoadingView.hide();
        parent.fragment.mViewFlipper.setDisplayedChild(2);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        parent.fragment.mLoadingView.hide();
        parent.fragment.mViewFlipper.setDisplayedChild(1);
        parent.fragment.mTouchImageView.setOnTouchImageViewListener(parent.fragment);
        parent.fragment.mTouchImageView.setOnClickListener(parent.fragment);
        // 图片标签显示
        if (parent.fragment.photo.getTags().size() > 0) {
            try {
                parent.fragment.addTagViews(parent.fragment.photo, parent.fragment.mFrameLayout,
                        parent.fragment.displayWidth, height);
            } catch (Exception e) {
                Log.e("SlideImageLoadingListener", "Failed to add tag views", e);
            }
        }
        EventBus.getDefault().post(new SlideActivity.DownEvent(
                UiAction.DISPLAY_DOWN_SIGN, parent.fragment.position));
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
