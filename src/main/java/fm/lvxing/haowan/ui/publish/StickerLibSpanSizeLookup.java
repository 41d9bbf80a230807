/*
 * Sets grid span sizes for the sticker library: each category position takes 3 spans, which fills
 * a row on a 3-column grid, and each sticker takes 1.
 */
package fm.lvxing.haowan.ui.publish;

import android.support.v7.widget.GridLayoutManager;

class StickerLibSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final StickerLibActivity activity;
    StickerLibSpanSizeLookup(StickerLibActivity activity) {
        this.activity = activity;
    }
    @Override public int getSpanSize(int position) {
        return activity.stickerAdapter.isCategory(position) ? 3 : 1;
    }
}
