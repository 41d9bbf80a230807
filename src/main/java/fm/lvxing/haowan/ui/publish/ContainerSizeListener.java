/*
 * Fits the fragment's container to the crop image's aspect ratio inside the space it is laid out
 * in. It stores the available width and height in the fields unusedCount and unusedIndex. It then
 * sets the same fitted size on the container's layout params and as the photoBuilder base size,
 * and marks layoutDone.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;
import android.view.ViewGroup;

class ContainerSizeListener implements View.OnLayoutChangeListener
{
    final MasterFragment fragment;
    final ViewGroup.LayoutParams params;

    ContainerSizeListener(MasterFragment fragment, ViewGroup.LayoutParams params)
    {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        // Unchanged bounds are skipped once a fit has been done, so setLayoutParams below does not
        // keep starting new passes.
        if(left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom && fragment.layoutDone) return;
        fragment.unusedCount = (right - left);
        fragment.unusedIndex = (bottom - top);
        // A zero width or height gives no usable ratio, so the fit waits for a later, non-empty
        // layout.
        if(fragment.unusedCount == 0 || fragment.unusedIndex == 0) return;
        int imageWidth;
        int imageHeight;
        float imageRatio = (float) fragment.imageCrop.getWidth() / fragment.imageCrop.getHeight();
        float ratio = (float) fragment.unusedCount / (float) fragment.unusedIndex;
        // A wider image fills the width, otherwise the height. For example, a 1000x800 area (ratio
        // 1.25) and a 1600x900 crop (ratio about 1.78) take the first branch: width 1000, height
        // floor(1000 / 1.78) = 562.
        if(imageRatio > ratio)
        {
            params.width = fragment.unusedCount;
            params.height = (int) Math.floor(fragment.unusedCount / imageRatio);

            imageWidth = fragment.unusedCount;
            imageHeight = (int) Math.floor(fragment.unusedCount / imageRatio);
        }
        else
        {
            params.height = fragment.unusedIndex;
            params.width = (int) Math.floor(fragment.unusedIndex * imageRatio);

            imageHeight = fragment.unusedIndex;
            imageWidth = (int) Math.floor(fragment.unusedIndex * imageRatio);
        }
        fragment.mContainer.setLayoutParams(params);
        fragment.photoBuilder.setBaseWidth(imageWidth);
        fragment.photoBuilder.setBaseHeight(imageHeight);
        fragment.layoutDone = true;
    }
}
