/*
 * Forwards any click on the attached view to the banner holder's listener action callback.
 */
package fm.lvxing.haowan.ui.adapter.viewholder.part;

import android.view.View;

class ViewActionClickListener implements View.OnClickListener {
    final BannerViewHolder listener;

    ViewActionClickListener(BannerViewHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.listener.onActionClick();
    }
}
