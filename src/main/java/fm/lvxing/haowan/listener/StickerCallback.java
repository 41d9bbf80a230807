/*
 * Receives a StickerResult, plus the inherited showMessage and showPage.
 */
package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.StickerResult;

public interface StickerCallback extends ErrorCodeCallback {

    void onStickersLoaded(StickerResult result);
}
