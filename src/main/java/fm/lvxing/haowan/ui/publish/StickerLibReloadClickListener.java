/*
 * Debounced click handler that forwards a click on its view to StickerLibActivity.reLoad().
 * DebouncingOnClickListener passes only the first of rapid repeat clicks to doClick.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StickerLibReloadClickListener extends DebouncingOnClickListener {
    final StickerLibActivity$$ViewInjector injector;
    final StickerLibActivity activity;
    StickerLibReloadClickListener(StickerLibActivity$$ViewInjector injector, StickerLibActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }
    @Override public void doClick(View view) {
        activity.reLoad();
    }
}
