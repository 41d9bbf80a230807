/*
 * Hides the recycler view's load-more footer and ends its refresh indicator whenever the adapter
 * reports any data change, so a finished load or refresh clears the loading state. Each of the
 * five AdapterDataObserver callbacks forwards to super and then calls the same helper, which
 * reaches into the owning ExtentedRecyclerView's loadMoreView field.
 */
package fm.lvxing.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    final ExtentedRecyclerView recyclerView;

    AdapterChangeObserver(ExtentedRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        hideLoading();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        hideLoading();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        hideLoading();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        hideLoading();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        hideLoading();
    }

    /**
     * GONE rather than INVISIBLE, so the footer stops taking layout space as well as showing.
     */
    private void hideLoading() {
        recyclerView.loadMoreView.setVisibility(View.GONE);
        recyclerView.setRefreshing(false);
    }
}
