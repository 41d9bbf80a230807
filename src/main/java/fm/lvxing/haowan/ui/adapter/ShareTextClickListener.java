package fm.lvxing.haowan.ui.adapter;

import android.view.View;

/**
 * Removes the history entry the holder's view shows when tapped, not a value captured when the listener was
 * made.
 */
class ShareTextClickListener implements android.view.View.OnClickListener {
    final GlobalSearchAdapter.SearchItemHolder holder;

    ShareTextClickListener(GlobalSearchAdapter.SearchItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onHistoryRemove(holder.text.getText().toString());
    }
}
