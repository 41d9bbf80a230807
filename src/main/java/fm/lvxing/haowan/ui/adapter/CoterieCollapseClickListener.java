/*
 * Collapse button handler for the coterie action bar; each click reports onExpandToggled(false) to
 * the holder's listener.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

class CoterieCollapseClickListener implements View.OnClickListener {
    final CoterieAdapter.CoterieActionBarViewHolder holder;

    CoterieCollapseClickListener(CoterieAdapter.CoterieActionBarViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onExpandToggled(false);
    }
}
