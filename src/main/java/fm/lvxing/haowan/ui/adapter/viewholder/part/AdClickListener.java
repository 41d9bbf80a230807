/*
 * Opens the link of one banner ad when its view is clicked, finding the ad by the position fixed
 * at construction.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class AdClickListener implements View.OnClickListener {
    final BannerViewHolder.BannerAdapter holder;
    final int position;

    AdClickListener(BannerViewHolder.BannerAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener the click is dropped; position must still index ads.
        if (this.holder.listener != null) {
            this.holder.listener.openUrl(this.holder.ads.get(this.position).getUrl());
        }

    }
}
