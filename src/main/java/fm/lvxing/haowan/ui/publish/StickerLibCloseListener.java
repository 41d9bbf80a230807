/*
 * Click listener that finishes the sticker library activity on any click of the view it is
 * attached to.
 */
package fm.lvxing.haowan.ui.publish;

import android.view.View;

class StickerLibCloseListener implements View.OnClickListener {
    final StickerLibActivity activity;

    StickerLibCloseListener(StickerLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
