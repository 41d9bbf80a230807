package fm.lvxing.haowan.listener;

import fm.lvxing.domain.entity.TipEntity;

/**
 * Single TipEntity; implementers also provide showMessage and showPage.
 */
public interface TipCallback extends ErrorCodeCallback {

    void onTipLoaded(TipEntity tipEntity);
}
