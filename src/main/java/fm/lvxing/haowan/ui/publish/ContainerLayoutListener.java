/*
 * Runs once after the next global layout: it unregisters itself from the fragment's image view,
 * stores that view's height in containerHeight, then calls layoutElements.
 */
package fm.lvxing.haowan.ui.publish;

import android.os.Build;
import android.view.ViewTreeObserver;

class ContainerLayoutListener  implements ViewTreeObserver.OnGlobalLayoutListener
{
    final MasterFragment fragment;

    ContainerLayoutListener(MasterFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout()
    {
        // Before Jelly Bean only the older removeGlobalOnLayoutListener name exists. Removing the
        // listener first stops later layouts from measuring and laying out elements again.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
        {
            fragment.imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        else
        {
            fragment.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        fragment.containerHeight = fragment.imageView.getHeight();
        fragment.layoutElements();
    }
}
