/*
 * Hides the photo chooser's date header; the scroll listener posts it after scrolling stops.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

class HideDateRunnable implements Runnable
{
    final PhotoScrollListener owner;

    HideDateRunnable(PhotoScrollListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.activity.headerView.setVisibility(View.GONE);
    }
}
