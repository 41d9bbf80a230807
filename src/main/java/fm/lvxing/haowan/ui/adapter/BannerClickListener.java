/*
 * Turns a tap on a banner page into a PiazzaEvent carrying UiAction.URL and that banner's URL,
 * posted on the default EventBus.
 */
package fm.lvxing.haowan.ui.adapter;

import android.view.View;

import de.greenrobot.event.EventBus;

import fm.lvxing.domain.entity.BannerEntity;
import fm.lvxing.haowan.UiAction;
import fm.lvxing.haowan.ui.PiazzaFragment;

/**
 * On-click event handler for banner view
 */
class BannerClickListener implements View.OnClickListener {
    final BannerEntity entity;
    final BannerPagerAdapter adapter;
    BannerClickListener(BannerPagerAdapter adapter, BannerEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }
    @Override
    public void onClick(View v) {
        // Nothing is opened here; whatever subscriber is registered on the default bus for
        // PiazzaEvent receives the URL.
        EventBus.getDefault().post(new PiazzaFragment.PiazzaEvent(UiAction.URL, entity.getUrl()));
    }
}
