/*
 * Expand button handler for the coterie action bar; each click reports onExpandToggled(true) to
 * the holder's listener.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

class CoterieExpandClickListener implements View.OnClickListener {
    final CoterieAdapter.CoterieActionBarViewHolder holder;

    CoterieExpandClickListener(CoterieAdapter.CoterieActionBarViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onExpandToggled(true);
    }
}
