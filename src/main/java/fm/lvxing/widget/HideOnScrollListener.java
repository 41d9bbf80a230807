/*
 * Hides the floating action button when the list's scroll position grows and shows it when it
 * shrinks, storing the last position on the button itself; fl must be set before the first scroll.
 */
package fm.lvxing.widget;

import android.widget.AbsListView;

class HideOnScrollListener implements AbsListView.OnScrollListener{
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    FloatingActionButton fl;

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int currentY = fl.getListViewScrollY();
        if(currentY != fl.lastScrollY)
        {
            if(currentY > fl.lastScrollY)
            {
                fl.hide();
            }
            else if(currentY < fl.lastScrollY)
            {
                fl.show();
            }
            fl.lastScrollY = currentY;
        }

    }
}
