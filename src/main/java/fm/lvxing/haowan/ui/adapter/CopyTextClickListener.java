package fm.lvxing.haowan.ui.adapter;

import android.view.View;

/**
 * Opens the history entry the holder's view shows when tapped, not a value captured when the listener was
 * made.
 */
class CopyTextClickListener implements android.view.View.OnClickListener {
    final GlobalSearchAdapter.SearchItemHolder holder;

    CopyTextClickListener(GlobalSearchAdapter.SearchItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onHistoryClick(holder.text.getText().toString());
    }
}
