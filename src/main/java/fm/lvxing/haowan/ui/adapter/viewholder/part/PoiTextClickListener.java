/*
 * Passes the tapped TextView's text to the POI holder's listener as a phone number to call.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;
import android.widget.TextView;

class PoiTextClickListener implements View.OnClickListener {
    final PoiViewHolder holder;

    PoiTextClickListener(PoiViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing without a listener; the clicked view must be a TextView.
        if (this.holder.listener != null) {
            this.holder.listener.onPhoneCall(((TextView)v).getText().toString());
        }

    }
}
