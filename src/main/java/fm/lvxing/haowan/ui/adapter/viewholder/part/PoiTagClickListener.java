/*
 * Sends the tapped POI tag's index, held as the view's Integer tag, to the holder's listener.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class PoiTagClickListener implements View.OnClickListener {
    final PoiViewHolder holder;

    PoiTagClickListener(PoiViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer and the listener must be set before any tap.
        this.holder.listener.onItemSelected(((Integer)v.getTag()).intValue());
    }
}
