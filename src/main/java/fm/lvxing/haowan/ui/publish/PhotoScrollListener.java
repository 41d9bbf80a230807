/*
 * Shows the date of the first visible photo in the chooser's header while the grid scrolls, and
 * hides it one second after scrolling stops. The scroll estimate is kept in the activity's index
 * field.
 */
package fm.lvxing.haowan.ui.publish;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import fm.lvxing.haowan.model.ImageItem;

class PhotoScrollListener extends RecyclerView.OnScrollListener
{
    final PhotoChooseActivity activity;

    PhotoScrollListener(PhotoChooseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        int scrollItem = 0;
        GridLayoutManager layoutManager = (GridLayoutManager) activity.photoList.getLayoutManager();
        View topView = layoutManager.getChildAt(0);
        if(topView == null)
        {
            scrollItem = 0;
        }
        else
        {
            scrollItem = layoutManager.findFirstVisibleItemPosition();
            int vTop = topView.getTop();
            int itemHeight = topView.getHeight();
            // Estimated scroll offset: first visible position times the height of the top child,
            // minus that child's top. For example, position 6, height 200 and top -50 give 1250.
            scrollItem = scrollItem * itemHeight - vTop;
        }
        // The header is refreshed only when the estimate differs from the last stored one.
        if(scrollItem != activity.index)
        {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            ImageItem imageItem = activity.photoAdapter.getItem(firstVisiblePosition);
            if(imageItem != null && imageItem.getDate() != null)
            {
                // The date string is taken as seconds and turned into milliseconds. Long.parseLong
                // throws NumberFormatException if it is not numeric.
                long current = Long.parseLong(imageItem.getDate()) * 1000L;
                activity.calendar.setTimeInMillis(current);
                activity.headerView.setText(activity.dateFormat.format(activity.calendar.getTime()));
                activity.headerView.setVisibility(View.VISIBLE);
            }
            activity.index = scrollItem;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
        if(newState == RecyclerView.SCROLL_STATE_IDLE)
        {
            // new Handler() binds to the calling thread's looper, which is the UI thread for
            // scroll callbacks. Each stop posts its own hide one second later.
            new Handler().postDelayed(new HideDateRunnable(this), 1000);
        }
    }
}
